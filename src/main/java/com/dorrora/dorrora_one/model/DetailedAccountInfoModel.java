/*
 * Read-only holder for one account_info row: its package-private fields are written only by
 * deserialization and read back through one getter each, with no logic or setters in between.
 */
package com.dorrora.dorrora_one.model;

/**
 * One row of account_info. A category request fills the category fields and prices, a customer or
 * supplier request the cust_supp fields and phones; fields absent from the response stay null or 0.
 * Instances come from deserialization, so the field names are the JSON keys.
 */
public class DetailedAccountInfoModel {

    /**
     * Category fields are all null in a customer or supplier row, so callers check which group is
     * filled before using it.
     */
    String category_code;
    String category_name;
    String category_type;
    String category_unit;
    /**
     * As doubles, absent amounts read as 0.0, so a missing balance cannot be told apart from a
     * real zero balance.
     */
    double category_balance;
    double category_purchase;
    double category_sale;
    /**
     * Eight price fields, price1 to price8, each 0.0 when the response leaves it out.
     */
    double price1;
    double price2;
    double price3;
    double price4;
    double price5;
    double price6;
    double price7;
    double price8;

    /**
     * Customer or supplier fields stay null in a category row, and cust_supp_balance stays 0.0.
     */
    String cust_supp_code;
    String cust_supp_name;
    String cust_supp_currency;
    String cust_supp_price_level;
    double cust_supp_balance;
    /**
     * Phones are kept as Strings, so any leading zeros are kept as sent, and an absent phone is
     * null.
     */
    String phone1;
    String phone2;
    String phone3;

    /**
     * Each getter returns its field as stored, with no null-to-empty or rounding step.
     */
    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_type() {
        return category_type;
    }

    public String getCategory_unit() {
        return category_unit;
    }

    public double getCategory_balance() {
        return category_balance;
    }

    public double getCategory_purchase() {
        return category_purchase;
    }

    public double getCategory_sale() {
        return category_sale;
    }

    public double getPrice1() {
        return price1;
    }

    public double getPrice2() {
        return price2;
    }

    public double getPrice3() {
        return price3;
    }

    public double getPrice4() {
        return price4;
    }

    public double getPrice5() {
        return price5;
    }

    public double getPrice6() {
        return price6;
    }

    public double getPrice7() {
        return price7;
    }

    public double getPrice8() {
        return price8;
    }

    public String getCust_supp_code() {
        return cust_supp_code;
    }

    public String getCust_supp_name() {
        return cust_supp_name;
    }

    public String getCust_supp_currency() {
        return cust_supp_currency;
    }

    public String getCust_supp_price_level() {
        return cust_supp_price_level;
    }

    public double getCust_supp_balance() {
        return cust_supp_balance;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }
}
