/*
 * Holds one invoice line as a mutable set of fields with matching getters and setters, and does
 * nothing beyond copying values in and out. Two separate groups of fields sit side by side. The
 * long constructor fills a wide group with capitalised names. The thirteen-argument constructor
 * fills a short group with lowercase snake_case names. Each constructor fills only its own group
 * plus unite and currency, so every other field keeps Java's default of 0, false or null until a
 * setter runs. Some accessors cross the groups: getUnite, getPrice and isTaxable read the
 * lowercase fields, while setUnite, setPrice and setTaxable write both copies.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class CategoryDataSentInvoiceModel {
    /**
     * These fields are public, so callers can assign them directly without the setters. The
     * setters add no checks, so both routes store values the same way, except for the paired
     * fields noted below.
     */
    public int optkind,PricingMode,Minimum,Maximum;
    public boolean PriceHasTax,IsExp;
    public int IdentityUnite;
    public boolean HasEquation,IsOperate;
    /**
     * id, Bill_index and Num are plain ints. Nothing here checks that they are unique or positive.
     */
    public int ExprFormat,ExprMin,id,Bill_index,Num;
    public String Dt,code;

    public int StoreID,ItemID,kindID;
    public double ItemCost;
    public String ItemShip, ParentShip,Ship;
    /**
     * Qty, Qty1 and Qty2 are independent doubles, and TotalQty further down is not derived from
     * them. Nothing in this class keeps any sum or ratio between them.
     */
    public double Qty,Qty1,Qty2;
    /**
     * Unite is written by the long constructor and by setUnite, but getUnite returns the lowercase
     * unite declared further down. The two match only while both are written through those paths;
     * assigning the public Unite directly leaves getUnite unchanged.
     */
    public String Unite;
    /**
     * None of these is computed from the others. Price is written only by setPrice, which also
     * fills the lowercase price that getPrice returns, and Total only by setTotal. Neither is a
     * constructor argument, so both start at 0.0.
     */
    public double Price,PriceAfterDiscount,NetPrice,Total,NetTotal;
    public boolean ISFree;

    public double Bounes,ExtraCostPerc,ExtraCost,BillExtra;
    /**
     * isdiscountperc is a different field from the lowercase isDiscountPerc declared below.
     * isIsdiscountperc reads this one, and isDiscountPerc reads the other.
     */
    public boolean isdiscountperc;
    public double DiscountPerc,Discount;
    public boolean Discountable;
    public double DiscountCashPerc,DiscountCash,DiscountTrade,DiscountGroup;
    public int TaxID;
    /**
     * Taxable is not a constructor argument. Only setTaxable writes it, together with the
     * lowercase taxable, which is the field isTaxable actually returns.
     */
    public boolean Taxable;

    public double TaxPerc,Tax;
    /**
     * IsDAT (boolean) and DAT (double) are both written through overloads named setDAT. The
     * argument type picks which field changes.
     */
    public boolean IsDAT;
    public double DATPerc;
    public double DAT;
    public String Operate,ExprDT;
    public double TotalDiscount,TotalExtra,SalePrice;
    public String TempSerial;
    public double  Quota;
    /**
     * currency has package access, unlike the public fields around it. Both constructors assign
     * it, and getCurrency and setCurrency expose it.
     */
    String currency;
    /**
     * Rate is independent of the lowercase currency_rate declared below. Setting one leaves the
     * other as it was, and getRate and getCurrency_rate each read their own field.
     */
    public double Rate,RegNum,TaskID;
    public int Custid;
    public double TotalQty;
    public int BranchID;
    public boolean IsPaid;
    public double DisountBounesPerc,DisountBounes;
    public int CostID;
    public double UniteQty;
    /**
     * Eight free-text slots, copied as given with no length or null checks.
     */
    public String txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8;
    public String DiscountPormotionEquation;
    public double DiscountPormotion;
    public String ExtraPormotionEquation;
    public double ExtraPormotion;
    public int ToStoreID;
    public String DtImport;
    public int RepID ;
    public boolean RepDone;
    public double RepTaskID;
    public int VendorID,RepVendorSliceID ;
    public double RepVendTask ;
    public boolean RepVendorDone ;

    /**
     * Copies each argument into the capitalised field of the same role, one by one, with no
     * validation and no derived values. Many neighbouring parameters share a type (int, double or
     * String). Swapping two of them, for example qty1 and qty2, still compiles and silently stores
     * the wrong values. The fields left unset here are Price, Total, Taxable and the lowercase
     * group except unite and currency.
     */
    public CategoryDataSentInvoiceModel(int optkind,int pricingmode,int minmum,int maximum,boolean priceHasTax, boolean isExp, int identityUnite, boolean hasEquation, boolean isOperate, int exprFormat, int exprMin, int id, int bill_index, int num, String dt, String code, int storeID, int itemID, int kindID, double itemCost, String itemShip, String parentShip, String ship, double qty, double qty1, double qty2, String unite, double priceAfterDiscount, double netPrice, double netTotal, boolean ISFree, double bounes, double extraCostPerc, double extraCost, double billExtra, boolean isdiscountperc, double discountPerc, double discount, boolean discountable, double discountCashPerc, double discountCash, double discountTrade, double discountGroup, int taxID, double taxPerc, double tax, boolean isDAT, double DATPerc, double DAT, String operate, String exprDT, double totalDiscount, double totalExtra, double salePrice, String tempSerial, double quota, String currency, double rate, double regNum, double taskID, int custid, double totalQty, int branchID, boolean isPaid, double disountBounesPerc, double disountBounes, int costID, double uniteQty, String txt1, String txt2, String txt3, String txt4, String txt5, String txt6, String txt7, String txt8, String discountPormotionEquation, double discountPormotion, String extraPormotionEquation, double extraPormotion, int toStoreID, String dtImport, int repID, boolean repDone, double repTaskID, int vendorID, int repVendorSliceID, double repVendTask, boolean repVendorDone) {
        // The parameter minmum feeds Minimum. Where a parameter name exactly matches a field name,
        // the this. prefix is needed, otherwise the parameter would be assigned to itself.
        this.optkind=optkind;

        this.PricingMode=pricingmode;
        this.Minimum=minmum;
        this.Maximum=maximum;

        this.PriceHasTax = priceHasTax;
        IsExp = isExp;
        Unite = unite;
        IdentityUnite = identityUnite;
        HasEquation = hasEquation;
        IsOperate = isOperate;
        ExprFormat = exprFormat;
        ExprMin = exprMin;
        this.id = id;
        Bill_index = bill_index;
        Num = num;
        Dt = dt;
        this.code = code;
        StoreID = storeID;
        ItemID = itemID;
        this.kindID = kindID;
        ItemCost = itemCost;
        ItemShip = itemShip;
        ParentShip = parentShip;
        Ship = ship;
        Qty = qty;
        Qty1 = qty1;
        Qty2 = qty2;
        Unite = unite;
        // Also fills the lowercase unite, so getUnite returns the constructor's value for objects
        // built here.
        this.unite = unite;
        PriceAfterDiscount = priceAfterDiscount;
        NetPrice = netPrice;
        NetTotal = netTotal;
        this.ISFree = ISFree;
        Bounes = bounes;
        ExtraCostPerc = extraCostPerc;
        ExtraCost = extraCost;
        BillExtra = billExtra;
        this.isdiscountperc = isdiscountperc;
        DiscountPerc = discountPerc;
        Discount = discount;
        Discountable = discountable;
        DiscountCashPerc = discountCashPerc;
        DiscountCash = discountCash;
        DiscountTrade = discountTrade;
        DiscountGroup = discountGroup;
        TaxID = taxID;
        TaxPerc = taxPerc;
        Tax = tax;
        IsDAT = isDAT;
        this.DATPerc = DATPerc;
        this.DAT = DAT;
        Operate = operate;
        ExprDT = exprDT;
        TotalDiscount = totalDiscount;
        TotalExtra = totalExtra;
        SalePrice = salePrice;
        TempSerial = tempSerial;
        Quota = quota;
        Rate = rate;
        RegNum = regNum;
        TaskID = taskID;
        Custid = custid;
        TotalQty = totalQty;
        BranchID = branchID;
        IsPaid = isPaid;
        DisountBounesPerc = disountBounesPerc;
        DisountBounes = disountBounes;
        CostID = costID;
        UniteQty = uniteQty;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txt8 = txt8;
        DiscountPormotionEquation = discountPormotionEquation;
        DiscountPormotion = discountPormotion;
        ExtraPormotionEquation = extraPormotionEquation;
        ExtraPormotion = extraPormotion;
        ToStoreID = toStoreID;
        DtImport = dtImport;
        RepID = repID;
        RepDone = repDone;
        RepTaskID = repTaskID;
        VendorID = vendorID;
        RepVendorSliceID = repVendorSliceID;
        RepVendTask = repVendTask;
        RepVendorDone = repVendorDone;
        // currency is the only member of the lowercase group set here besides unite. currency_rate
        // is not a parameter, so getCurrency_rate returns 0.0 until setCurrency_rate is called.
        this.currency = currency;
    }

    public int getOptkind() {
        return optkind;
    }

    public int getPricingMode() {
        return PricingMode;
    }

    public int getMinimum() {
        return Minimum;
    }

    public int getMaximum() {
        return Maximum;
    }

    public boolean isPriceHasTax() {
        return PriceHasTax;
    }

    public boolean isExp() {
        return IsExp;
    }

    public int getIdentityUnite() {
        return IdentityUnite;
    }

    public boolean isHasEquation() {
        return HasEquation;
    }

    /**
     * Returns the boolean IsOperate. getOperate returns the unrelated String Operate.
     */
    public boolean isOperate() {
        return IsOperate;
    }

    public int getExprFormat() {
        return ExprFormat;
    }

    public int getExprMin() {
        return ExprMin;
    }

    public int getId() {
        return id;
    }

    public int getBill_index() {
        return Bill_index;
    }

    public int getNum() {
        return Num;
    }

    public String getDt() {
        return Dt;
    }

    public String getCode() {
        return code;
    }

    public int getStoreID() {
        return StoreID;
    }

    public int getItemID() {
        return ItemID;
    }

    public int getKindID() {
        return kindID;
    }

    public double getItemCost() {
        return ItemCost;
    }

    public String getItemShip() {
        return ItemShip;
    }

    public String getParentShip() {
        return ParentShip;
    }

    public String getShip() {
        return Ship;
    }

    public double getQty() {
        return Qty;
    }

    public double getQty1() {
        return Qty1;
    }

    public double getQty2() {
        return Qty2;
    }

    public double getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public double getNetPrice() {
        return NetPrice;
    }

    /**
     * Returns 0.0 unless setTotal has run, because neither constructor assigns Total.
     */
    public double getTotal() {
        return Total;
    }

    public double getNetTotal() {
        return NetTotal;
    }

    public boolean isISFree() {
        return ISFree;
    }

    public double getBounes() {
        return Bounes;
    }

    public double getExtraCostPerc() {
        return ExtraCostPerc;
    }

    public double getExtraCost() {
        return ExtraCost;
    }

    public double getBillExtra() {
        return BillExtra;
    }

    /**
     * Reads isdiscountperc from the long constructor, not the isDiscountPerc that isDiscountPerc
     * returns.
     */
    public boolean isIsdiscountperc() {
        return isdiscountperc;
    }

    public double getDiscountPerc() {
        return DiscountPerc;
    }

    public double getDiscount() {
        return Discount;
    }

    public boolean isDiscountable() {
        return Discountable;
    }

    public double getDiscountCashPerc() {
        return DiscountCashPerc;
    }

    public double getDiscountCash() {
        return DiscountCash;
    }

    public double getDiscountTrade() {
        return DiscountTrade;
    }

    public double getDiscountGroup() {
        return DiscountGroup;
    }

    public int getTaxID() {
        return TaxID;
    }

    public double getTaxPerc() {
        return TaxPerc;
    }

    public double getTax() {
        return Tax;
    }

    /**
     * Returns the boolean IsDAT. getDAT returns the double DAT.
     */
    public boolean isDAT() {
        return IsDAT;
    }

    public double getDATPerc() {
        return DATPerc;
    }

    public double getDAT() {
        return DAT;
    }

    public String getOperate() {
        return Operate;
    }

    public String getExprDT() {
        return ExprDT;
    }

    public double getTotalDiscount() {
        return TotalDiscount;
    }

    public double getTotalExtra() {
        return TotalExtra;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public String getTempSerial() {
        return TempSerial;
    }

    public double getQuota() {
        return Quota;
    }

    public double getRate() {
        return Rate;
    }

    public double getRegNum() {
        return RegNum;
    }

    public double getTaskID() {
        return TaskID;
    }

    public int getCustid() {
        return Custid;
    }

    public double getTotalQty() {
        return TotalQty;
    }

    public int getBranchID() {
        return BranchID;
    }

    public boolean isPaid() {
        return IsPaid;
    }

    public double getDisountBounesPerc() {
        return DisountBounesPerc;
    }

    public double getDisountBounes() {
        return DisountBounes;
    }

    public int getCostID() {
        return CostID;
    }

    public double getUniteQty() {
        return UniteQty;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getTxt3() {
        return txt3;
    }

    public String getTxt4() {
        return txt4;
    }

    public String getTxt5() {
        return txt5;
    }

    public String getTxt6() {
        return txt6;
    }

    public String getTxt7() {
        return txt7;
    }

    public String getTxt8() {
        return txt8;
    }

    public String getDiscountPormotionEquation() {
        return DiscountPormotionEquation;
    }

    public double getDiscountPormotion() {
        return DiscountPormotion;
    }

    public String getExtraPormotionEquation() {
        return ExtraPormotionEquation;
    }

    public double getExtraPormotion() {
        return ExtraPormotion;
    }

    public int getToStoreID() {
        return ToStoreID;
    }

    public String getDtImport() {
        return DtImport;
    }

    public int getRepID() {
        return RepID;
    }

    public boolean isRepDone() {
        return RepDone;
    }

    public double getRepTaskID() {
        return RepTaskID;
    }

    public int getVendorID() {
        return VendorID;
    }

    public int getRepVendorSliceID() {
        return RepVendorSliceID;
    }

    public double getRepVendTask() {
        return RepVendTask;
    }

    public boolean isRepVendorDone() {
        return RepVendorDone;
    }

    public void setOptkind(int optkind) {
        this.optkind = optkind;
    }

    public void setPricingMode(int pricingMode) {
        PricingMode = pricingMode;
    }

    public void setMinimum(int minimum) {
        Minimum = minimum;
    }

    public void setMaximum(int maximum) {
        Maximum = maximum;
    }

    public void setPriceHasTax(boolean priceHasTax) {
        PriceHasTax = priceHasTax;
    }

    public void setExp(boolean exp) {
        IsExp = exp;
    }

    public void setIdentityUnite(int identityUnite) {
        IdentityUnite = identityUnite;
    }

    public void setHasEquation(boolean hasEquation) {
        HasEquation = hasEquation;
    }

    /**
     * Overloaded with setOperate(String). A null argument cannot convert to primitive boolean, so
     * setOperate(null) always resolves to the String version and clears Operate.
     */
    public void setOperate(boolean operate) {
        IsOperate = operate;
    }

    public void setExprFormat(int exprFormat) {
        ExprFormat = exprFormat;
    }

    public void setExprMin(int exprMin) {
        ExprMin = exprMin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBill_index(int bill_index) {
        Bill_index = bill_index;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setDt(String dt) {
        Dt = dt;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStoreID(int storeID) {
        StoreID = storeID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public void setKindID(int kindID) {
        this.kindID = kindID;
    }

    public void setItemCost(double itemCost) {
        ItemCost = itemCost;
    }

    public void setItemShip(String itemShip) {
        ItemShip = itemShip;
    }

    public void setParentShip(String parentShip) {
        ParentShip = parentShip;
    }

    public void setShip(String ship) {
        Ship = ship;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public void setQty1(double qty1) {
        Qty1 = qty1;
    }

    public void setQty2(double qty2) {
        Qty2 = qty2;
    }

    /**
     * Writes both Unite and unite so that getUnite, which reads unite, sees the new value.
     * Dropping the second line would leave getUnite returning the old value.
     */
    public void setUnite(String unite) {
        Unite = unite;
        this.unite = unite;
    }

    /**
     * Writes both Price and the lowercase price, because getPrice reads price. For objects from
     * the long constructor, this is the only way getPrice stops returning 0.0.
     */
    public void setPrice(double price) {
        Price = price;
        this.price = price;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    public void setNetPrice(double netPrice) {
        NetPrice = netPrice;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public void setNetTotal(double netTotal) {
        NetTotal = netTotal;
    }

    public void setISFree(boolean ISFree) {
        this.ISFree = ISFree;
    }

    public void setBounes(double bounes) {
        Bounes = bounes;
    }

    public void setExtraCostPerc(double extraCostPerc) {
        ExtraCostPerc = extraCostPerc;
    }

    public void setExtraCost(double extraCost) {
        ExtraCost = extraCost;
    }

    public void setBillExtra(double billExtra) {
        BillExtra = billExtra;
    }

    public void setIsdiscountperc(boolean isdiscountperc) {
        this.isdiscountperc = isdiscountperc;
    }

    /**
     * Overloaded with setDiscountPerc(boolean). An int argument such as setDiscountPerc(10) widens
     * to double, picks this version and stores 10.0 in DiscountPerc, while a boolean changes
     * isDiscountPerc instead.
     */
    public void setDiscountPerc(double discountPerc) {
        DiscountPerc = discountPerc;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDiscountable(boolean discountable) {
        Discountable = discountable;
    }

    public void setDiscountCashPerc(double discountCashPerc) {
        DiscountCashPerc = discountCashPerc;
    }

    public void setDiscountCash(double discountCash) {
        DiscountCash = discountCash;
    }

    public void setDiscountTrade(double discountTrade) {
        DiscountTrade = discountTrade;
    }

    public void setDiscountGroup(double discountGroup) {
        DiscountGroup = discountGroup;
    }

    public void setTaxID(int taxID) {
        TaxID = taxID;
    }

    /**
     * Sets both Taxable and taxable. isTaxable reads the lowercase taxable, so this setter is the
     * only way Taxable changes apart from direct field access.
     */
    public void setTaxable(boolean taxable) {
        Taxable = taxable;
        this.taxable = taxable;
    }

    public void setTaxPerc(double taxPerc) {
        TaxPerc = taxPerc;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    /**
     * Overloaded with setDAT(double). setDAT(true) changes only IsDAT. setDAT(5) widens the int to
     * double, picks the other overload and stores 5.0 in DAT.
     */
    public void setDAT(boolean DAT) {
        IsDAT = DAT;
    }

    public void setDATPerc(double DATPerc) {
        this.DATPerc = DATPerc;
    }

    public void setDAT(double DAT) {
        this.DAT = DAT;
    }

    /**
     * String overload. It writes Operate and leaves the boolean IsOperate untouched.
     */
    public void setOperate(String operate) {
        Operate = operate;
    }

    public void setExprDT(String exprDT) {
        ExprDT = exprDT;
    }

    public void setTotalDiscount(double totalDiscount) {
        TotalDiscount = totalDiscount;
    }

    public void setTotalExtra(double totalExtra) {
        TotalExtra = totalExtra;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setTempSerial(String tempSerial) {
        TempSerial = tempSerial;
    }

    public void setQuota(double quota) {
        Quota = quota;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setRegNum(double regNum) {
        RegNum = regNum;
    }

    public void setTaskID(double taskID) {
        TaskID = taskID;
    }

    public void setCustid(int custid) {
        Custid = custid;
    }

    public void setTotalQty(double totalQty) {
        TotalQty = totalQty;
    }

    public void setBranchID(int branchID) {
        BranchID = branchID;
    }

    /**
     * Writes IsPaid, which isPaid returns.
     */
    public void setPaid(boolean paid) {
        IsPaid = paid;
    }

    public void setDisountBounesPerc(double disountBounesPerc) {
        DisountBounesPerc = disountBounesPerc;
    }

    public void setDisountBounes(double disountBounes) {
        DisountBounes = disountBounes;
    }

    public void setCostID(int costID) {
        CostID = costID;
    }

    public void setUniteQty(double uniteQty) {
        UniteQty = uniteQty;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }

    public void setTxt3(String txt3) {
        this.txt3 = txt3;
    }

    public void setTxt4(String txt4) {
        this.txt4 = txt4;
    }

    public void setTxt5(String txt5) {
        this.txt5 = txt5;
    }

    public void setTxt6(String txt6) {
        this.txt6 = txt6;
    }

    public void setTxt7(String txt7) {
        this.txt7 = txt7;
    }

    public void setTxt8(String txt8) {
        this.txt8 = txt8;
    }

    public void setDiscountPormotionEquation(String discountPormotionEquation) {
        DiscountPormotionEquation = discountPormotionEquation;
    }

    public void setDiscountPormotion(double discountPormotion) {
        DiscountPormotion = discountPormotion;
    }

    public void setExtraPormotionEquation(String extraPormotionEquation) {
        ExtraPormotionEquation = extraPormotionEquation;
    }

    public void setExtraPormotion(double extraPormotion) {
        ExtraPormotion = extraPormotion;
    }

    public void setToStoreID(int toStoreID) {
        ToStoreID = toStoreID;
    }

    public void setDtImport(String dtImport) {
        DtImport = dtImport;
    }

    public void setRepID(int repID) {
        RepID = repID;
    }

    public void setRepDone(boolean repDone) {
        RepDone = repDone;
    }

    public void setRepTaskID(double repTaskID) {
        RepTaskID = repTaskID;
    }

    public void setVendorID(int vendorID) {
        VendorID = vendorID;
    }

    public void setRepVendorSliceID(int repVendorSliceID) {
        RepVendorSliceID = repVendorSliceID;
    }

    public void setRepVendTask(double repVendTask) {
        RepVendTask = repVendTask;
    }

    public void setRepVendorDone(boolean repVendorDone) {
        RepVendorDone = repVendorDone;
    }


    /**
     * Writes the lowercase date, which is unrelated to Dt or DtImport. getDt is unaffected.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Filled only by the short constructor or setCurrency_rate, and separate from Rate.
     */
    public double getCurrency_rate() {
        return currency_rate;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the lowercase taxable. Objects from the long constructor report false here until
     * setTaxable is called.
     */
    public boolean isTaxable() {
        return taxable;
    }

    /**
     * Reads tax_amount from the short constructor. getTax returns the separate Tax field.
     */
    public double getTax_amount() {
        return tax_amount;
    }

    /**
     * Returns the lowercase isDiscountPerc, which is set by the short constructor or by
     * setDiscountPerc(boolean).
     */
    public boolean isDiscountPerc() {
        return isDiscountPerc;
    }

    /**
     * Filled only by the short constructor or setDiscount_sale_value. It is unrelated to Discount
     * or TotalDiscount.
     */
    public double getDiscount_sale_value() {
        return discount_sale_value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_rate(double currency_rate) {
        this.currency_rate = currency_rate;
    }

    /**
     * Like the fields below, this has package access, so code outside this package goes through
     * the accessors.
     */
    String category_name ;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * The lowercase group, filled by the thirteen-argument constructor. unite and price double as
     * the fields read by getUnite and getPrice, and taxable is the one read by isTaxable.
     */
    int category_id  ;
    double quantity  ;
    String unite  ;
    double price  ;
    /**
     * total_price is separate from Total and NetTotal. Only the short constructor and
     * setTotal_price write it.
     */
    double total_price  ;
    boolean isDiscountPerc  ;
    double discount_sale_value  ;
    boolean taxable  ;
    double tax_amount  ;
    double currency_rate;
    String date;



    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * Writes the lowercase quantity that getQuantity reads. Qty and setQty are a separate pair.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Writes total_price only. setTotal changes the capitalised Total.
     */
    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setDiscountPerc(boolean discountPerc) {
        isDiscountPerc = discountPerc;
    }

    public void setDiscount_sale_value(double discount_sale_value) {
        this.discount_sale_value = discount_sale_value;
    }

    public int getCategory_id() {
        return category_id;
    }



    public double getQuantity() {
        return quantity;
    }

    /**
     * Reads the lowercase unite, which both constructors and setUnite fill. Direct assignment to
     * the public Unite is not seen here.
     */
    public String getUnite() {
        return unite;
    }

    /**
     * Reads the lowercase price. It is filled by the short constructor or setPrice, and stays 0.0
     * for objects from the long constructor until then.
     */
    public double getPrice() {
        return price;
    }

    public double getTotal_price() {
        return total_price;
    }


    /**
     * Copies the thirteen arguments into the lowercase fields and touches none of the capitalised
     * ones. For an object built here, getQty returns 0.0, getDt returns null and getItemID returns
     * 0, while getQuantity, getUnite and getPrice return the passed values.
     */
    public CategoryDataSentInvoiceModel(String category_name,int category_id,double quantity,String unite,double price ,double total_price,boolean isDiscountPerc,double discount_sale_value,boolean taxable , double tax_amount,String currency,double currency_rate,String date ) {
        this.category_name = category_name;
        this.category_id = category_id;
        this.quantity = quantity;
        this.unite=unite;
        this.price=price;
        this.total_price = total_price;
        this.isDiscountPerc = isDiscountPerc;
        this.discount_sale_value = discount_sale_value;
        this.taxable=taxable;
        this.tax_amount=tax_amount;
        this.currency=currency;
        this.currency_rate=currency_rate;
        this.date=date;
    }


}
