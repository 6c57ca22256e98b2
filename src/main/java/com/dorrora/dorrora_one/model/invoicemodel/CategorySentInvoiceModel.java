/*
 * Holds one invoice line as a plain mutable record of item and store identifiers, quantities,
 * prices, discount, tax and promotion amounts, and assorted flags and text. Every field is public,
 * so callers can read and write it directly as well as through the getter and setter pairs. No
 * method here computes, validates or links one value to another. The all-arguments constructor is
 * the only constructor, so each instance starts with every field supplied by position, and later
 * changes come through setters or direct assignment. Because totals, net prices and tax are stored
 * exactly as given, keeping them consistent with Qty, Price and the percentages is the caller's
 * job.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

/**
 * Declaring the all-arguments constructor removes Java's implicit no-argument constructor, so new
 * CategorySentInvoiceModel() does not compile; every instance must pass the full argument list.
 */
public class CategorySentInvoiceModel {

    /**
     * This block of ints and booleans comes first both here and in the constructor signature; a
     * reordering in one place must be mirrored in the other.
     */
    public int optkind;
    public int PricingMode;
    /**
     * Minimum and Maximum are plain ints with no check that Minimum is at most Maximum; any pair,
     * including a reversed one, is stored as given.
     */
    public int Minimum;
    public int Maximum;
    public boolean HasZeroTax;
    public boolean IsExp;
    /**
     * IdentityUnite is an int, held separately from the String Unite; nothing here ties the two
     * together.
     */
    public int IdentityUnite;
    public boolean HasEquation;
    public boolean IsOperate;
    public int ExprFormat;
    public int ExprMin;

    /**
     * id is a double, yet setId accepts only an int. An id set through the setter is therefore
     * always a whole number (setId(7) stores 7.0), while the constructor can store a fractional
     * value.
     */
    public double id;
    public int Bill_index;
    /**
     * Num is a String, with its getter and setter declared ahead of the constructor; any value,
     * including null, is stored unchanged.
     */
    public String Num;
    /**
     * Dt is kept as text with no parsing or format check; ExprDT and DtImport further down are
     * handled the same way.
     */
    public String Dt;
    public String code;
    public int StoreID;
    public int ItemID;
    public int KindID;
    public double ItemCost;
    public String ItemShip;
    public String ParentShip;
    public String Ship;
    /**
     * Qty, Qty1 and Qty2 are adjacent doubles in the constructor, so passing them in the wrong
     * order compiles and silently mixes them up.
     */
    public double Qty;
    public double Qty1;
    public double Qty2;
    public String Unite;
    /**
     * Price, PriceAfterDiscount, NetPrice, Total and NetTotal are stored independently. Changing
     * Qty from 2 to 3 with setQty leaves Total as it was, because nothing recomputes it.
     */
    public double Price;
    public double PriceAfterDiscount;
    public double NetPrice;
    public double Total;
    public double NetTotal;
    public boolean ISFree;
    public double Bounes;
    public double ExtraCostPerc;
    public double ExtraCost;
    public double BillExtra;
    /**
     * The lower-case isdiscountperc flag sits beside DiscountPerc and Discount; all three are
     * stored as given, and nothing here chooses between the percentage and the amount.
     */
    public boolean isdiscountperc;
    public double DiscountPerc;
    public double Discount;
    public boolean Discountable;
    public double DiscountCashPerc;
    public double DiscountCash;
    public double DiscountTrade;
    public double DiscountGroup;
    /**
     * TaxID, Taxable, TaxPerc and Tax are independent. Setting Taxable to false does not clear
     * Tax, and setting TaxPerc does not derive Tax.
     */
    public int TaxID;
    public boolean Taxable;
    public double TaxPerc;
    public double Tax;
    /**
     * The boolean IsDAT and the double DAT share the setter name setDAT, and Java picks between
     * them by argument type.
     */
    public boolean IsDAT;
    public double DATPerc;
    public double DAT;
    /**
     * The String Operate and the boolean IsOperate share the setter name setOperate, chosen by
     * argument type; the getters differ as getOperate and isOperate.
     */
    public String Operate;
    public String ExprDT;
    public double TotalDiscount;
    public double TotalExtra;
    public double SalePrice;
    public String TempSerial;
    public double Quota;
    /**
     * Currency and Rate are stored side by side, but no amount in this class is converted using
     * Rate.
     */
    public String Currency;
    public double Rate;
    /**
     * RegNum, TaskID, RepTaskID and RepVendTask are doubles, not ints, so whole-number values come
     * back as, for example, 12.0.
     */
    public double RegNum;
    public double TaskID;
    public int Custid;
    public double TotalQty;
    public int BranchID;
    public boolean IsPaid;
    public double DisountBounesPerc;
    public double DisountBounes;
    public int CostID;
    public double UniteQty;
    /**
     * txt1 through txt8 are free-form strings, each with its own setter and getter; null is
     * accepted and returned unchanged.
     */
    public String txt1;
    public String txt2;
    public String txt3;
    public String txt4;
    public String txt5;
    public String txt6;
    public String txt7;
    public String txt8;
    /**
     * The promotion equations are held only as text and are never evaluated here; the numeric
     * DiscountPormotion and ExtraPormotion are set separately and need not match them.
     */
    public String DiscountPormotionEquation;
    public double DiscountPormotion;
    public String ExtraPormotionEquation;
    public double ExtraPormotion;
    public int ToStoreID;
    public String DtImport;
    public int RepID;
    public boolean RepDone;
    public double RepTaskID;
    public int VendorID;
    public int RepVendorSliceID;
    public double RepVendTask;
    public boolean RepVendorDone;
    public double ItemPoints;
    public double RewardPoints;

    /**
     * AccountID, DiscountAfterTax, DATTaxID and PriceIncludeTax have getters but no setters. After
     * construction they can change only through direct assignment to the public field.
     */
    public int AccountID;
    public double DiscountAfterTax;
    public int DATTaxID;
    public boolean PriceIncludeTax;
    public int RowID;
    /**
     * ISIN, Dealing and TranCode have both setters and getters, while DealingType, like the four
     * fields above, has only a getter.
     */
    public boolean ISIN;
    public String Dealing;
    public String TranCode;
    public String DealingType;

    public void setNum(String num) {
        Num = num;
    }

    public String getNum() {
        return Num;
    }

    /**
     * The parameters follow the field declaration order exactly. Many neighbours share a type
     * (runs of doubles, ints and Strings), so the compiler cannot catch a swapped argument; match
     * each position against the field list when adding or reordering.
     */
    public CategorySentInvoiceModel(int optkind, int pricingMode, int minimum,
                                    int maximum, boolean hasZeroTax, boolean isExp, int identityUnite,
                                    boolean hasEquation, boolean isOperate, int exprFormat, int exprMin,
                                    double id, int bill_index, String num, String dt, String code,
                                    int storeID, int itemID, int kindID, double itemCost,
                                    String itemShip, String parentShip, String ship, double qty,
                                    double qty1, double qty2, String unite, double price,
                                    double priceAfterDiscount, double netPrice, double total,
                                    double netTotal, boolean ISFree, double bounes,
                                    double extraCostPerc, double extraCost, double billExtra,
                                    boolean isdiscountperc, double discountPerc, double discount,
                                    boolean discountable, double discountCashPerc,
                                    double discountCash, double discountTrade,
                                    double discountGroup, int taxID, boolean taxable,
                                    double taxPerc, double tax, boolean isDAT, double DATPerc,
                                    double DAT, String operate, String exprDT,
                                    double totalDiscount, double totalExtra, double salePrice,
                                    String tempSerial, double quota, String currency, double rate,
                                    double regNum, double taskID, int custid, double totalQty,
                                    int branchID, boolean isPaid, double disountBounesPerc,
                                    double disountBounes, int costID, double uniteQty, String txt1,
                                    String txt2, String txt3, String txt4, String txt5, String txt6,
                                    String txt7, String txt8, String discountPormotionEquation,
                                    double discountPormotion, String extraPormotionEquation,
                                    double extraPormotion, int toStoreID, String dtImport,
                                    int repID, boolean repDone, double repTaskID, int vendorID,
                                    int repVendorSliceID, double repVendTask, boolean repVendorDone,
                                    double itemPoints, double rewardPoints, int accountID, double discountAfterTax,
                                    int DATTaxID, boolean priceIncludeTax, int rowID, boolean ISIN,
                                    String dealing, String tranCode, String dealingType) {

        // Where a parameter has exactly the same name as its field (optkind, id, code, ISFree,
        // isdiscountperc, DATPerc, DAT, txt1 to txt8, DATTaxID, ISIN), the this. prefix is
        // required. Without it the parameter would be assigned to itself and the field would keep
        // its default.
        this.optkind = optkind;
        PricingMode = pricingMode;
        Minimum = minimum;
        Maximum = maximum;
        HasZeroTax = hasZeroTax;
        IsExp = isExp;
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
        KindID = kindID;
        ItemCost = itemCost;
        ItemShip = itemShip;
        ParentShip = parentShip;
        Ship = ship;
        Qty = qty;
        Qty1 = qty1;
        Qty2 = qty2;
        Unite = unite;
        Price = price;
        PriceAfterDiscount = priceAfterDiscount;
        NetPrice = netPrice;
        Total = total;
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
        Taxable = taxable;
        TaxPerc = taxPerc;
        Tax = tax;
        IsDAT = isDAT;
        // Both parameters here are spelled exactly like their fields, so this. is what directs the
        // value into the object.
        this.DATPerc = DATPerc;
        this.DAT = DAT;
        Operate = operate;
        ExprDT = exprDT;
        TotalDiscount = totalDiscount;
        TotalExtra = totalExtra;
        SalePrice = salePrice;
        TempSerial = tempSerial;
        Quota = quota;
        Currency = currency;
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
        ItemPoints = itemPoints;
        RewardPoints = rewardPoints;
        AccountID = accountID;
        DiscountAfterTax = discountAfterTax;
        this.DATTaxID = DATTaxID;
        PriceIncludeTax = priceIncludeTax;
        RowID = rowID;
        this.ISIN = ISIN;
        Dealing = dealing;
        TranCode = tranCode;
        DealingType = dealingType;
    }

    /**
     * The returned id is a double, matching the field rather than the int taken by setId.
     */
    public double getId() {
        return id;
    }

    /**
     * Reading these fields through getters is the only accessor route, because there are no
     * matching setters.
     */
    public int getAccountID() {
        return AccountID;
    }

    public double getDiscountAfterTax() {
        return DiscountAfterTax;
    }

    public int getDATTaxID() {
        return DATTaxID;
    }

    public boolean isPriceIncludeTax() {
        return PriceIncludeTax;
    }

    public String getDealingType() {
        return DealingType;
    }

    /**
     * setISIN and isISIN use the field's upper-case name as it stands, so the accessor pair is
     * setISIN and isISIN.
     */
    public void setISIN(boolean ISIN) {
        this.ISIN = ISIN;
    }

    public void setDealing(String dealing) {
        Dealing = dealing;
    }

    public void setTranCode(String tranCode) {
        TranCode = tranCode;
    }

    public boolean isISIN() {
        return ISIN;
    }

    public String getDealing() {
        return Dealing;
    }

    public String getTranCode() {
        return TranCode;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public int getRowID() {
        return RowID;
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

    public void setHasZeroTax(boolean hasZeroTax) {
        HasZeroTax = hasZeroTax;
    }

    /**
     * setExp writes IsExp; its getter is isExp, so neither accessor carries the field's Is prefix.
     */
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
     * This boolean overload writes IsOperate only. The String overload further down writes
     * Operate, so each call changes exactly one of the two fields.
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

    /**
     * The int argument is widened to double on assignment, so the stored id is always a whole
     * number.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBill_index(int bill_index) {
        Bill_index = bill_index;
    }

    public void setDt(String dt) {
        Dt = dt;
    }

    public void setCurrency(String currency) {
        Currency = currency;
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
        KindID = kindID;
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

    /**
     * Only Qty changes here; TotalQty, UniteQty, Total and NetTotal keep their previous values
     * until set separately.
     */
    public void setQty(double qty) {
        Qty = qty;
    }

    public void setQty1(double qty1) {
        Qty1 = qty1;
    }

    public void setQty2(double qty2) {
        Qty2 = qty2;
    }

    public void setUnite(String unite) {
        Unite = unite;
    }

    /**
     * Setting Price does not update PriceAfterDiscount, NetPrice, SalePrice or any total.
     */
    public void setPrice(double price) {
        Price = price;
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

    /**
     * The setter name doubles the prefix to match the lower-case field, giving setIsdiscountperc
     * and isIsdiscountperc.
     */
    public void setIsdiscountperc(boolean isdiscountperc) {
        this.isdiscountperc = isdiscountperc;
    }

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

    public void setTaxable(boolean taxable) {
        Taxable = taxable;
    }

    public void setTaxPerc(double taxPerc) {
        TaxPerc = taxPerc;
    }

    /**
     * Tax is stored as given and is not derived from TaxPerc, Total or Taxable.
     */
    public void setTax(double tax) {
        Tax = tax;
    }

    /**
     * setDAT(true) sets the IsDAT flag and setDAT(5.0) sets the DAT amount. An int literal such as
     * setDAT(5) widens to double and so also reaches the amount overload, never the flag.
     */
    public void setDAT(boolean DAT) {
        IsDAT = DAT;
    }

    public void setDATPerc(double DATPerc) {
        this.DATPerc = DATPerc;
    }

    /**
     * This overload writes the DAT amount only; the flag IsDAT is untouched.
     */
    public void setDAT(double DAT) {
        this.DAT = DAT;
    }

    /**
     * This writes the text field Operate and leaves the boolean IsOperate as it was.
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

    /**
     * Rate is stored only; no amount is rescaled when it changes.
     */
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
     * setPaid writes IsPaid, paired with the getter isPaid.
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

    /**
     * Each txt setter writes only its own numbered field, and null is stored as is.
     */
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

    /**
     * The equation text is stored without parsing, so a malformed string is only noticed by
     * whatever code evaluates it.
     */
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
     * From here the getters return fields unchanged. Boolean fields use an is prefix, and for
     * IsExp, IsOperate, IsPaid and IsDAT that prefix replaces the field's own Is.
     */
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

    public boolean isHasZeroTax() {
        return HasZeroTax;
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

    public boolean isOperate() {
        return IsOperate;
    }

    public int getExprFormat() {
        return ExprFormat;
    }

    public int getExprMin() {
        return ExprMin;
    }

    public int getBill_index() {
        return Bill_index;
    }

    public String getDt() {
        return Dt;
    }

    public String getCurrency() {
        return Currency;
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
        return KindID;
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

    public String getUnite() {
        return Unite;
    }

    public double getPrice() {
        return Price;
    }

    public double getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public double getNetPrice() {
        return NetPrice;
    }

    public double getTotal() {
        return Total;
    }

    public double getNetTotal() {
        return NetTotal;
    }

    /**
     * This returns the ISFree flag directly; it is independent of Price and Total.
     */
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

    public boolean isTaxable() {
        return Taxable;
    }

    public double getTaxPerc() {
        return TaxPerc;
    }

    public double getTax() {
        return Tax;
    }

    /**
     * isDAT returns the IsDAT flag, while getDAT below returns the DAT amount.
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

    /**
     * getOperate returns the String Operate, while isOperate above returns the boolean IsOperate.
     */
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

    /**
     * TaskID is returned as a double, in line with its field type.
     */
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

    /**
     * The point getters and setters sit apart at the end, but like the others they only read or
     * write ItemPoints and RewardPoints.
     */
    public double getItemPoints() {
        return ItemPoints;
    }

    public double getRewardPoints() {
        return RewardPoints;
    }

    /**
     * ItemPoints and RewardPoints are set independently; neither is derived from Qty or the
     * totals.
     */
    public void setItemPoints(double itemPoints) {
        ItemPoints = itemPoints;
    }

    public void setRewardPoints(double rewardPoints) {
        RewardPoints = rewardPoints;
    }
}
