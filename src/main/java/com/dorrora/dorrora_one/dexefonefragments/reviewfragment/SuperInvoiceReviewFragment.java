/*
 * A menu fragment that shows eight review rows and, on a tap, opens SuperInvoiceReviewScreen with
 * a "review_type" string extra naming the chosen review. onCreateView inflates the layout and then
 * calls setLayout, which retitles the host activity's header and registers this fragment as click
 * listener on each row. onClick maps the tapped row's id to one start method, and each start
 * method builds and fires an explicit intent.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.view.superinvoicereviewscreen.SuperInvoiceReviewScreen;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;

public class SuperInvoiceReviewFragment extends BaseFragment implements View.OnClickListener{
    TextView title;
    Typeface typeface;
    LinearLayout sales_review,purchase_review,sales_refund_review,purchases_refund_review,review_debt_collection,
            review_invoice_payment,expenses_review,revenue_review;
    /**
     * reviewIntent is shared by all start methods and replaced on every tap, so it only ever holds
     * the most recently launched intent.
     */
    Intent reviewIntent,i;
    ImageView im_bar;
    View view;
    InvoiceSharedPreference invoiceSharedPreference;
    public SuperInvoiceReviewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_super_invoice_review, container, false);
        // setLayout reads rows from view, so view must be inflated and assigned before this call.
        setLayout();
        return view;
    }
    private void setLayout(){
        // title and im_bar are looked up in the host activity, not in this fragment's view. The
        // fragment must be attached and the activity layout must contain these ids; otherwise
        // findViewById returns null and setText below throws.
        title = (TextView) getActivity().findViewById(R.id.title);
        im_bar = (ImageView) getActivity().findViewById(R.id.im_bar);
        title.setText(R.string.invoice_review);
        im_bar.setImageResource(R.drawable.sales_review);
        // Each row is found in the fragment's own inflated layout and given this fragment as its
        // listener, so every tap reaches onClick.
        sales_review = (LinearLayout) view.findViewById(R.id.sales_review);
        sales_review.setOnClickListener(this);
        purchase_review = (LinearLayout) view.findViewById(R.id.purchase_review);
        purchase_review.setOnClickListener(this);
        sales_refund_review = (LinearLayout) view.findViewById(R.id.sales_refund_review);
        sales_refund_review.setOnClickListener(this);
        purchases_refund_review = (LinearLayout) view.findViewById(R.id.purchases_refund_review);
        purchases_refund_review.setOnClickListener(this);
        review_debt_collection = (LinearLayout) view.findViewById(R.id.review_debt_collection);
        review_debt_collection.setOnClickListener(this);
        review_invoice_payment = (LinearLayout) view.findViewById(R.id.review_invoice_payment);
        review_invoice_payment.setOnClickListener(this);
        expenses_review = (LinearLayout) view.findViewById(R.id.expenses_review);
        expenses_review.setOnClickListener(this);
        revenue_review = (LinearLayout) view.findViewById(R.id.revenue_review);
        revenue_review.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the eight row ids are handled; a click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()){
            case R.id.sales_review:
                startSalesReview();
                break;
            case R.id.purchase_review:
                startPurchaseReview();
                break;
            case R.id.sales_refund_review:
                startRefundSalesReview();
                break;
            case R.id.purchases_refund_review:
                startRefundPurchaseReview();
                break;
            case R.id.review_debt_collection:
                startDebtCollectionReview();
                break;
            case R.id.review_invoice_payment:
                startInvoicePaymentReview();
                break;
            case R.id.expenses_review:
                startExpensesReview();
                break;
            case R.id.revenue_review:
                startReveneuReview();
                break;
        }
    }
    /**
     * The extra value is a plain string, not the row id. Some values differ from their row names,
     * such as revenue_review versus "revenue_review" here but review_invoice_payment versus
     * "invoice_payment_review" below. Any change must match whatever reads the "review_type" key.
     */
    private void startReveneuReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","revenue_review");
        startActivity(reviewIntent);
    }
    private void startExpensesReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","expenses_review");
        startActivity(reviewIntent);
    }
    private void startInvoicePaymentReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","invoice_payment_review");
        startActivity(reviewIntent);
    }
    private void startDebtCollectionReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","debt_collection_review");
        startActivity(reviewIntent);
    }
    private void startRefundPurchaseReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","refund_purchase_review");
        startActivity(reviewIntent);
    }
    /**
     * The sales refund row sends the singular "refund_sale_review", while its row id is
     * sales_refund_review.
     */
    private void startRefundSalesReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","refund_sale_review");
        startActivity(reviewIntent);
    }
    private void startPurchaseReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","purchase_review");
        startActivity(reviewIntent);
    }
    /**
     * Tracing a tap on the sales row: onClick matches R.id.sales_review, and this method starts
     * SuperInvoiceReviewScreen with review_type set to "sale_review", not "sales_review".
     */
    private void startSalesReview(){
        reviewIntent = new Intent(getActivity(),SuperInvoiceReviewScreen.class);
        reviewIntent.putExtra("review_type","sale_review");
        startActivity(reviewIntent);
    }
}
