/*
 * Shows the items added to a sale invoice as editable rows, and keeps the shared item list and a
 * PassCategoryDataSent callback in step with the user's changes. The adapter and its holder share
 * one ArrayList of CategorySentInvoiceModel. Binding reads from it, while the holder's delete and
 * edit buttons remove or rewrite entries and then hand the whole list to the callback. Typing in a
 * row's quantity or price field recomputes that row's total field on screen only; the model
 * changes only when the edit button is pressed. Both buttons play a short raw sound through
 * MediaPlayer instances that the adapter creates once and reuses.
 */
package com.dorrora.dorrora_one.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.interfaces.PassCategoryDataSent;
import com.dorrora.dorrora_one.model.invoicemodel.CategorySentInvoiceModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ItemAddedAdapter extends RecyclerView.Adapter<ItemAddedAdapter.Dorrora_Holder>  {
    Context context;
    PassCategoryDataSent passCategoryDataSent;
    ArrayList<CategorySentInvoiceModel> category_data;
    String report_name;
    /**
     * Created once per adapter and shared by every holder's clicks; the reset before each use
     * stops any playback still running from an earlier click.
     */
    MediaPlayer delete_media,edit_media;
    String deletefilename,editfilename;
    int position;
    public ItemAddedAdapter(ArrayList<CategorySentInvoiceModel> category_data, Context context,String report_name,PassCategoryDataSent passCategoryDataSent) {
        this.category_data = category_data;
        this.context = context;
        this.report_name = report_name;
        this.passCategoryDataSent = passCategoryDataSent;
        delete_media = MediaPlayer.create(context, R.raw.delete);
        edit_media   = MediaPlayer.create(context, R.raw.edit);
        // Resource URIs of the same raw sounds. setDataSource needs them after each reset, because
        // reset drops the data source that MediaPlayer.create attached.
        editfilename    = "android.resource://" + context.getPackageName() + "/raw/" + "edit";
        deletefilename  = "android.resource://" + context.getPackageName() + "/raw/" + "delete";
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For any report name other than "sale_invoice" an empty view becomes the holder's
        // view, and the holder then leaves all its fields null.
        View view = new View(context);
        switch (report_name){
            case "sale_invoice":
                view = LayoutInflater.from(context).inflate(R.layout.items_added_adapter, parent, false);
                break;
        }
        return new Dorrora_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int itemposition) {
      position = itemposition;
        switch (report_name){
            case "sale_invoice":
                new RecordBackground().setLinearLayoutBackground(itemposition,holder.layout);
                holder.category_name.setText(category_data.get(itemposition).getItemShip());
                // Appending "" turns the numeric quantity into text for the EditText. This setText
                // also fires the quantity watcher, which recomputes the total from whatever price
                // text the row holds at that moment.
                holder.category_quantity.setText(category_data.get(itemposition).getQty()+"");
                holder.category_unite.setText(category_data.get(itemposition).getUnite());
                // Rounds to three decimals with an English locale, so the separator is a dot that
                // parseDouble accepts, then prints the double again to drop trailing zeros: 2.5
                // becomes "2.500", then 2.5, then "2.5"; 1.23456 becomes "1.235".
                holder.category_price.setText(Double.parseDouble((String.format(Locale.ENGLISH,"%.3f",category_data.get(itemposition).getPrice()))) +"");
                // Set last so the stored total replaces the value the watchers computed while
                // quantity and price were being filled. That value may have used a price left over
                // from the row this holder showed before.
                holder.category_total_price.setText(Double.parseDouble((String.format(Locale.ENGLISH,"%.3f",category_data.get(itemposition).getTotal()))) +"");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return category_data.size();
    }

    public  class Dorrora_Holder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
       ImageView edit,clear;
       TextView category_name;
       EditText category_quantity,category_unite,category_price,category_total_price;
      double qty,price;
      LinearLayout layout;
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            switch (report_name){
                case "sale_invoice":
                    initializeSaleInvoice();
                    break;
            }
        }

        /**
         * Looks up the invoice row views and wires the listeners. Only quantity and price get the
         * text watcher, so writing the computed total into the total field does not start another
         * calculation.
         */
        private void initializeSaleInvoice() {
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            category_name   = (TextView)  itemView.findViewById(R.id.category_name);
            category_quantity = (EditText)  itemView.findViewById(R.id.category_quantity);
            category_unite = (EditText)  itemView.findViewById(R.id.category_unite);
            category_price = (EditText)  itemView.findViewById(R.id.category_price);
            category_total_price = (EditText)  itemView.findViewById(R.id.category_total_price);
            clear   =     (ImageView) itemView.findViewById(R.id.clear);
            clear.setOnClickListener(this);
            edit    =     (ImageView) itemView.findViewById(R.id.edit);
            edit.setOnClickListener(this);
            category_quantity.addTextChangedListener(this);
            category_price.addTextChangedListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both branches first reset, load, prepare and start their sound. MediaPlayer needs
            // this order: setDataSource is allowed only after reset, and start only after prepare.
            switch (v.getId()){
                case  R.id.clear: // for clear
                    delete_media.reset();
                    try {
                        delete_media.setDataSource(context, Uri.parse(deletefilename));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        delete_media.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    delete_media.start();
                    // getAdapterPosition gives the row's index in the list as it is now.
                    // NO_POSITION means the holder is no longer bound, and the click then only
                    // plays the sound.
                    int removed = getAdapterPosition();
                    if (removed == RecyclerView.NO_POSITION) break;
                    category_data.remove(removed);
                    notifyItemRemoved(removed);
                    // Rebinds rows from the removed index onward, since each of them moved up one
                    // place and both its data and its background depend on its position.
                    notifyItemRangeChanged(removed,category_data.size());
                    // The callback receives the same list object that was just shortened.
                    passCategoryDataSent.passCategorySentInvoiceModel(category_data);
                    break;
                case  R.id.edit: // for edit
                    edit_media.reset();
                    try {
                        edit_media.setDataSource(context, Uri.parse(editfilename));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        edit_media.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    edit_media.start();
                    // All four fields must hold text. If any is empty, a toast is shown and the
                    // model is left as it was.
                    if(!category_quantity.getText().toString().equals("") && !category_unite.getText().toString().equals("") && !category_price.getText().toString().equals("") && !category_total_price.getText().toString().equals("")) {
                        // parseDouble throws NumberFormatException on text that is not a number;
                        // all values are parsed before any model field is written.
                        try {
                            double new_qty = Double.parseDouble(category_quantity.getText().toString());
                            double new_price = Double.parseDouble(category_price.getText().toString());
                            double new_total = Double.parseDouble(category_total_price.getText().toString());
                            // The entry at the holder's layout position receives the typed
                            // quantity, unit, price and total. The total is taken as typed, so a
                            // total edited by hand after the watcher filled it is stored as is.
                            category_data.get(getLayoutPosition()).setTotalQty(new_qty);
                            category_data.get(getLayoutPosition()).setUnite(category_unite.getText().toString());
                            category_data.get(getLayoutPosition()).setPrice(new_price);
                            category_data.get(getLayoutPosition()).setTotal(new_total);
                            // Rebinding the row shows the stored values in their rounded form;
                            // after that the callback receives the updated list.
                            notifyItemChanged(getLayoutPosition());
                            passCategoryDataSent.passCategorySentInvoiceModel(category_data);
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, context.getResources().getString(R.string.please_enter_valid_number), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(context, context.getResources().getString(R.string.enter_all_category_data),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The Editable passed in is compared with each field's text by identity to tell which
            // field changed; both branches then compute the same total, e.g. quantity 3 and price
            // 2.5 give "7.5".
            if(s == category_quantity.getText()){
                // Nothing is computed while either field is empty, so clearing the quantity leaves
                // the last total on screen.
                if(!category_quantity.getText().toString().equals("") && !category_price.getText().toString().equals("") ) {
                    try {
                        qty = Double.parseDouble(category_quantity.getText().toString());
                        price = Double.parseDouble(category_price.getText().toString());
                        // Catching Exception covers partial input such as "-" or ".", which
                        // parseDouble rejects; a toast appears for each such keystroke.
                        category_total_price.setText((qty*price)+"");
                    }catch (Exception e) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_enter_valid_number), Toast.LENGTH_SHORT).show();
                    }

                }
            }
            else if(s == category_price.getText()){
                if(!category_quantity.getText().toString().equals("") && !category_price.getText().toString().equals("") ) {
                    try {
                        qty = Double.parseDouble(category_quantity.getText().toString());
                        price = Double.parseDouble(category_price.getText().toString());
                        category_total_price.setText((qty*price)+"");
                    }catch (Exception e) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_enter_valid_number), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }
}
