/*
 * Mutable pair of a TargetDone flag and a TargetAmount double, set by the constructor and
 * changeable later through setters. Nothing here ties the flag to the amount.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashSentModel {

        boolean TargetDone;
        double TargetAmount;


    public CashSentModel(boolean targetDone, double targetAmount) {
        TargetDone = targetDone;
        TargetAmount = targetAmount;
    }

    public boolean isTargetDone() {
        return TargetDone;
    }

    public double getTargetAmount() {
        return TargetAmount;
    }

    public void setTargetDone(boolean targetDone) {
        TargetDone = targetDone;
    }

    public void setTargetAmount(double targetAmount) {
        TargetAmount = targetAmount;
    }
}
