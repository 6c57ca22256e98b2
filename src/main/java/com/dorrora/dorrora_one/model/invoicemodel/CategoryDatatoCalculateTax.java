/*
 * Carries the four inputs a category line's tax calculation reads: the taxable flag, whether the
 * price already includes tax, the tax amount and the total price. All four are set in the
 * constructor, and the class offers only getters.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class CategoryDatatoCalculateTax {
    boolean taxable  ;

    /**
     * The two booleans are adjacent, so swapping them still compiles.
     */
    public CategoryDatatoCalculateTax( boolean taxable , boolean priceHasTAx,double tax_amount,double total_price) {
        this.taxable = taxable;
        this.tax_amount = tax_amount;
        this.total_price = total_price;
        this.priceHasTAx = priceHasTAx;
    }

    public boolean isPriceHasTAx() {
        return priceHasTAx;
    }

    double tax_amount  ;
    double total_price  ;
    boolean priceHasTAx  ;

    public boolean isTaxable() {
        return taxable;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getTotal_price() {
        return total_price;
    }
}
