/*
 * Read-only holder of a serial number, two currency strings and passward, with getters only; every
 * field stays null unless same-package code or reflection sets it.
 */
package com.dorrora.dorrora_one.model;

public class VerifyModel {
String serial_number;
String ar_currency;
String en_currency;
String passward;

    public String getSerial_number() {
        return serial_number;
    }

    public String getAr_currency() {
        return ar_currency;
    }

    public String getEn_currency() {
        return en_currency;
    }

    public String getPassward() {
        return passward;
    }
}
