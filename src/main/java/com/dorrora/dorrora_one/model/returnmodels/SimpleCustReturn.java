/*
 * Holds one list of SimpleCustSuppModel entries; SimpleSuppReturn uses the same element type, and
 * only the field name separates the two.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.SimpleCustSuppModel;

import java.util.ArrayList;

public class SimpleCustReturn {
    ArrayList<SimpleCustSuppModel> simple_customer_data;

    public ArrayList<SimpleCustSuppModel> getSimple_customer_data() {
        return simple_customer_data;
    }
}
