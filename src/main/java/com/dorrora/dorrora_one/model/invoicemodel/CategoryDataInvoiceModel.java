/*
 * Holds one category record for invoicing: ids, name, code, unit and currency, discount_sale_value
 * with the isdiscountperc flag, sale_price and sale_price1 to sale_price8, cost and total values,
 * tax fields, and integer and boolean flags. It implements Serializable and has no constructor or
 * setters; every field has one matching getter that returns it unchanged. Until fields are
 * assigned from outside, they hold Java defaults: 0, false or null. toString returns category_name
 * alone.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class CategoryDataInvoiceModel implements Serializable {
    int category_id, category_kind;
    String category_name, category_code, currency;
    boolean isdiscountperc;
    /**
     * serial_count is declared in this group of doubles with the prices; each numbered price has
     * its own getter.
     */
    double discount_sale_value, sale_price, sale_price1, sale_price2, sale_price3, sale_price4, sale_price5, sale_price6
            , sale_price7, sale_price8,serial_count;
    double kind_cost,total_val;
    String category_unite;
    int item_id;
    /**
     * tax_amount, taxable and price_has_tax are separate fields; nothing in this class works one
     * out from another.
     */
    double tax_amount;
    boolean taxable;

    boolean discountable;
    int identityUnite;
    /**
     * id is a field separate from category_id and item_id, and each has its own getter.
     */
    int exprFormat, exprMin ,id;
    boolean hasEquation, isOperate;
    double maximum, minimum;
    int pricing_mode;
    boolean price_has_tax;
    boolean is_exp ;

    public double getKind_cost() {
        return kind_cost;
    }

    public double getTotal_val() {
        return total_val;
    }

    public boolean isDiscountable() {
        return discountable;
    }

    public int getIdentityUnite() {
        return identityUnite;
    }

    public int getExprFormat() {
        return exprFormat;
    }

    public int getExprMin() {
        return exprMin;
    }

    public int getId() {
        return id;
    }

    public boolean isHasEquation() {
        return hasEquation;
    }

    public boolean isOperate() {
        return isOperate;
    }

    public int getPricing_mode() {
        return pricing_mode;
    }

    public boolean isPrice_has_tax() {
        return price_has_tax;
    }

    public boolean isIs_exp() {
        return is_exp;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getCategory_kind() {
        return category_kind;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_code() {
        return category_code;
    }

    public boolean isIsdiscountperc() {
        return isdiscountperc;
    }

    public double getDiscount_sale_value() {
        return discount_sale_value;
    }

    public String getCategory_unite() {
        return category_unite;
    }

    public double getSale_price() {
        return sale_price;
    }

    public double getSale_price1() {
        return sale_price1;
    }

    public double getSale_price2() {
        return sale_price2;
    }

    public double getSale_price3() {
        return sale_price3;
    }

    public double getSale_price4() {
        return sale_price4;
    }

    public int getItem_id() {
        return item_id;
    }

    public double getSale_price5() {
        return sale_price5;
    }

    public double getSale_price6() {
        return sale_price6;
    }

    public double getSale_price7() {
        return sale_price7;
    }

    public double getSale_price8() {
        return sale_price8;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getSerial_count() {
        return serial_count;
    }

    public boolean isTaxable() {
        return taxable;
    }

    /**
     * Returns only category_name, so any list that shows items through toString displays the name;
     * a null name gives null.
     */
    @Override
    public String toString() {
        return category_name;
    }
}
