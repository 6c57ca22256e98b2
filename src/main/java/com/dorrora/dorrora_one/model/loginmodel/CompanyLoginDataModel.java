/*
 * Plain holder for one company's login settings: the display name, the address, database name and
 * credentials, currency labels in two languages, an active flag and a getIP flag. All values come
 * from the constructor, and only the getIP flag can be changed afterwards, through setGetIP.
 */
package com.dorrora.dorrora_one.model.loginmodel;

public class CompanyLoginDataModel {
    String companyName;
    String Ip , dbName , userName , password , arCurrency , enCurrency ;
    int active ;
    boolean isGetIP ;

    public int getActive() {
        return active;
    }

    /**
     * Each of the nine arguments is stored unchanged; there is no validation, so null strings are
     * kept as they are.
     */
    public CompanyLoginDataModel(String companyName, String ip, String dbName, String userName, String password, String arCurrency, String enCurrency, int active, boolean isGetIP) {
        this.companyName = companyName;
        Ip = ip;
        this.dbName = dbName;
        this.userName = userName;
        this.password = password;
        this.arCurrency = arCurrency;
        this.enCurrency = enCurrency;
        this.active = active;
        this.isGetIP = isGetIP;
    }

    /**
     * This is the only setter, so getIP is the only state that can change after construction.
     */
    public void setGetIP(boolean getIP) {
        isGetIP = getIP;
    }

    public boolean isGetIP() {
        return isGetIP;
    }

    public String getArCurrency() {
        return arCurrency;
    }


    public String getEnCurrency() {
        return enCurrency;
    }



    public String getCompanyName() {
        return companyName;
    }

    public String getIp() {
        return Ip;
    }

    public String getDbName() {
        return dbName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns just the company name, so any code that renders this object through toString shows
     * that name.
     */
    @Override
    public String toString() {
        return companyName;
    }
}
