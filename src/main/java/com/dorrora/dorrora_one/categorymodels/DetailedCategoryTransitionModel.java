/*
 * Read-only row of a date, number, dealing, name, quantity and amount; the class only reads its
 * fields, so unset ones stay 0.0 or null.
 */
package com.dorrora.dorrora_one.categorymodels;

public class DetailedCategoryTransitionModel {

    String Dt, Num, dealing, name;
    double Qty, money;

    public String getDt() {
        return Dt;
    }

    public String getNum() {
        return Num;
    }

    public String getDealing() {
        return dealing;
    }

    public String getName() {
        return name;
    }

    public double getQty() {
        return Qty;
    }

    public double getMoney() {
        return money;
    }
}
