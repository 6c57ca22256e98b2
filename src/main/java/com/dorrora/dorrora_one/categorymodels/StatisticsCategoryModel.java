/*
 * Read-only set of category statistics: balance, cost, sale and purchase cash totals and
 * quantities, a transaction count, and sale and resale amounts with their costs.
 */
package com.dorrora.dorrora_one.categorymodels;

public class StatisticsCategoryModel {

    /**
     * The class never assigns these, so any figure not set from outside reads 0.0, and the count
     * reads 0.
     */
    double balance, category_cost, total_sale_cash, sale_quantity, total_purchase_cash, purchase_quantity;
    int number_of_transaction;

    /**
     * Amounts and costs are kept apart, so a margin has to be worked out by the reader; for
     * example, sale 100 with salecost 60 gives 40.
     */
    double sale, resale, salecost, resalecost;

    public double getSale() {
        return sale;
    }

    public double getResale() {
        return resale;
    }

    public double getSalecost() {
        return salecost;
    }

    public double getResalecost() {
        return resalecost;
    }

    public double getBalance() {
        return balance;
    }

    public double getCategory_cost() {
        return category_cost;
    }

    public double getTotal_sale_cash() {
        return total_sale_cash;
    }

    public double getSale_quantity() {
        return sale_quantity;
    }

    public double getTotal_purchase_cash() {
        return total_purchase_cash;
    }

    public double getPurchase_quantity() {
        return purchase_quantity;
    }

    public int getNumber_of_transaction() {
        return number_of_transaction;
    }
}
