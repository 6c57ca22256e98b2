/*
 * Holds one tax entry, with an entry id, a tax id, a name and a percentage, and uses the name as
 * its text form.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

public class TaxDataModel {
    int entry_tax_id;
    int tax_id;
    String tax_name;
    double tax_perc;

    public int getEntry_tax_id() {
        return entry_tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    public double getTax_perc() {
        return tax_perc;
    }

    public int getTax_id() {
        return tax_id;
    }

    @Override
    public String toString() {
        return tax_name;
    }
}
