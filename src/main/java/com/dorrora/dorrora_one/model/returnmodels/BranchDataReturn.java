/*
 * Holds one list of BranchDataModel entries, returned by its getter and null until something
 * outside the class sets it.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.BranchDataModel;

import java.util.ArrayList;

public class BranchDataReturn {
    ArrayList<BranchDataModel> branch_data ;

    public ArrayList<BranchDataModel> getBranch_data() {
        return branch_data;
    }
}
