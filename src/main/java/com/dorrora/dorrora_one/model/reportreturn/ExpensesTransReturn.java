/*
 * Holds one list of ExpensesTransModel rows; the getter returns that same list, so changes made
 * through it show up here.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;

import java.util.ArrayList;

public class ExpensesTransReturn {
    ArrayList<ExpensesTransModel> expenses_trans;

    public ArrayList<ExpensesTransModel> getExpenses_trans() {
        return expenses_trans;
    }

}
