/*
 * Holds a currency entry of id, num and value, filled without setters through package-private
 * fields; toString returns num, which is null until it is set.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class CurrencyDataInvoiceModel implements Serializable {


    double id;
    String num;
    double value;

    public CurrencyDataInvoiceModel( ) {

    }

    public double getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return num;
    }
}
