/*
 * Serializable holder for one consignment-sales row: item code and name, sold quantity, a Perc
 * value, company and vendor shares and an amount value. It only stores and returns these values,
 * and no share is computed from Perc here.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import java.io.Serializable;

public class ConsignmentSalesModel implements Serializable {
    String ItemCode;
    String ItemName;
    double soldQuantity;
    double Perc;
    double companyShare;
    double amountValue;
    double vendorShare;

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
