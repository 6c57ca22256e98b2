/*
 * Groups two independent lists of DateModel entries, each returned unchanged by its own getter;
 * neither list is created or filled here.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.DateModel;

import java.util.ArrayList;

public class DateReturn {
    ArrayList<DateModel> installment_dt ,All_date;

    public ArrayList<DateModel> getInstallment_dt() {
        return installment_dt;
    }

    public ArrayList<DateModel> getAll_date() {
        return All_date;
    }
}
