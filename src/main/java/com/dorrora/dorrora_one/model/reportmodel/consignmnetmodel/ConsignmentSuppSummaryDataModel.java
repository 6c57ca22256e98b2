/*
 * Per-item consignment summary with code, name, sold quantity, a percentage, company share, amount
 * value and vendor share, exposed only through getters. Serializable lets every field pass through
 * default Java serialization.
 */
package com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel;

import java.io.Serializable;

public class ConsignmentSuppSummaryDataModel implements Serializable {

    String ItemCode;
    String ItemName;
    double soldQuantity;

    /**
     * The value is returned as stored; no share is derived from it here.
     */
    double Perc;

    double companyShare , amountValue,vendorShare;

    public String getItemCode() {
        return ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public double getSoldQuantity() {
        return soldQuantity;
    }

    public double getPerc() {
        return Perc;
    }

    public double getCompanyShare() {
        return companyShare;
    }

    public double getAmountValue() {
        return amountValue;
    }

    public double getVendorShare() {
        return vendorShare;
    }
}
