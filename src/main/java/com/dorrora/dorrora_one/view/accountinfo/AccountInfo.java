/*
 * Shows the account details of one category, customer or supplier, chosen by the fragment's
 * arguments. onCreateView reads the connection values and the mode, inflates one shared layout,
 * binds that mode's views and, if a network is available, asks CallingOrangeService for the
 * account info with a kind string ("category", "cust" or "supp") and an id. The result comes back
 * through passAccountInfo, which hides the progress bar and fills the matching panel or shows the
 * no-data or network-failure panel. Tapping the failure panel repeats the request, and the back
 * key cancels the shared in-flight call before leaving.
 */
package com.dorrora.dorrora_one.view.accountinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.SimpleAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Which view fields are bound depends on the mode: category_review, recyclerView and the
 * category_* views are looked up only in category mode, while cust_supp_review, the cust_supp_*
 * views and phone1..phone3 are looked up only in cust or supp mode. passAccountInfo and onClick
 * test the same mode flags, so they touch only the views bound for that mode.
 */
public class AccountInfo extends BaseFragment implements PassDataInterface, View.OnClickListener {


    View view;
    Bundle bundle;
    /**
     * review selects the mode; state keeps the state string of the last passAccountInfo callback.
     */
    String ip, db, review, state;

    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;

    /**
     * Mode flags set in onCreateView; at most one is true, since each switch case sets only its
     * own.
     */
    boolean category, cust, supp;
    int category_id, supp_id, cust_id;

    ImageView common_img;

    LinearLayout net_fail, no_data;

    ArrayList<DetailedAccountInfoModel> account_info;
    ProgressBar progress_bar;
    TextView account_info_text,phone1,phone2,phone3;
    LinearLayout category_review, cust_supp_review;
    RecyclerView recyclerView;
    TextView category_code, category_name, category_balance, category_type;
    TextView cust_supp_code, cust_supp_name, cust_supp_balance, cust_supp_currency, cust_supp_price_level;
    LinearLayoutManager layoutManager;
    SimpleAdapter simpleAdapter;

    public AccountInfo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = this.getArguments();
        passDataInterface = this;
        // The fragment passes itself as the callback, so results from getAccountInfo arrive in
        // passAccountInfo.
        calling_orange_service = new CallingOrangeService(this);
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            review = bundle.getString("review");

            // Each case sets its flag before calling the setup method, because
            // setCustSuppAccountInfo reads cust and supp to choose the icon tint, the title and
            // the request kind. If review matches no case, view stays null, no request is made and
            // null is returned.
            switch (review) {
                case "category_review":
                    category = true;
                    // this line to pick category parent id
                    category_id = bundle.getInt("category_id");
                    // The layout must be inflated before the setup methods run, since they look up
                    // every widget inside view.
                    view = inflater.inflate(R.layout.new_account_info, container, false);
                    setCategoryAccountInfo();
                    break;
                case "cust_review":
                    cust = true;
                    // this line to pick cust parent id
                    cust_id = bundle.getInt("cust_id");
                    view = inflater.inflate(R.layout.new_account_info, container, false);
                    setCustSuppAccountInfo();
                    break;
                case "supp_review":
                    supp = true;
                    // this line to pick supp parent id
                    supp_id = bundle.getInt("supp_id");
                    view = inflater.inflate(R.layout.new_account_info, container, false);
                    setCustSuppAccountInfo();
                    break;
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key is consumed; every other key, and the
                // matching ACTION_UP, returns false so normal handling goes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The account-info call is held in a static field of CallingOrangeService;
                        // cancelling it keeps a late reply from reaching this fragment after it
                        // has been left.
                        if (CallingOrangeService.account_inf_call != null) {
                            CallingOrangeService.account_inf_call.cancel();
                        }
                        getActivity().onBackPressed();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }


    private void setCustSuppAccountInfo() {
        common_img = (ImageView) view.findViewById(R.id.common_img);
        account_info_text=(TextView)view.findViewById(R.id.account_info_text);
        phone1=(TextView)view.findViewById(R.id.phone1);
        phone2=(TextView)view.findViewById(R.id.phone2);
        phone3=(TextView)view.findViewById(R.id.phone3);
        // Customer and supplier share one icon and differ only in tint colour and title string.
        if(cust)
        {
            common_img.setImageResource(R.drawable.clients_suppliers);
            common_img.setColorFilter(getResources().getColor(R.color.cust));
            account_info_text.setText(getActivity().getString(R.string.cust_info));

        }
        else if(supp)
        {
            common_img.setImageResource(R.drawable.clients_suppliers);
            common_img.setColorFilter(getResources().getColor(R.color.supp));
            account_info_text.setText(getActivity().getString(R.string.supp_info));
        }
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        cust_supp_review = (LinearLayout) view.findViewById(R.id.cust_supp_review);
        cust_supp_code = (TextView) view.findViewById(R.id.cust_supp_code);
        cust_supp_name = (TextView) view.findViewById(R.id.cust_supp_name);
        cust_supp_balance = (TextView) view.findViewById(R.id.cust_supp_balance);
        cust_supp_currency = (TextView) view.findViewById(R.id.cust_supp_currency);
        cust_supp_price_level = (TextView) view.findViewById(R.id.cust_supp_price_level);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        // The failure panel doubles as a retry button, handled in onClick.
        net_fail.setOnClickListener(this);
        // With no network the request is skipped and the failure panel is shown without the
        // progress bar.
        boolean is_connected = new CollapseCode().isNetworkAvailable(getActivity());
        if (is_connected) {
            progress_bar.setVisibility(View.VISIBLE);
            if (cust) {
                calling_orange_service.getAccountInfo(ip, db, "cust", cust_id);
            } else if (supp) {
                calling_orange_service.getAccountInfo(ip, db, "supp", supp_id);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Besides binding the category views, a LinearLayoutManager is attached to the list here so
     * passAccountInfo only has to set the adapter.
     */
    private void setCategoryAccountInfo() {

        account_info_text=(TextView)view.findViewById(R.id.account_info_text);
        account_info_text.setText(getActivity().getString(R.string.category_info));
        category_review = (LinearLayout) view.findViewById(R.id.category_review);
        common_img = (ImageView) view.findViewById(R.id.common_img);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        category_code = (TextView) view.findViewById(R.id.category_code);
        category_name = (TextView) view.findViewById(R.id.category_name);
        category_balance = (TextView) view.findViewById(R.id.category_balance);
        category_type = (TextView) view.findViewById(R.id.category_type);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(this);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        boolean is_connected = new CollapseCode().isNetworkAvailable(getActivity());
        if (is_connected) {
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getAccountInfo(ip, db, "category", category_id);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {
        this.state = state;
        this.account_info = account_info;
        progress_bar.setVisibility(View.GONE);
        if (state.equals("success")) {
            if (category) {
                if (account_info.size() > 0) {
                    category_review.setVisibility(View.VISIBLE);
                    category_code.setText(account_info.get(0).getCategory_code());
                    category_name.setText(account_info.get(0).getCategory_name());
                    category_balance.setText(new DecimalFormat("#.##").format(account_info.get(0).getCategory_balance()));
                    category_type.setText(account_info.get(0).getCategory_type());
                    // The whole list, element 0 included, goes to the adapter with the
                    // "category_info" kind.
                    simpleAdapter = new SimpleAdapter(account_info,"category_info", getActivity());
                    recyclerView.setAdapter(simpleAdapter);
                } else {
                    no_data.setVisibility(View.VISIBLE);

                }

            } else {
                if (account_info.size() > 0) {
                    cust_supp_review.setVisibility(View.VISIBLE);
                    cust_supp_code.setText(account_info.get(0).getCust_supp_code());
                    cust_supp_name.setText(account_info.get(0).getCust_supp_name());
                    // A negative balance is shown as its absolute value in brackets: -250.5 is
                    // displayed as " [ 250.5 ] ".
                    if (account_info.get(0).getCust_supp_balance() < 0)
                        cust_supp_balance.setText( " [ "+new DecimalFormat("#.##").format(Math.abs(account_info.get(0).getCust_supp_balance()))+" ] ");
                    else
                        cust_supp_balance.setText(new DecimalFormat("#.##").format(account_info.get(0).getCust_supp_balance()));
                    cust_supp_currency.setText(account_info.get(0).getCust_supp_currency());
                    cust_supp_price_level.setText(account_info.get(0).getCust_supp_price_level());
                    // A null phone leaves that TextView with whatever text it already has.
                    if(account_info.get(0).getPhone1()!=null)
                    {
                        phone1.setText(account_info.get(0).getPhone1());
                    }
                    if(account_info.get(0).getPhone2()!=null)
                    {
                        phone2.setText(account_info.get(0).getPhone2());
                    }
                    if(account_info.get(0).getPhone3()!=null)
                    {
                        phone3.setText(account_info.get(0).getPhone3());
                    }
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Because failure reuses the net_fail panel, tapping it after a server failure repeats
            // the same request.
            net_fail.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.net_fail)
        {
            if(category)
            {
                boolean is_connected = new CollapseCode().isNetworkAvailable(getActivity());
                if (is_connected) {
                    // Both branches hide the failure panel and show progress only when a network
                    // is found; otherwise a toast is shown and the panel stays visible for another
                    // tap.
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getAccountInfo(ip, db, "category", category_id);
                } else {
                    Toast.makeText(getActivity(),getString(R.string.no_netwrok), Toast.LENGTH_SHORT).show();
                }

            }
            else
            {
                boolean is_connected = new CollapseCode().isNetworkAvailable(getActivity());
                if (is_connected) {
                    progress_bar.setVisibility(View.VISIBLE);
                    net_fail.setVisibility(View.GONE);
                    if (cust) {
                        calling_orange_service.getAccountInfo(ip, db, "cust", cust_id);
                    } else if (supp) {
                        calling_orange_service.getAccountInfo(ip, db, "supp", supp_id);
                    }
                } else {
                    Toast.makeText(getActivity(),getString(R.string.no_netwrok), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
