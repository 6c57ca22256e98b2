/*
 * Holds two lists of VerifyModel entries declared together, each returned directly by its own
 * getter; the class never fills either list.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.VerifyModel;

import java.util.ArrayList;

public class VerifyReturn {
    ArrayList<VerifyModel> Verification , CompanyCurrency ;

    public ArrayList<VerifyModel> getVerification() {
        return Verification;
    }

    public ArrayList<VerifyModel> getCompanyCurrency() {
        return CompanyCurrency;
    }
}
