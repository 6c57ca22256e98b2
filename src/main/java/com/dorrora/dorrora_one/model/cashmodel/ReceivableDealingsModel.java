/*
 * Mutable row for one dealing: name, number and date strings plus neededMoney, rate and collected
 * doubles, each with its own setter and getter. It is built with the default constructor, so every
 * field is null or 0.0 until its setter runs.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class ReceivableDealingsModel {

    String dealingName;
    String dealingNum;
    String dealingDt;
    double neededMoney;
    double rate;
    /**
     * collected is stored as given; nothing here caps it at neededMoney or applies rate to it.
     */
    double collected;

    public void setCollected(double collected) {
        this.collected = collected;
    }

    public double getCollected() {
        return collected;
    }

    public void setDealingName(String dealingName) {
        this.dealingName = dealingName;
    }

    public void setDealingNum(String dealingNum) {
        this.dealingNum = dealingNum;
    }

    public void setDealingDt(String dealingDt) {
        this.dealingDt = dealingDt;
    }

    public void setNeededMoney(double neededMoney) {
        this.neededMoney = neededMoney;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getDealingName() {
        return dealingName;
    }

    public String getDealingNum() {
        return dealingNum;
    }

    public String getDealingDt() {
        return dealingDt;
    }

    public double getNeededMoney() {
        return neededMoney;
    }

    public double getRate() {
        return rate;
    }
}
