/*
 * Holds a unit name with its price, quantity and currency, all set once by the constructor and
 * read through getters.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class UniteModel {
    String unite, currency;
    double price, quantity;

    public UniteModel(String unite, double price, double quantity, String currency){

        this.unite = unite;
        this.price = price;
        this.quantity = quantity;
        this.currency = currency;
    }


    /**
     * Returns only the unit name, so anything that prints the object through toString shows just
     * that. A null unite yields null.
     */
    @Override
    public String toString() {
        return this.unite;
    }

    public String getUnite() {
        return unite;
    }

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getCurrency() {
        return currency;
    }
}
