/*
 * Binds company names from ContractDataModel rows and tracks one highlighted row in row_index.
 * That row is painted blue with white text, and every other row is white with black text. A tap on
 * a row's layout, while the static isClickable flag is true, moves row_index, asks for a full
 * rebind and reports the position through DorroraPassCompanyPosition. Binding the highlighted row
 * reports its position as well, so the listener can receive the same position more than once.
 */
package com.dorrora.dorrora_one.adapters.companiesadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.interfaces.DorroraPassCompanyPosition;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;

import java.util.ArrayList;

/**
 * Shows company names as a single-selection list and reports the selected position through
 * DorroraPassCompanyPosition.
 */
public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.Dorrora_Holder>{

    Context context;
    ArrayList<ContractDataModel> contractDataModels;
    DorroraPassCompanyPosition dorroraPassCompanyPosition;
    /**
     * Selected row. Because it starts at 0, the first row is highlighted and reported on its first
     * bind, before any tap.
     */
    int row_index;
    /**
     * Static, so one flag gates selection for every instance of this adapter; while it is false,
     * taps neither move the highlight nor report a position.
     */
    public static boolean isClickable=true;

    public CompaniesAdapter(Context context, ArrayList<ContractDataModel> contractDataModels, DorroraPassCompanyPosition dorroraPassCompanyPosition) {
        this.context = context;
        this.contractDataModels = contractDataModels;
        this.dorroraPassCompanyPosition = dorroraPassCompanyPosition;

    }

    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.company_name_adapter,parent,false);
        return new Dorrora_Holder(view);
    }

    @Override
    public void onBindViewHolder(Dorrora_Holder dorrora_holder, final int pos) {
      dorrora_holder.company_name_text.setText(contractDataModels.get(pos).getCompanyName());
      // A new listener is set on every bind and captures the position that row was bound with.
      dorrora_holder.constarintLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if(isClickable){
                  row_index=pos;
                  // Rebinds every row so the previous highlight is repainted, and the rebind of
                  // the new row reports the position again through the block below.
                  notifyDataSetChanged();
                  dorroraPassCompanyPosition.passPosition(pos);
              }

          }
      });
      // Both branches set the background and both text colours, so a recycled holder does not keep
      // the colours of the row it showed before.
      if(row_index==pos){
          dorroraPassCompanyPosition.passPosition(pos);
          dorrora_holder.constarintLayout.setBackgroundColor(Color.parseColor("#0098D0"));
          dorrora_holder.company_name_text.setTextColor(Color.parseColor("#ffffff"));
          dorrora_holder.company_name.setTextColor(Color.parseColor("#ffffff"));
      }else{
          dorrora_holder.constarintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
          dorrora_holder.company_name_text.setTextColor(Color.parseColor("#000000"));
          dorrora_holder.company_name.setTextColor(Color.parseColor("#000000"));
      }
    }

    @Override
    public int getItemCount() {
        return contractDataModels.size();
    }

    class Dorrora_Holder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        TextView company_name_text, company_name;
        ConstraintLayout constarintLayout;
        public Dorrora_Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            initalization();
        }

        private void initalization() {
            company_name_text=itemView.findViewById(R.id.company_name_text);
            constarintLayout=itemView.findViewById(R.id.constarintLayout);
            company_name=itemView.findViewById(R.id.company_name);
        }

        @Override
        public void onClick(View v) {

            if (isClickable){
                dorroraPassCompanyPosition.passPosition(getLayoutPosition());
            }

        }
    }
}
