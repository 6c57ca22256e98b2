/*
 * Lists receivable dealings in a RecyclerView, one row per ReceivableDealingsModel, showing a
 * 1-based serial number, the needed amount, the dealing number, date and name, and the collected
 * amount. Binding and the holder's text watcher both read the list passed to the constructor, by
 * row position. When afterTextChanged runs, it parses the collected field. It then either forwards
 * the value through PassCollectedData or caps it at that row's needed amount.
 */
package com.dorrora.dorrora_one.adapters.cashadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.interfaces.PassCollectedData;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CashReceivedAdapter extends RecyclerView.Adapter<CashReceivedAdapter.Dorrora_Holder>{
   Context context;
   ArrayList<ReceivableDealingsModel> receivableDealingsData;
   Typeface typeface;
   PassCollectedData passCollectedData;
    public CashReceivedAdapter(Context context, ArrayList<ReceivableDealingsModel> receivableDealingsData, PassCollectedData passCollectedData) {
        this.context=context;
        this.receivableDealingsData=receivableDealingsData;
        typeface=Typeface.createFromAsset(context.getAssets(),"font/dorrora.ttf");
        this.passCollectedData=passCollectedData;
    }

    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.receivable_dealings_adapter,parent,false);
        return new Dorrora_Holder(view);
    }

    @Override
    public void onBindViewHolder(Dorrora_Holder dorrora_holder, int pos) {
    // DecimalFormat "#.##" prints at most two decimals and drops trailing zeros, so position 0
    // shows "1" and a needed amount of 1250.50 shows "1250.5".
    dorrora_holder.series.setText(new DecimalFormat("#.##").format(pos+1));
    dorrora_holder.amount_required_text.setText(new DecimalFormat("#.##").format(receivableDealingsData.get(pos).getNeededMoney()));
    dorrora_holder.trans_num_text.setText(receivableDealingsData.get(pos).getDealingNum());
    // Keeps only the first ten characters of the dealing date and trims them; a date string
    // shorter than ten characters throws StringIndexOutOfBoundsException.
    dorrora_holder.dealing_date_text.setText(receivableDealingsData.get(pos).getDealingDt().substring(0,10).trim());
    dorrora_holder.transition_text.setText(receivableDealingsData.get(pos).getDealingName());
    // Concatenating with an empty string turns the collected value into text, so a double 0 shows
    // as "0.0".
    dorrora_holder.collected_edit.setText("" + receivableDealingsData.get(pos).getCollected());

    }

    @Override
    public int getItemCount() {
        return receivableDealingsData.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder implements TextWatcher {

        TextView series,amount_required_text,trans_num_text,dealing_date_text,transition_text,collected_edit;
        /**
         * Last amount parsed from, or capped into, the collected field.
         */
        double collected_value;
        public Dorrora_Holder(View itemView) {
            super(itemView);
            initalizeCashReceipt();
        }

        private void initalizeCashReceipt() {
            series=itemView.findViewById(R.id.series);
            amount_required_text=itemView.findViewById(R.id.amount_required_text);
            trans_num_text=itemView.findViewById(R.id.trans_num_text);
            dealing_date_text=itemView.findViewById(R.id.dealing_date_text);
            transition_text=itemView.findViewById(R.id.transition_text);
            collected_edit=itemView.findViewById(R.id.collected_edit);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s. An empty or non-numeric entry throws
            // NumberFormatException, the empty catch swallows it, and nothing is forwarded.
            try {
                collected_value = Double.parseDouble(collected_edit.getText().toString());
                // getLayoutPosition selects this row's model. With 500 needed, typing 300 forwards
                // 300.0, while typing 700 falls to the else branch.
                if (collected_value <=receivableDealingsData.get(getLayoutPosition()).getNeededMoney()){
                    passCollectedData.passCollectedValue(collected_value);
                }else{
                    // clamp the collected amount to the amount still needed
                    collected_value = receivableDealingsData.get(getLayoutPosition()).getNeededMoney();
                    // Writes the cap back as "500.0". If this holder is the field's watcher, the
                    // change re-enters afterTextChanged, where 500.0 now passes the check and is
                    // forwarded.
                    collected_edit.setText("" + collected_value);
                }
            } catch (Exception e){

            }

        }
    }
}
