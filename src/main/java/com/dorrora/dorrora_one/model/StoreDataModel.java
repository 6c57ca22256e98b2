/*
 * Serializable store entry holding an id, a numeric num and stock_name, built through its one
 * constructor, with toString returning stock_name.
 */
package com.dorrora.dorrora_one.model;

import java.io.Serializable;

public class StoreDataModel implements Serializable {
    int id;
    double num;
    String stock_name;

    public int getId() {
        return id;
    }

    public double getNum() {
        return num;
    }

    public String getStock_name() {
        return stock_name;
    }

    @Override
    public String toString() {
        return stock_name;
    }

    /**
     * Sets all three fields; no no-argument constructor is declared.
     */
    public StoreDataModel(int id, double num, String stock_name) {
        this.id = id;
        this.num = num;
        this.stock_name = stock_name;
    }
}
