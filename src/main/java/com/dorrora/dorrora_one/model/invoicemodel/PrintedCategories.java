/*
 * Serializable line item for a printed invoice: category code and name, unit, quantity, unit
 * price, tax and total price, set once by the constructor and read through getters.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class PrintedCategories implements Serializable {

    String categoryCode;
    String categoryName;
    String unite;
    double quantity;
    double price;
    double tax;
    double totalPrice;

    /**
     * totalPrice is stored as passed and is not computed from quantity, price and tax, so the
     * caller must supply a figure consistent with them.
     */
    public PrintedCategories( String categoryCode, String categoryName, String unite, double quantity, double price, double tax, double totalPrice) {
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.unite = unite;
        this.quantity = quantity;
        this.price = price;
        this.tax = tax;
        this.totalPrice = totalPrice;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUnite() {
        return unite;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getTax() {
        return tax;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
