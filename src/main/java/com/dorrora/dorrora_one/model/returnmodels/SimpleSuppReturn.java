/*
 * Holds one list of SimpleCustSuppModel entries, the same element type SimpleCustReturn holds,
 * behind a getter that returns the field unchanged.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.SimpleCustSuppModel;

import java.util.ArrayList;

public class SimpleSuppReturn {
    ArrayList<SimpleCustSuppModel> simple_supplier_data;

    public ArrayList<SimpleCustSuppModel> getSimple_supplier_data() {
        return simple_supplier_data;
    }
}
