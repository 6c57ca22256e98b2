/*
 * Read-only row of a date, number, name, quantity and amount; with no constructor or setters, its
 * values are set from outside the class.
 */
package com.dorrora.dorrora_one.categorymodels;

public class DetailedCategorySalePurchaseModel {
    String Dt, Num, name;
    double Qty, money;

    public String getDt() {
        return Dt;
    }

    public String getNum() {
        return Num;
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
