/*
 * Serializable category entry built from a name, ID and code, whose toString gives the name so the
 * object can be shown directly as text.
 */
package com.dorrora.dorrora_one.categorymodels;

import java.io.Serializable;

public class SimpleCategoryDataModel implements Serializable {

    String category_name, discreption, category_code;
    double balance;
    int ID;

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public double getBalance() {
        return balance;
    }

    public int getID() {
        return ID;
    }

    /**
     * Balance and discreption are not set by this constructor, so they stay 0.0 and null.
     */
    public SimpleCategoryDataModel(String category_name,
                                           int ID, String category_code
    ) {
        this.category_name = category_name;
        this.ID = ID;
        this.category_code=category_code;
    }

    public String getDiscreption() {
        return discreption;
    }

    @Override
    public String toString() {
        // Gives null when the object was built with a null name.
        return category_name;
    }
}
