/*
 * Carries one full invoice record as flat fields, all set once by a single positional constructor.
 * The fields cover numbering, store, customer and currency, tax and discount figures, shipping
 * details, eight free-text slots, totals, the split of payment across several methods, and print
 * and review status. No getters or setters exist, so only code in the same package reads the
 * fields.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class InvoiceTable {
    /**
     * Text fields, including the date and audit entries; each is stored as given, so null or empty
     * strings pass through unchecked.
     */
    String Prefix, BillNum, DT, PoNumber, Currency, Ship, ShipManager, ShipAdress, ShipPhone1, ShipPhone2, ShipVia
            , ShipDue, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, Note, WrittenBy, LstUpdate, UpdatedBy
            , TablePayment, PrintedBy, ReviewedBy;
    /**
     * Amounts, percentages and task IDs, all as double; Num is declared here although the
     * constructor receives it as an int.
     */
    double Num, Rate, BillTax, BillTaxDiscount, BillTaxPerc, BillTaxDiscountPerc, TaxExtraPerc
            , BillExtraCost, RepTaskID, BillDAT, Total, TotalDiscount, TotalExtra, TotalPay, QtyDiscount
            , Remain, SumBill, CashDiscount, CashDiscountPerc, BillDiscountPerc, BillDiscount, ItemExtraCost
            , TaskID, ParentTaskID,
            OtherPayment, Visa, Cash
            , Bank, Account, Pledge, RewardPoints
            , ReturnedRemain, RoundAmount;
    /**
     * IsBillDiscountPerc sits beside BillDiscountPerc and BillDiscount, and the constructor stores
     * all three without deriving one from another.
     */
    boolean RepDone, IsPaid, IsBillDiscountPerc, Printed
            , Reviewed;
    /**
     * IsCash and CashDiscountState are ints rather than booleans, so they can hold more than two
     * values.
     */
    int Bill_index, StoreID, CustID, CostID, IsCash, BillTaxID, BillTaxDiscountID, ShipTerms, RepID, ItemCount
            , QtyDiscountID, CashDiscountID, CashDiscountState, Accountid, UsedPaymentIndex, PeriodID
            , Cpu, RegNum, StyleID, PrintCount, RoundID
            , BranchID;

    /**
     * Takes every field in one positional list whose order differs from the field declarations.
     * Neighbouring parameters often share a type, so a swapped pair compiles silently; for
     * example, passing shipPhone2 before shipPhone1 stores each in the other's field.
     */
    public InvoiceTable(String prefix, int num, String billNum, int branchID, String DT, int bill_index, int storeID
            , int custID, int costID, int isCash, String poNumber, String currency, double rate, int billTaxID,
                        double billTax, double billTaxPerc, int billTaxDiscountID, double billTaxDiscount
            , double billTaxDiscountPerc, double taxExtraPerc, double billExtraCost, String ship, String shipManager
            , String shipAdress, String shipPhone1, String shipPhone2, String shipVia, int shipTerms
            , String shipDue, int repID, boolean repDone, double repTaskID, String txt1, String txt2
            , String txt3, String txt4, String txt5, String txt6, String txt7, String txt8, double billDAT
            , int itemCount, double total, double totalDiscount, double totalExtra, double totalPay
            , double qtyDiscount, int qtyDiscountID, double remain, double sumBill, double cashDiscount
            , int cashDiscountID, double cashDiscountPerc, int cashDiscountState, int accountid
            , int usedPaymentIndex, boolean isBillDiscountPerc, double billDiscountPerc, double billDiscount
            , double itemExtraCost, String note, boolean isPaid, int cpu, int periodID, int regNum
            , double taskID, String writtenBy, String lstUpdate, String updatedBy, int styleID
            , String tablePayment, boolean printed, int printCount, String printedBy, boolean reviewed
            , String reviewedBy, double parentTaskID, double otherPayment
            , double Visa, double cash, double Bank, double Account, double Pledge, double RewardPoints
            , double ReturnedRemain, int RoundID, double RoundAmount) {
        Prefix = prefix;
        // Widens int to double: num = 1042 is stored as 1042.0, exactly, since every int fits in a
        // double.
        Num = num;
        BillNum = billNum;
        BranchID = branchID;
        // this. is needed here, for txt1 to txt8, and for Visa, Bank, Account, Pledge,
        // RewardPoints, ReturnedRemain, RoundID and RoundAmount, because those parameters share
        // the field's name; without it the parameter is assigned to itself and the field keeps its
        // default.
        this.DT = DT;
        Bill_index = bill_index;
        StoreID = storeID;
        CustID = custID;
        CostID = costID;
        IsCash = isCash;
        PoNumber = poNumber;
        Currency = currency;
        Rate = rate;
        BillTaxID = billTaxID;
        BillTax = billTax;
        BillTaxPerc = billTaxPerc;
        BillTaxDiscountID = billTaxDiscountID;
        BillTaxDiscount = billTaxDiscount;
        BillTaxDiscountPerc = billTaxDiscountPerc;
        TaxExtraPerc = taxExtraPerc;
        BillExtraCost = billExtraCost;
        Ship = ship;
        ShipManager = shipManager;
        ShipAdress = shipAdress;
        ShipPhone1 = shipPhone1;
        ShipPhone2 = shipPhone2;
        ShipVia = shipVia;
        ShipTerms = shipTerms;
        ShipDue = shipDue;
        RepID = repID;
        RepDone = repDone;
        RepTaskID = repTaskID;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txt8 = txt8;
        BillDAT = billDAT;
        ItemCount = itemCount;
        Total = total;
        TotalDiscount = totalDiscount;
        TotalExtra = totalExtra;
        TotalPay = totalPay;
        QtyDiscount = qtyDiscount;
        QtyDiscountID = qtyDiscountID;
        Remain = remain;
        SumBill = sumBill;
        CashDiscount = cashDiscount;
        CashDiscountID = cashDiscountID;
        CashDiscountPerc = cashDiscountPerc;
        CashDiscountState = cashDiscountState;
        Accountid = accountid;
        UsedPaymentIndex = usedPaymentIndex;
        IsBillDiscountPerc = isBillDiscountPerc;
        BillDiscountPerc = billDiscountPerc;
        BillDiscount = billDiscount;
        ItemExtraCost = itemExtraCost;
        Note = note;
        IsPaid = isPaid;
        Cpu = cpu;
        PeriodID = periodID;
        RegNum = regNum;
        TaskID = taskID;
        WrittenBy = writtenBy;
        LstUpdate = lstUpdate;
        UpdatedBy = updatedBy;
        StyleID = styleID;
        TablePayment = tablePayment;
        Printed = printed;
        PrintCount = printCount;
        PrintedBy = printedBy;
        Reviewed = reviewed;
        ReviewedBy = reviewedBy;
        ParentTaskID = parentTaskID;
        // Each payment method's amount is stored separately; the constructor does not check that
        // they add up to TotalPay or Remain.
        OtherPayment = otherPayment;
        this.Visa = Visa;
        Cash = cash;
        this.Bank = Bank;
        this.Account = Account;
        this.Pledge = Pledge;
        this.RewardPoints = RewardPoints;
        this.ReturnedRemain = ReturnedRemain;
        this.RoundID = RoundID;
        this.RoundAmount = RoundAmount;
    }
}
