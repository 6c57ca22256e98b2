/*
 * Declares the Retrofit contract for every remote operation this client calls on a web service
 * whose operations sit under Dorrora_HR_WebService.asmx. Each method names one operation path. GET
 * methods send their arguments as URL query parameters, and POST methods send them as form-encoded
 * fields. Every method sends its first two arguments under the keys ip and database, and the
 * interface keeps no state, so callers must pass both on every request. Retrofit generates the
 * implementation, and each method returns a single-use Call that the caller runs with execute or
 * enqueue. The response body becomes the declared return model through whatever converter the
 * Retrofit instance was built with.
 */
package com.dorrora.dorrora_one.rest;

import com.dorrora.dorrora_one.model.activation.Activation_Return;
import com.dorrora.dorrora_one.model.cashreturn.CashCustDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashSuppDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashZemamDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.InvoicePaymentResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.ReceivableDealingReturn;
import com.dorrora.dorrora_one.model.contract.ContractDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.BankDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CategoryDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CurrencyDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.DebtCollectionReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.ExpensesReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceNumReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoicePaymentReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceResultReturn;
import com.dorrora.dorrora_one.model.invoicereturn.PurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundPurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundSaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RevenueReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.SaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaskDataRegNumBillIndexReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaxDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.UniteDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.VisaDataReturn;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransWithDiaReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesAboutExpireReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesDeficienciesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryDeficienciesDialogReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryKindReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryProfitTransactionReturn;
import com.dorrora.dorrora_one.model.reportreturn.Category_Trans_Return;
import com.dorrora.dorrora_one.model.reportreturn.CollectiveTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustBalanceReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustSuppTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerProfitTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.ExpensesTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.KindGroupReturn;
import com.dorrora.dorrora_one.model.reportreturn.LateInstallmentReturn;
import com.dorrora.dorrora_one.model.reportreturn.NetPurchaseReturn;
import com.dorrora.dorrora_one.model.reportreturn.NetSaleReturn;
import com.dorrora.dorrora_one.model.reportreturn.PaymentsTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.ProduceCompanyReturn;
import com.dorrora.dorrora_one.model.reportreturn.PurchaseTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.RevenueTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.SaleTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.StorageDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.StoreTransStoreInventoryReturn;
import com.dorrora.dorrora_one.model.reportreturn.SuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalAccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCategoriesProfitReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCustomersProfitReturn;
import com.dorrora.dorrora_one.model.reportreturn.Total_Payable_Installments_Return;
import com.dorrora.dorrora_one.model.reportreturn.TreasureTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSalesReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppSummaryReturn;
import com.dorrora.dorrora_one.model.returnmodels.BranchDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.CustinInvoiceReturn;
import com.dorrora.dorrora_one.model.returnmodels.DateReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedAccountInfoReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryMonthSaleReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryProfitReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryPurchaseMonthReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCustomerReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedMonthTransitionReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedNotificationReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedSuppRetrun;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCategoryDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleNotificationReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleSuppReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticSuppReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticsCategoryReturn;
import com.dorrora.dorrora_one.model.returnmodels.StoreDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.VerifyReturn;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations alone, so the path, the verb and the key
 * strings are the whole wire contract. Renaming a Java parameter changes nothing on the wire, but
 * editing a key or a path changes the request the server receives. A returned Call can be executed
 * only once, so a retry needs clone() or a fresh method call.
 */
public interface DorroraOneInterface {
    //basic////////////////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/OrangeVerify")
                Call<VerifyReturn> Verify(@Query("ip") String serverUrl,
                                        @Query("database") String database,
                                        @Query("user_name") String userName,
                                        @Query("lang") String lang);


    /**
     * The serial number travels as a query parameter on a GET, so it becomes part of the request
     * URL rather than a body. As in the verify call above, the argument named serverUrl is sent
     * under the key ip, and the user name is sent under user_name.
     */
    @GET("Dorrora_HR_WebService.asmx/Activation")
    Call<Activation_Return> setActivation(@Query("ip") String serverUrl,
                                      @Query("database") String database, @Query("user_name") String userName
                                      , @Query("serial_number") String serial_number);



    @FormUrlEncoded
    @POST("Dorrora_HR_WebService.asmx/saveInvoice")
    Call<InvoiceResultReturn> invoiceResult (   @Field("ip") String ip,
                                             @Field("database") String database,
                                             @Field("invoice_dt") String invoiceDt,
                                             @Field("custid") int custId,
                                             @Field("list") String invoiceEntry,
                                             @Field("taskid") double id,
                                             @Field("tasknum") double taskNum,
                                             @Field("invoicePayment") String dafterJson,
                                             @Field("invoiceTable") String testNum);

    //reports::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    @GET("Dorrora_HR_WebService.asmx/getAccountsData")
    Call<AccountDataReturn> getAccountData(@Query("ip") String ip,
                                           @Query("database") String database);

    /**
     * type is free text passed straight through, and account_id is a primitive int. A primitive is
     * always sent, so an unset id reaches the server as account_id=0 rather than being left out.
     */
    @GET("Dorrora_HR_WebService.asmx/AccountInfo")
    Call<DetailedAccountInfoReturn> getAccountInfo(@Query("ip") String ip,
                                                   @Query("database") String database, @Query("type") String type,
                                                   @Query("account_id") int accountID);

    /**
     * Returns one page of an account's movements between from and to. The dates are plain strings
     * sent unchanged apart from URL encoding, so whatever date format the server expects must be
     * produced by the caller. report_name is passed through as given, and page selects which slice
     * is returned.
     */
    @GET("Dorrora_HR_WebService.asmx/getAccountTrans")
    Call<AccountTransReturn> getAccountTrans(@Query("ip") String ip,
                                             @Query("database") String database,
                                             @Query("branch_id") int branch_id,
                                             @Query("account_id") int account_id,
                                             @Query("from") String from,
                                             @Query("to") String to,
                                             @Query("report_name") String report_name,
                                             @Query("page") int page);

    /**
     * Needs only a branch_id besides the connection pair; the result is the list the
     * account-transaction screens pick an account from before calling the paged report above.
     */
    @GET("Dorrora_HR_WebService.asmx/getAllAccountTransWithDia")
    Call<AccountTransWithDiaReturn> getAllAccountTransWithDia(@Query("ip") String ip,
                                                              @Query("database") String database,
                                                              @Query("branch_id") int branch_id);

    /**
     * Takes no filter, so the branch list is the same for every caller of a given ip and database.
     * Other methods then take a branch_id drawn from it.
     */
    @GET("Dorrora_HR_WebService.asmx/getBranchData")
    Call<BranchDataReturn> getBranchData(@Query("ip") String ip,
                                         @Query("database") String database);


    /**
     * Has no account argument, unlike the prefixed variant below. Both return their own model
     * types, so their responses are parsed independently.
     */
    @GET("Dorrora_HR_WebService.asmx/getCashPaidNum")
    Call<CashPaidNumReturn> getCashPaidNum(@Query("ip") String ip,
                                           @Query("database") String database);

    /**
     * Same operation family as the plain paid number, but scoped by account_id. An id of 0 is
     * still sent as account_id=0.
     */
    @GET("Dorrora_HR_WebService.asmx/getCashPaidNumWithPrefix")
    Call<CashPaidNumWithPrefixReturn> getCashPaidNumWithPrefix(@Query("ip") String ip,
                                                               @Query("database") String database,@Query("account_id") int account_id);

    /**
     * The received-money counterpart of the paid-number call, again with no account argument and
     * its own return model.
     */
    @GET("Dorrora_HR_WebService.asmx/getCashReceivedNum")
    Call<CashReceivedNumReturn> getCashReceivedNum(@Query("ip") String ip,
                                                   @Query("database") String database);

    /**
     * The received-money counterpart of the prefixed paid number, keyed by account_id. The number
     * it returns is what a caller would pass as Num to saveCashReceived below.
     */
    @GET("Dorrora_HR_WebService.asmx/getCashReceivedNumWithPrefix")
    Call<CashReceivedNumWithPrefixReturn> getCashReceivedNumWithPrefix(@Query("ip") String ip,
                                                                       @Query("database") String database,@Query("account_id") int account_id);

    /**
     * Paged dealings for one account. The result is parsed into the same ReceivableDealingReturn
     * model as the invoice-payment variant below, so callers can share handling code even though
     * the server paths differ.
     */
    @GET("Dorrora_HR_WebService.asmx/getReceivableDealings")
    Call<ReceivableDealingReturn> getCashReceivableDealings(@Query("ip") String ip,
                                                            @Query("database") String database ,@Query("account_id") int account_id ,@Query("page") int page);

    /**
     * Differs from the call above only in its path, getReceivableDealingsInvoicePayment.
     * Parameters and response model are identical, so mixing up the two methods compiles cleanly
     * but asks the server a different question.
     */
    @GET("Dorrora_HR_WebService.asmx/getReceivableDealingsInvoicePayment")
    Call<ReceivableDealingReturn> getCashReceivableInvoicePayment(@Query("ip") String ip,
                                                           @Query("database") String database ,@Query("account_id") int account_id ,@Query("page") int page);


    /**
     * Posts one received-money record as form fields. Doubles such as Rate, Value and Total are
     * written with Double.toString, so 150 becomes "150.0" and very large or small values may
     * appear in exponent form. The date fields DtNow and HijriDT, the Dafter value and AllLines
     * are passed as caller-built strings. The Java names match the keys exactly, so the
     * capitalised keys are what the server sees.
     */
    @FormUrlEncoded
    @POST("Dorrora_HR_WebService.asmx/saveReceivedMoney")
    Call<CashReceivedResponseReturn> saveCashReceived(@Field("ip") String ip,
                                                          @Field("database") String database ,
                                                          @Field("Dafter") String Dafter,
                                                          @Field("Num") int Num,
                                                          @Field("DtNow") String DtNow,
                                                          @Field("HijriDT") String HijriDT,
                                                          @Field("Rate") double Rate,
                                                          @Field("CustID") int CustID,
                                                          @Field("CustName") String CustName,
                                                          @Field("CustType") int CustType,
                                                          @Field("Value") double Value,
                                                          @Field("Currency") String Currency,
                                                          @Field("Total") double Total,
                                                          @Field("PaymentIndex") int PaymentIndex,
                                                          @Field("CapitalID") int CapitalID,
                                                          @Field("PaymentName") String PaymentName,
                                                          @Field("Note") String Note,
                                                          @Field("BranchID") int BranchID,
                                                          @Field("WrittenBy") String WrittenBy,
                                                          @Field("AllLines") String AllLines);

    /**
     * The bank list is scoped by branch_id. Its ids are what getVisaData below takes as bank_id.
     */
    @GET("Dorrora_HR_WebService.asmx/getBanks")
    Call<BankDataReturn> getBankData(@Query("ip") String ip,
                                     @Query("database") String database, @Query("branch_id") int branch_id);

    /**
     * Filtered by bank_id only, with no branch argument, so the branch scoping applies only
     * through the bank the caller chose from getBankData.
     */
    @GET("Dorrora_HR_WebService.asmx/getVisa")
    Call<VisaDataReturn> getVisaData(@Query("ip") String ip,
                                     @Query("database") String database,
                                     @Query("bank_id") int bank_id);

    /**
     * Paged supplier list for the cash screens, scoped by branch. It has the same parameter shape
     * as the customer and Zemam variants below, but each path returns its own model.
     */
    @GET("Dorrora_HR_WebService.asmx/getSuppDataCash")
    Call<CashSuppDataReturn> getCashSuppData(@Query("ip") String ip,
                                             @Query("database") String database, @Query("branch_id") int branch_id
            , @Query("page") int page);

    /**
     * The customer twin of the paged supplier list above, with the same branch and page arguments,
     * parsed into CashCustDataReturn.
     */
    @GET("Dorrora_HR_WebService.asmx/getCustDataCash")
    Call<CashCustDataReturn> getCashCustData(@Query("ip") String ip,
                                             @Query("database") String database, @Query("branch_id") int branch_id
            , @Query("page") int page);

    /**
     * The third paged party list in this group. Its shape is identical to the supplier and
     * customer lists, and only the path and the CashZemamDataReturn model differ.
     */
    @GET("Dorrora_HR_WebService.asmx/getZemamDataCash")
    Call<CashZemamDataReturn> getCashZemamData(@Query("ip") String ip,
                                               @Query("database") String database, @Query("branch_id") int branch_id
            , @Query("page") int page);

    /**
     * Whatever its Java name says, this method posts to savePaidMoney and parses the reply as
     * InvoicePaymentResponseReturn. Its twenty fields repeat saveCashReceived key for key and in
     * the same order, so a caller can fill both from one set of values while choosing the path by
     * method.
     */
    @FormUrlEncoded
    @POST("Dorrora_HR_WebService.asmx/savePaidMoney")
    Call<InvoicePaymentResponseReturn> saveCashReceivedInvoicePayment(@Field("ip") String ip,
                                                        @Field("database") String database ,
                                                        @Field("Dafter") String Dafter,
                                                        @Field("Num") int Num,
                                                        @Field("DtNow") String DtNow,
                                                        @Field("HijriDT") String HijriDT,
                                                        @Field("Rate") double Rate,
                                                        @Field("CustID") int CustID,
                                                        @Field("CustName") String CustName,
                                                        @Field("CustType") int CustType,
                                                        @Field("Value") double Value,
                                                        @Field("Currency") String Currency,
                                                        @Field("Total") double Total,
                                                        @Field("PaymentIndex") int PaymentIndex,
                                                        @Field("CapitalID") int CapitalID,
                                                        @Field("PaymentName") String PaymentName,
                                                        @Field("Note") String Note,
                                                        @Field("BranchID") int BranchID,
                                                        @Field("WrittenBy") String WrittenBy,
                                                        @Field("AllLines") String AllLines);

    /**
     * Sends contract_no and parses the answer as ContractDataReturn, even though the path is
     * getIPDB. The Java method name and the server operation name differ, so searching the server
     * for getContractData will not find it.
     */
    @GET("Dorrora_HR_WebService.asmx/getIPDB")
    Call<ContractDataReturn> getContractData(@Query("ip") String ip,
                                             @Query("database") String database,
                                             @Query("contract_no")int contract_no);

    /**
     * Paged item list for invoice entry, scoped by store_id rather than branch. A store id comes
     * from getStoreData below.
     */
    @GET("Dorrora_HR_WebService.asmx/getCategoriesData")
    Call<CategoryDataInvoiceReturn> getCategoryDataInvoice(@Query("ip") String ip,
                                                           @Query("database") String database,
                                                           @Query("store_id") int store_id ,
                                                           @Query("page") int page);

    /**
     * Takes no arguments beyond the connection pair. One response carries the task number,
     * registration number and bill index together, so a caller reads all three from a single round
     * trip.
     */
    @GET("Dorrora_HR_WebService.asmx/getTaskNumRegNumBillIndex")
    Call<TaskDataRegNumBillIndexReturn> getTaskNum(@Query("ip") String ip,
                                                   @Query("database") String database);

    /**
     * Scoped by branch_id and returns StorageDataReturn. The store list below is a separate
     * operation with its own model.
     */
    @GET("Dorrora_HR_WebService.asmx/getStorageData")
    Call<StorageDataReturn> getStorageData(@Query("ip") String ip,
                                           @Query("database") String database,
                                           @Query("branch_id") int branch_id);

    /**
     * Branch-scoped store list. The store ids it yields are what the store_id parameters of the
     * category, deficiency, inventory and invoice-review methods expect.
     */
    @GET("Dorrora_HR_WebService.asmx/getStoreData")
    Call<StoreDataReturn> getStoreData(@Query("ip") String ip,
                                       @Query("database") String database,
                                       @Query("branch_id") int branch_id);

    /**
     * Unfiltered tax list for the given database, requested with only the connection pair.
     */
    @GET("Dorrora_HR_WebService.asmx/getTaxes")
    Call<TaxDataReturn> getTaxData(@Query("ip") String ip,
                                   @Query("database") String database);

    /**
     * Paged customer list for invoice entry, scoped by branch. It is distinct from the cash-screen
     * customer list above in path and in return model.
     */
    @GET("Dorrora_HR_WebService.asmx/getCustDataInvoice")
    Call<CustinInvoiceReturn> getCustinInvoiceData(@Query("ip") String ip,
                                                   @Query("database") String database,
                                                   @Query("branch_id")int branch_id,
                                                   @Query("page")int page);

    /**
     * Unfiltered currency list. getCustBalanceData and getSuppBalanceData take currency as an int,
     * so callers pass an id from this list rather than a code.
     */
    @GET("Dorrora_HR_WebService.asmx/getCurrencyinInvoice")
    Call<CurrencyDataInvoiceReturn> getCurrencyDataInvoice(@Query("ip") String ip,
                                                           @Query("database") String database);

    /**
     * Branch-scoped customer list for the customer-balance dialog. Its ids and groups feed the
     * many filter arguments of getCustBalanceData.
     */
    @GET("Dorrora_HR_WebService.asmx/getCust_Balance_Dia")
    Call<CustDataReturn> getCustBalanceDia(@Query("ip") String ip,
                                           @Query("database") String database, @Query("branch_id")int branch_id);

    /**
     * Every filter is a primitive int, so none can be omitted: an unused filter still goes out, as
     * 0 or whatever the caller passes, and the service alone decides how to read each flag and id.
     * The key cust_grb_id is spelled that way in the annotation, and that spelling is what the
     * server receives. from and to are raw strings, and page selects the slice of the result.
     */
    @GET("Dorrora_HR_WebService.asmx/getCustBalance")
    Call<CustBalanceReturn> getCustBalanceData(@Query("ip") String ip,
                                               @Query("database") String database ,
                                               @Query("branch_filter")int branch_filter,
                                               @Query("branch_id")int branch_id,
                                               @Query("period_filter")int period_filter,
                                               @Query("from")String from,
                                               @Query("to")String to,
                                               @Query("cust_code1_filter")int cust_code1_filter,
                                               @Query("cust_id1")int cust_id1,
                                               @Query("cust_id2")int cust_id2,
                                               @Query("cust_code2_filter")int cust_code2_filter,
                                               @Query("cust_id")int cust_id,
                                               @Query("cust_grp_filter")int cust_grp_filter,
                                               @Query("cust_grb_id")int cust_grb_id,
                                               @Query("currency")int currency,
                                               @Query("page")int page);

    /**
     * The supplier twin of getCustBalanceDia, branch-scoped and parsed into SuppDataReturn.
     */
    @GET("Dorrora_HR_WebService.asmx/getSupp_Balance_Dia")
    Call<SuppDataReturn> getSuppBalanceDia(@Query("ip") String ip,
                                           @Query("database") String database, @Query("branch_id")int branch_id);

    /**
     * Mirrors getCustBalanceData with supp_ in place of cust_ in every key, including supp_grb_id.
     * The same rule holds: all fifteen int and string filters are always sent, and their meaning
     * is left to the server.
     */
    @GET("Dorrora_HR_WebService.asmx/getSuppBalance")
    Call<SuppBalanceReturn> getSuppBalanceData(@Query("ip") String ip,
                                               @Query("database") String database ,
                                               @Query("branch_filter")int branch_filter,
                                               @Query("branch_id")int branch_id,
                                               @Query("period_filter")int period_filter,
                                               @Query("from")String from,
                                               @Query("to")String to,
                                               @Query("supp_code1_filter")int supp_code1_filter,
                                               @Query("supp_id1")int supp_id1,
                                               @Query("supp_id2")int supp_id2,
                                               @Query("supp_code2_filter")int supp_code2_filter,
                                               @Query("supp_id")int supp_id,
                                               @Query("supp_grp_filter")int supp_grp_filter,
                                               @Query("supp_grb_id")int supp_grb_id,
                                               @Query("currency")int currency,
                                               @Query("page")int page);

    /**
     * Supplies the dialog data for the consignment supplier summary, scoped by branch. Its model,
     * ConsignmentSuppDataReturn, is separate from the plain supplier dialog.
     */
    @GET("Dorrora_HR_WebService.asmx/getConsignment_Supp_Summary_Dia")
    Call<ConsignmentSuppDataReturn> getSuppSummaryDiaDataConsignment(@Query("ip") String ip,
                                                                     @Query("database") String database, @Query("branch_id")int branch_id);

    /**
     * Identical in parameters and return model to getSuppBalanceData and differs only in its path.
     * Choosing the wrong method of the pair still compiles and parses, but returns the other
     * ledger.
     */
    @GET("Dorrora_HR_WebService.asmx/getSuppConsignmentBalance")
    Call<SuppBalanceReturn> getConsignmentSuppBalanceData(@Query("ip") String ip,
                                                          @Query("database") String database ,
                                                          @Query("branch_filter")int branch_filter,
                                                          @Query("branch_id")int branch_id,
                                                          @Query("period_filter")int period_filter,
                                                          @Query("from")String from,
                                                          @Query("to")String to,
                                                          @Query("supp_code1_filter")int supp_code1_filter,
                                                          @Query("supp_id1")int supp_id1,
                                                          @Query("supp_id2")int supp_id2,
                                                          @Query("supp_code2_filter")int supp_code2_filter,
                                                          @Query("supp_id")int supp_id,
                                                          @Query("supp_grp_filter")int supp_grp_filter,
                                                          @Query("supp_grb_id")int supp_grb_id,
                                                          @Query("currency")int currency,
                                                          @Query("page")int page);

    /**
     * Branch-scoped dialog data for the deficiencies report. Its groups, kinds, companies and
     * suppliers feed the filter pairs of getCategoriesDeficiencies.
     */
    @GET("Dorrora_HR_WebService.asmx/getAllDeficienciesDialog")
    Call<CategoryDeficienciesDialogReturn> getCategoryDificienciesDialog(@Query("ip") String ip,
                                                                         @Query("database") String database,
                                                                         @Query("branch_id") int branch_id);

    /**
     * Returns SuppDataReturn like getSuppBalanceDia but from the consignment operation, so both
     * supplier dialogs share one parsed model.
     */
    @GET("Dorrora_HR_WebService.asmx/getSupp_Balance_Dia_In_Consignment")
    Call<SuppDataReturn> getSuppBalanceDiaDataConsignment(@Query("ip") String ip,
                                                          @Query("database") String database, @Query("branch_id") int branch_id);

    /**
     * Unfiltered group list, needing only the connection pair. Group ids from it are candidates
     * for the cate_group_id filter in the deficiencies report.
     */
    @GET("Dorrora_HR_WebService.asmx/getKindGroup")
    Call<KindGroupReturn> getKindgroup(@Query("ip") String ip,
                                       @Query("database") String database);

    /**
     * Unfiltered producing-company list. Its ids are what produce_com_id in
     * getCategoriesDeficiencies takes.
     */
    @GET("Dorrora_HR_WebService.asmx/getProduceCompany")
    Call<ProduceCompanyReturn> getProduceCompany(@Query("ip") String ip,
                                              @Query("database") String database );

    /**
     * Unfiltered kind list. Its ids feed cate_kind_id in the deficiencies report and kind_id in
     * getUnitesData below.
     */
    @GET("Dorrora_HR_WebService.asmx/getCategoryKind")
    Call<CategoryKindReturn> getCategoryKind(@Query("ip") String ip,
                                             @Query("database") String database );

    /**
     * Units are fetched per kind_id, so a caller must have a kind chosen first, typically from
     * getCategoryKind.
     */
    @GET("Dorrora_HR_WebService.asmx/getUnites")
    Call<UniteDataReturn> getUnitesData(@Query("ip") String ip,
                                        @Query("database") String database,@Query("kind_id")int kind_id );

    //invoice/////////////////////////////////////////////////////////////////////////////


    @FormUrlEncoded
    @POST("Dorrora_HR_WebService.asmx/saveMyInvoice")
    Call<InvoiceResultReturn> getInvoiceResult (@Field("ip") String ip,
                                                @Field("database") String database ,
                                                @Field("IsNew") boolean IsNew,
                                                @Field("storedelete") boolean storedelete,
                                                @Field("IsUpdated") boolean IsUpdated,
                                                @Field("InvoiceType") String InvoiceType,
                                                @Field("Invoice_Header") String Invoice_Header,
                                                @Field("Invoice_payment") String Invoice_payment,
                                                @Field("_Invoice_Entry") String _Invoice_Entry);

    /**
     * Unprefixed invoice number. It shares InvoiceNumReturn with the prefixed variant below, so
     * the same parsing serves both.
     */
    @GET("Dorrora_HR_WebService.asmx/getInvoiceNum")
    Call<InvoiceNumReturn> getInvoiceNum(@Query("ip") String ip,
                                         @Query("database") String database);

    /**
     * The key is custid, all lower case, unlike cust_id elsewhere. A customer id of 0 is still
     * sent, because the parameter is a primitive int.
     */
    @GET("Dorrora_HR_WebService.asmx/getInvoiceNumWithPrefix")
    Call<InvoiceNumReturn> getInvoiceNumWithPrefix(@Query("ip") String ip,
                                                   @Query("database") String database,@Query("custid") int custid);

    //Simple Notification/////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/CheckNotificationData")
    Call<SimpleNotificationReturn> getSimpleNotificationData(@Query("ip") String serverUrl,
                                                             @Query("database") String database);

    /**
     * Paged simple item list keyed by store_id. Its parameters match getCategoryDataInvoice, but
     * the path and the return model differ.
     */
    @GET("Dorrora_HR_WebService.asmx/getSimpleCategoryData")
    Call<SimpleCategoryDataReturn> getSimpleCategoryData(@Query("ip") String ip,
                                                         @Query("database") String database, @Query("store_id") int store_id,
                                                         @Query("page") int page);

    /**
     * Shares its path and key set with getSimpleSuppData below. The kind string the caller passes
     * is what tells the server which list to return, while the Java method only decides which
     * model the body is parsed into.
     */
    @GET("Dorrora_HR_WebService.asmx/getSimpleCustomerSupplier")
    Call<SimpleCustReturn> getSimpleCustData(@Query("ip") String ip,
                                             @Query("database") String database,
                                             @Query("branch_id") int branch_id,
                                             @Query("kind") String kind,
                                             @Query("page") int page);

    /**
     * Same server operation as getSimpleCustData. Passing the wrong kind here would parse one
     * party list into the other party's model, so kind and method must be chosen together.
     */
    @GET("Dorrora_HR_WebService.asmx/getSimpleCustomerSupplier")
    Call<SimpleSuppReturn> getSimpleSuppData(@Query("ip") String ip,
                                             @Query("database") String database,
                                             @Query("branch_id") int branch_id,
                                             @Query("kind") String kind,
                                             @Query("page") int page);

    //Detailed Notification/////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/getExpirationCategories")
    Call<DetailedNotificationReturn> getDetailedExpirationCategoriesData(@Query("ip") String ip,
                                                                         @Query("database") String database,
                                                                         @Query("branch_id") int branch_id,
                                                                         @Query("categories_id") String categories_id,
                                                                         @Query("page") int page);

    /**
     * Query keys, not Java parameter names, decide what goes out: the argument named database is
     * sent as ip and the one named serverUrl is sent as database. Callers must pass the connection
     * values in ip-then-database order, as for every other method. categories_id is a free string
     * passed through unchanged.
     */
    @GET("Dorrora_HR_WebService.asmx/getMaximum")
    Call<DetailedNotificationReturn> getDetailedMaximumCategoriesData(@Query("ip") String database,
                                                                      @Query("database") String serverUrl,
                                                                      @Query("branch_id") int branch_id,
                                                                      @Query("categories_id") String categories_id,
                                                                      @Query("page") int page);

    /**
     * Same argument layout as getDetailedMaximumCategoriesData, with ip passed first even though
     * the Java name says database. The response model is the shared DetailedNotificationReturn.
     */
    @GET("Dorrora_HR_WebService.asmx/getMinimum")
    Call<DetailedNotificationReturn> getDetailedMinimumCategoriesData(@Query("ip") String database,
                                                                      @Query("database") String serverUrl,
                                                                      @Query("branch_id") int branch_id,
                                                                      @Query("categories_id") String categories_id,
                                                                      @Query("page") int page);

    /**
     * Same five-argument shape and swapped Java names as the two methods above: pass the ip value
     * first and the database value second.
     */
    @GET("Dorrora_HR_WebService.asmx/getNegativeBalance")
    Call<DetailedNotificationReturn> getDetailedNegativeBalanceCategoriesData(@Query("ip") String database,
                                                                              @Query("database") String serverUrl,
                                                                              @Query("branch_id") int branch_id,
                                                                              @Query("categories_id") String categories_id,
                                                                              @Query("page") int page);

    /**
     * The last of four notification queries with the same swapped Java names. Only the path
     * differs among them, so all four parse into one DetailedNotificationReturn model.
     */
    @GET("Dorrora_HR_WebService.asmx/getRecession")
    Call<DetailedNotificationReturn> getDetailedRecessionCategoriesData(@Query("ip") String database,
                                                                        @Query("database") String serverUrl,
                                                                        @Query("branch_id") int branch_id,
                                                                        @Query("categories_id") String categories_id,
                                                                        @Query("page") int page);

    //Report/////////////////////////////////////////////////////////////////////////////

    @GET("Dorrora_HR_WebService.asmx/getCategorycauselosses")
    Call<CategoryCauseLossesReturn> getCategoryCauseLosses(@Query("ip") String ip,
                                                           @Query("database") String database,
                                                           @Query("branch_id") int branch_id,
                                                           @Query("from") String from,
                                                           @Query("to") String to, @Query("page") int page);

    //Detailed Category//////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/getDetailedCategoryInvoiceProfit")
    Call<DetailedCategoryProfitReturn> getDetailedCategoryInvoiceProfit(@Query("ip") String ip,
                                                                        @Query("database") String database,
                                                                        @Query("category_id") int category_id,
                                                                        @Query("from") String from,
                                                                        @Query("to") String to, @Query("page") int page, @Query("lang") String lang);

    /**
     * Paged monthly sales for one category between from and to. Unlike the invoice-profit and
     * transaction variants, it sends no lang key.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCategoryMonthSales")
    Call<DetailedCategoryMonthSaleReturn> getDetailedCatgeoryMonthSaleData(@Query("ip") String ip,
                                                                           @Query("database") String database, @Query("category_id") int category_id,
                                                                           @Query("from") String from,
                                                                           @Query("to") String to, @Query("page") int page);

    /**
     * Parses into the same DetailedCategoryProfitReturn model as getDetailedCategoryInvoiceProfit,
     * but it takes no lang argument and hits the per-customer profit operation instead.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCategoryCustProfit")
    Call<DetailedCategoryProfitReturn> getDetailedCategoryCustomerProfit(@Query("ip") String ip,
                                                                         @Query("database") String database,
                                                                         @Query("category_id") int category_id,
                                                                         @Query("from") String from,
                                                                         @Query("to") String to,
                                                                         @Query("page") int page);

    /**
     * One of the few detailed calls that also sends lang. A null lang would leave the key off
     * entirely, because Retrofit drops null query values.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCategoryTransations")
    Call<DetailedMonthTransitionReturn> getDetailedCategoryMonthTransactionData(@Query("ip") String ip,
                                                                                @Query("database") String database,
                                                                                @Query("category_id") int category_id,
                                                                                @Query("from") String from,
                                                                                @Query("to") String to,
                                                                                @Query("page") int page,
                                                                                @Query("lang") String lang);

    /**
     * Monthly purchase counterpart of getDetailedCatgeoryMonthSaleData, with identical arguments
     * and its own model.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCategoryMonthPurchase")
    Call<DetailedCategoryPurchaseMonthReturn> getDetailedCategoryMonthPurchaseData(@Query("ip") String ip,
                                                                                   @Query("database") String database, @Query("category_id") int category_id,
                                                                                   @Query("from") String from,
                                                                                   @Query("to") String to, @Query("page") int page);

    //Detailed Customer///////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerinstallments")
    Call<DetailedCustomerReturn> getDetailedCustomerInstallments(@Query("ip") String ip,
                                                                 @Query("database") String database, @Query("branch_id") int branch_id,
                                                                 @Query("customer_id") int customer_id, @Query("from") String from,
                                                                 @Query("to") String to, @Query("page") int page);

    /**
     * All customer detail calls share DetailedCustomerReturn and a branch, customer, date-range
     * and page signature. Only the path selects which list fills the model, here refund invoices.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerRefundInvoice")
    Call<DetailedCustomerReturn> getDetailedCustomerRefundInvoices(@Query("ip") String ip,
                                                                   @Query("database") String database, @Query("branch_id") int branch_id,
                                                                   @Query("customer_id") int customer_id, @Query("from") String from,
                                                                   @Query("to") String to, @Query("page") int page);

    /**
     * The only customer detail call that adds lang, sent as the last query key after page.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerInvoiceProfit")
    Call<DetailedCustomerReturn> getDetailedCustomerInvoiceProfit(@Query("ip") String ip,
                                                                  @Query("database") String database, @Query("branch_id") int branch_id,
                                                                  @Query("customer_id") int customer_id, @Query("from") String from,
                                                                  @Query("to") String to, @Query("page") int page, @Query("lang") String lang);

    /**
     * Per-category profit for one customer, with the same signature and model as the other
     * customer detail calls.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerCategoryProfit")
    Call<DetailedCustomerReturn> getDetailedCustomerCategoryProfit(@Query("ip") String ip,
                                                                   @Query("database") String database, @Query("branch_id") int branch_id,
                                                                   @Query("customer_id") int customer_id, @Query("from") String from,
                                                                   @Query("to") String to, @Query("page") int page);

    /**
     * Outstanding invoices for one customer in the date range, paged like the rest of this group.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerOutstandingInvoice")
    Call<DetailedCustomerReturn> getDetailedCustomerOutstandingInvoices(@Query("ip") String ip,
                                                                        @Query("database") String database, @Query("branch_id") int branch_id,
                                                                        @Query("customer_id") int customer_id, @Query("from") String from,
                                                                        @Query("to") String to, @Query("page") int page);

    /**
     * The server path is spelled getDetailedCustomerReciepts, and that spelling is what is
     * requested, whatever the Java method is called.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerReciepts")
    Call<DetailedCustomerReturn> getDetailedCustomerReceipts(@Query("ip") String ip,
                                                             @Query("database") String database, @Query("branch_id") int branch_id,
                                                             @Query("customer_id") int customer_id, @Query("from") String from,
                                                             @Query("to") String to, @Query("page") int page);

    /**
     * Categories sold to the customer. The path is getDetailedCustomerSoldCategory, while the Java
     * name getDetaildCustomerCategories differs from it.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerSoldCategory")
    Call<DetailedCustomerReturn> getDetaildCustomerCategories(@Query("ip") String ip,
                                                              @Query("database") String database, @Query("branch_id") int branch_id,
                                                              @Query("customer_id") int customer_id, @Query("from") String from,
                                                              @Query("to") String to, @Query("page") int page);

    /**
     * The sales-invoice list for one customer, the last of the customer detail calls that share
     * DetailedCustomerReturn.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedCustomerSalesInvoice")
    Call<DetailedCustomerReturn> getDetailedCustomerSalesInvoices(@Query("ip") String ip,
                                                                  @Query("database") String database, @Query("branch_id") int branch_id,
                                                                  @Query("customer_id") int customer_id, @Query("from") String from,
                                                                  @Query("to") String to, @Query("page") int page);

    //Detailed Supplier//////////////////////////////////////////////////////////////////
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppinstallments")
    Call<DetailedSuppRetrun> getDetailedSuppInstallments(@Query("ip") String ip,
                                                         @Query("database") String database, @Query("branch_id") int branch_id,
                                                         @Query("supp_id") int supp_id, @Query("from") String from,
                                                         @Query("to") String to, @Query("page") int page);

    /**
     * Supplier detail calls share DetailedSuppRetrun and use supp_id in place of customer_id. This
     * one lists payable invoices.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppPayableInvoice")
    Call<DetailedSuppRetrun> getDetailedSuppPayableInvoice(@Query("ip") String ip,
                                                           @Query("database") String database, @Query("branch_id") int branch_id,
                                                           @Query("supp_id") int supp_id, @Query("from") String from,
                                                           @Query("to") String to, @Query("page") int page);

    /**
     * Refund invoices for one supplier, with the same signature and shared model as the other
     * supplier detail calls.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppRefundInvoice")
    Call<DetailedSuppRetrun> getDetailedSuppRefundInvoice(@Query("ip") String ip,
                                                          @Query("database") String database, @Query("branch_id") int branch_id,
                                                          @Query("supp_id") int supp_id, @Query("from") String from,
                                                          @Query("to") String to, @Query("page") int page);

    /**
     * Purchased categories per supplier. The path is getDetailedSuppPurchasedCategory, while the
     * Java method is named getDetailedSuppCategoriesData.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppPurchasedCategory")
    Call<DetailedSuppRetrun> getDetailedSuppCategoriesData(@Query("ip") String ip,
                                                           @Query("database") String database, @Query("branch_id") int branch_id,
                                                           @Query("supp_id") int supp_id, @Query("from") String from,
                                                           @Query("to") String to, @Query("page") int page);

    /**
     * The path keeps the spelling Reciepts, matching the customer counterpart; that exact string
     * is what the server receives.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppReciepts")
    Call<DetailedSuppRetrun> getDetailedSuppReceipts(@Query("ip") String ip,
                                                     @Query("database") String database, @Query("branch_id") int branch_id,
                                                     @Query("supp_id") int supp_id, @Query("from") String from,
                                                     @Query("to") String to, @Query("page") int page);

    /**
     * Purchase invoices for one supplier, the last of the calls parsed into DetailedSuppRetrun.
     */
    @GET("Dorrora_HR_WebService.asmx/getDetailedSuppPurchaseInvoice")
    Call<DetailedSuppRetrun> getDetailedSuppPurchaseInvoice(@Query("ip") String ip,
                                                            @Query("database") String database,
                                                            @Query("branch_id") int branch_id,
                                                            @Query("supp_id") int supp_id,
                                                            @Query("from") String from,
                                                            @Query("to") String to, @Query("page") int page);

    /**
     * Each *_filter key is paired with an id or value key, and every one is a primitive int, so
     * all eighteen arguments are always sent, with 0 for any the caller leaves at its default.
     * cate_last_trans stands alone with no partner value. The report is scoped by store_id, not
     * branch.
     */
    @GET("Dorrora_HR_WebService.asmx/getCategoriesDeficiencies")
    Call<CategoriesDeficienciesReturn> getCategoriesDeficiencies(@Query("ip") String ip,
                                                                 @Query("database") String database,
                                                                 @Query("store_id") int store_id,
                                                                 @Query("cate_no_balance_filter") int cate_no_balance_filter,
                                                                 @Query("deficiencies_cate_filter") int deficiencies_cate_filter,
                                                                 @Query("produce_com_filter") int produce_com_filter,
                                                                 @Query("produce_com_id") int produce_com_id,
                                                                 @Query("supp_filter") int supp_filter,
                                                                 @Query("supp_id") int supp_id,
                                                                 @Query("cate_group_filter") int cate_group_filter,
                                                                 @Query("cate_group_id") int cate_group_id,
                                                                 @Query("cate_kind_filter") int cate_kind_filter,
                                                                 @Query("cate_kind_id") int cate_kind_id,
                                                                 @Query("cate_balance_filter") int cate_balance_filter,
                                                                 @Query("cate_balance_value") int cate_balance_value,
                                                                 @Query("cate_last_trans") int cate_last_trans,
                                                                 @Query("from") String from,
                                                                 @Query("to") String to,
                                                                 @Query("page") int page);

    /**
     * Paged total profit per category for a branch and date range. Row-level detail for one
     * category comes from getCategoryProfitTransaction.
     */
    @GET("Dorrora_HR_WebService.asmx/getTotalCategoriesProfits")
    Call<TotalCategoriesProfitReturn> getTotalCategoriesProfit(@Query("ip") String ip,
                                                               @Query("database") String database,
                                                               @Query("branch_id") int branch_id,
                                                               @Query("from") String from,
                                                               @Query("to") String to,
                                                               @Query("page") int page);

    /**
     * Paged total profit per customer. Row-level detail for one customer comes from
     * getCustomerProfitTrans.
     */
    @GET("Dorrora_HR_WebService.asmx/getTotalCustomerProfit")
    Call<TotalCustomersProfitReturn> getTotalCustomersProfit(@Query("ip") String ip,
                                                             @Query("database") String database,
                                                             @Query("branch_id") int branch_id,
                                                             @Query("from") String from,
                                                             @Query("to") String to,
                                                             @Query("page") int page);

    /**
     * The path is spelled getCustomerCauseLoses with a single s, and that is the operation
     * requested. It has the same branch, date and page shape as the total-profit calls.
     */
    @GET("Dorrora_HR_WebService.asmx/getCustomerCauseLoses")
    Call<CustomerCauseLossesReturn> getCustomersCauseLosses(@Query("ip") String ip,
                                                            @Query("database") String database,
                                                            @Query("branch_id") int branch_id,
                                                            @Query("from") String from,
                                                            @Query("to") String to,
                                                            @Query("page") int page);

    /**
     * Keyed by category_id, with no branch argument, and report_name passed as a free string
     * before the date range.
     */
    @GET("Dorrora_HR_WebService.asmx/getCategoryTrans")
    Call<Category_Trans_Return> getCategoryTrans(@Query("ip") String ip,
                                                 @Query("database") String database,
                                                 @Query("category_id") int category_id,
                                                 @Query("report_name") String report_name,
                                                 @Query("from") String from,
                                                 @Query("to") String to,
                                                 @Query("page") int page);

    /**
     * Same eight arguments and order as getAccountTrans but a different path and model, returning
     * totals rather than individual movements.
     */
    @GET("Dorrora_HR_WebService.asmx/getTotalAccountTrans")
    Call<TotalAccountTransReturn> getTotalAccountTrans(@Query("ip") String ip,
                                                       @Query("database") String database,
                                                       @Query("branch_id") int branch_id,
                                                       @Query("account_id") int account_id,
                                                       @Query("from") String from,
                                                       @Query("to") String to,
                                                       @Query("report_name") String report_name,
                                                       @Query("page") int page);
    //revenueTrans

    @GET("Dorrora_HR_WebService.asmx/getRevenueTrans")
    Call<RevenueTransReturn> getRevenueTrans(@Query("ip") String ip,
                                             @Query("database") String database,
                                             @Query("branch_id") int branch_id,
                                             @Query("from") String from,
                                             @Query("to") String to,
                                             @Query("report_name") String report_name,
                                             @Query("page") int page);

    /**
     * One of a family of branch-scoped transaction reports sharing the argument order ip,
     * database, branch_id, from, to, report_name, page. Only the path and model vary across the
     * family.
     */
    @GET("Dorrora_HR_WebService.asmx/getExpensesTrans")
    Call<ExpensesTransReturn> getExpensesTrans(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("report_name") String report_name,
                                               @Query("page") int page);

    /**
     * The payments member of that report family. The path is getPaymentTrans in the singular,
     * while the Java name is plural.
     */
    @GET("Dorrora_HR_WebService.asmx/getPaymentTrans")
    Call<PaymentsTransReturn> getPaymentsTrans(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("report_name") String report_name,
                                               @Query("page") int page);

    /**
     * The purchase member of the transaction-report family, with an identical argument order.
     */
    @GET("Dorrora_HR_WebService.asmx/getPurchaseTrans")
    Call<PurchaseTransReturn> getPurchaseTrans(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("report_name") String report_name,
                                               @Query("page") int page);

    /**
     * The sales member of the transaction-report family, with an identical argument order.
     */
    @GET("Dorrora_HR_WebService.asmx/getSaleTrans")
    Call<SaleTransReturn> getSaleTrans(@Query("ip") String ip,
                                       @Query("database") String database,
                                       @Query("branch_id") int branch_id,
                                       @Query("from") String from,
                                       @Query("to") String to,
                                       @Query("report_name") String report_name,
                                       @Query("page") int page);

    /**
     * Adds treasure_id between branch_id and the date range, so it is the one report in this
     * family that also needs an id alongside the branch.
     */
    @GET("Dorrora_HR_WebService.asmx/getTreasureTrans")
    Call<TreasureTransReturn> getTreasureTrans(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("treasure_id") int treasure_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("report_name") String report_name,
                                               @Query("page") int page);

    /////expireCategories
    @GET("Dorrora_HR_WebService.asmx/getCategoriesaboutExpire")
    Call<CategoriesAboutExpireReturn> getCategoriesaboutExpire(@Query("ip") String ip,
                                                               @Query("database") String database,
                                                               @Query("store_id") int branch_id,
                                                               @Query("from") String from,
                                                               @Query("first_period") String first_period,
                                                               @Query("second_period") String second_period,
                                                               @Query("third_period") String third_period,
                                                               @Query("fourth_period") String fourth_period,
                                                               @Query("page") int page);

    //LateInstallmentReturn
    @GET("Dorrora_HR_WebService.asmx/getLateInstallment")
    Call<LateInstallmentReturn> getLateInstallments(@Query("ip") String ip,
                                                    @Query("database") String database,
                                                    @Query("branch_id") int branch_id,
                                                    @Query("until_date") String until_date,
                                                    @Query("page") int page);

    //DebtCollectionReview

    @GET("Dorrora_HR_WebService.asmx/getDebtCollectionReview")
    Call<DebtCollectionReviewReturn> getDebtCollectionReview(@Query("ip") String ip,
                                                             @Query("database") String database,
                                                             @Query("branch_id") int branch_id,
                                                             @Query("from") String from,
                                                             @Query("to") String to,
                                                             @Query("page") int page);

    /**
     * Invoice reviews take both branch_id and store_id before the date range. Both are primitive
     * ints, so both are always sent.
     */
    @GET("Dorrora_HR_WebService.asmx/getPurchaseInvoiceReview")
    Call<PurchaseInvoiceReviewReturn> getPurchaseInvoiceReview(@Query("ip") String ip,
                                                               @Query("database") String database,
                                                               @Query("branch_id") int branch_id,
                                                               @Query("store_id") int store_id,
                                                               @Query("from") String from,
                                                               @Query("to") String to,
                                                               @Query("page") int page);

    /**
     * Same branch, store, date and page signature as the purchase review, pointed at refunded
     * purchases.
     */
    @GET("Dorrora_HR_WebService.asmx/getRefundPurchaseInvoiceReview")
    Call<RefundPurchaseInvoiceReviewReturn> getRefundPurchaseInvoiceReview(@Query("ip") String ip,
                                                                           @Query("database") String database,
                                                                           @Query("branch_id") int branch_id,
                                                                           @Query("store_id") int store_id,
                                                                           @Query("from") String from,
                                                                           @Query("to") String to,
                                                                           @Query("page") int page);

    /**
     * Sales counterpart of the purchase review, with an identical argument layout.
     */
    @GET("Dorrora_HR_WebService.asmx/getSaleInvoiceReview")
    Call<SaleInvoiceReviewReturn> getSaleInvoiceReview(@Query("ip") String ip,
                                                       @Query("database") String database,
                                                       @Query("branch_id") int branch_id,
                                                       @Query("store_id") int store_id,
                                                       @Query("from") String from,
                                                       @Query("to") String to,
                                                       @Query("page") int page);

    /**
     * Refunded-sales counterpart, with the same layout as the other three invoice reviews.
     */
    @GET("Dorrora_HR_WebService.asmx/getRefundSaleInvoiceReview")
    Call<RefundSaleInvoiceReviewReturn> getRefundSaleInvoiceReview(@Query("ip") String ip,
                                                                   @Query("database") String database,
                                                                   @Query("branch_id") int branch_id,
                                                                   @Query("store_id") int store_id,
                                                                   @Query("from") String from,
                                                                   @Query("to") String to,
                                                                   @Query("page") int page);

    /**
     * Unlike the invoice reviews above, this takes no store_id, only branch, dates and page.
     */
    @GET("Dorrora_HR_WebService.asmx/getInvoicePaymentReview")
    Call<InvoicePaymentReviewReturn> getInvoicePaymentReview(@Query("ip") String ip,
                                                             @Query("database") String database,
                                                             @Query("branch_id") int branch_id,
                                                             @Query("from") String from,
                                                             @Query("to") String to,
                                                             @Query("page") int page);

    /**
     * Expense review, shaped like getInvoicePaymentReview: branch, from, to, page.
     */
    @GET("Dorrora_HR_WebService.asmx/getExpensesReview")
    Call<ExpensesReviewReturn> getExpensesReview(@Query("ip") String ip,
                                                 @Query("database") String database,
                                                 @Query("branch_id") int branch_id,
                                                 @Query("from") String from,
                                                 @Query("to") String to,
                                                 @Query("page") int page);

    /**
     * Revenue review with the same four arguments as the expense review.
     */
    @GET("Dorrora_HR_WebService.asmx/getRevenueReview")
    Call<RevenueReviewReturn> getRevenueReview(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("page") int page);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL, unlike the relative paths elsewhere. The keys BranchID, From, To
     * and ReportName are capitalised here, differing from the branch_id/from/to keys used by the
     * other reports.
     */
    @GET("/Dorrora_HR_WebService.asmx/getNetPurchaseAll")
    Call<NetPurchaseReturn> getNetPurchase(@Query("ip") String ip,
                                           @Query("database") String database,
                                           @Query("BranchID") int BranchID,
                                           @Query("From") String from,
                                           @Query("To") String to,
                                           @Query("ReportName") String ReportName,
                                           @Query("page") int page);

    /**
     * Same root-relative path resolution and capitalised keys as getNetPurchase. Changing the base
     * URL to include a path prefix would affect these two calls differently from all the others.
     */
    @GET("/Dorrora_HR_WebService.asmx/getNetSalesAll")
    Call<NetSaleReturn> getNetsales(@Query("ip") String ip,
                                    @Query("database") String database,
                                    @Query("BranchID") int BranchID,
                                    @Query("From") String from,
                                    @Query("To") String to,
                                    @Query("ReportName") String ReportName,
                                    @Query("page") int page);

    /**
     * Per-transaction profit rows for one category over a date range. It takes no branch argument.
     */
    @GET("Dorrora_HR_WebService.asmx/getCategoryProfitTransaction")
    Call<CategoryProfitTransactionReturn> getCategoryProfitTransaction(@Query("ip") String ip,
                                                                       @Query("database") String database,
                                                                       @Query("category_id") int category_id,
                                                                       @Query("from") String from,
                                                                       @Query("to") String to,
                                                                       @Query("page") int page);

    /**
     * Has no date range, only branch and page, so the result depends on the server's own notion of
     * what is currently payable.
     */
    @GET("Dorrora_HR_WebService.asmx/getTotalPayableInstallments")
    Call<Total_Payable_Installments_Return> getTotalPayableInstallments(@Query("ip") String ip,
                                                                        @Query("database") String database,
                                                                        @Query("branch_id") int branch_id,
                                                                        @Query("page") int page);

    /**
     * The key is cust_id here, whereas the customer detail calls use customer_id. It also takes no
     * branch argument.
     */
    @GET("Dorrora_HR_WebService.asmx/getCustomerProfitTransaction")
    Call<CustomerProfitTransReturn> getCustomerProfitTrans(@Query("ip") String ip,
                                                           @Query("database") String database,
                                                           @Query("cust_id") int cust_id,
                                                           @Query("from") String from,
                                                           @Query("to") String to,
                                                           @Query("page") int page);

    /**
     * The Java parameter ReportName is sent under the lower-case key report_name, as in the other
     * transaction reports and unlike getNetPurchase.
     */
    @GET("Dorrora_HR_WebService.asmx/getCollectiveTrans")
    Call<CollectiveTransReturn> getCollectiveTrans(@Query("ip") String ip,
                                                   @Query("database") String database,
                                                   @Query("branch_id") int branch_id,
                                                   @Query("from") String from,
                                                   @Query("to") String to,
                                                   @Query("report_name") String ReportName,
                                                   @Query("page") int page);
    //cust&supp
    @GET("Dorrora_HR_WebService.asmx/getCustSuppTrans")
    Call<CustSuppTransReturn> getCustSuppTrans(@Query("ip") String ip,
                                               @Query("database") String database,
                                               @Query("branch_id") int branch_id,
                                               @Query("cust_supp_id") int cust_supp_id,
                                               @Query("from") String from,
                                               @Query("to") String to,
                                               @Query("report_name") String ReportName,
                                               @Query("page") int page);

    /**
     * Paged consignment sales for a branch and date range, with no supplier filter.
     */
    @GET("Dorrora_HR_WebService.asmx/getConsignmentSalesReport")
    Call<ConsignmentSalesReturn> getConsignmentSalesData(@Query("ip") String ip,
                                                         @Query("database") String database,
                                                         @Query("branch_id") int branch_id,
                                                         @Query("from") String from,
                                                         @Query("to") String to,
                                                         @Query("page") int page);

    /**
     * Per-supplier consignment summary; supp_id sits between branch_id and the date range.
     */
    @GET("Dorrora_HR_WebService.asmx/getConsignmentSuppSummary")
    Call<ConsignmentSuppSummaryReturn> getConsignmentSuppSummaryData(@Query("ip") String ip,
                                                                     @Query("database") String database,
                                                                     @Query("branch_id") int branch_id,
                                                                     @Query("supp_id") int supp_id,
                                                                     @Query("from") String from,
                                                                     @Query("to") String to,
                                                                     @Query("page") int page);

    /**
     * id, from_value and to_value are doubles, so whole numbers go out with a trailing .0, for
     * example 5 becomes 5.0. The addresse key keeps that spelling. unit, sort and filter_val are
     * ints passed straight through, their meaning set by the server.
     */
    @GET("Dorrora_HR_WebService.asmx/getStoreInventory")
    Call<StoreTransStoreInventoryReturn> getStoreInventory(@Query("ip") String ip,
                                                           @Query("database") String database,
                                                           @Query("store_id") int store_id,
                                                           @Query("unit") int unit,
                                                           @Query("sort") int sort,
                                                           @Query("filter_val") int filter_val,
                                                           @Query("id") double id,
                                                           @Query("from_value") double from_value,
                                                           @Query("to_value") double to_value,
                                                           @Query("addresse") String addresse,
                                                           @Query("page") int page);
    //end cust&supp

    @GET("Dorrora_HR_WebService.asmx/getStoreTrans")
    Call<StoreTransStoreInventoryReturn> getStoreTrans(@Query("ip") String ip,
                                                       @Query("database") String database,
                                                       @Query("store_id") int BranchID,
                                                       @Query("from") String From,
                                                       @Query("to") String To,
                                                       @Query("unit") int unit,
                                                       @Query("sort") int sort,
                                                       @Query("filter_val") int filter_val,
                                                       @Query("id") double id,
                                                       @Query("from_value") double from_value,
                                                       @Query("to_value") double to_value,
                                                       @Query("addresse") String addresse,
                                                       @Query("page") int page);

    /**
     * Has no page parameter, so the whole statistics result comes back in one response for the
     * category and date range.
     */
    @GET("Dorrora_HR_WebService.asmx/getStatisticsCategoryData")
    Call<StatisticsCategoryReturn> getStatisticCatgeoryData(@Query("ip") String ip,
                                                            @Query("database") String database,
                                                            @Query("category_id") int category_id,
                                                            @Query("from") String from,
                                                            @Query("to") String to);

    /**
     * Takes two separate date ranges, from/to and installment_from/installment_to, each pair
     * passed as raw strings.
     */
    @GET("Dorrora_HR_WebService.asmx/getStatisticsCustomerData")
    Call<StatisticCustReturn> getStatisticCustomerData(@Query("ip") String ip,
                                                       @Query("database") String database,
                                                       @Query("branch_id") int branch_id,
                                                       @Query("customer_id") int customer_id,
                                                       @Query("from") String from,
                                                       @Query("to") String to,
                                                       @Query("installment_from") String installment_from,
                                                       @Query("installment_to") String installment_to);

    /**
     * Supplier twin of the customer statistics call, with the same two date ranges and no paging.
     */
    @GET("Dorrora_HR_WebService.asmx/getStatisticsSuppData")
    Call<StatisticSuppReturn> getStatisticSuppData(@Query("ip") String ip,
                                                   @Query("database") String database,
                                                   @Query("branch_id") int branch_id,
                                                   @Query("supp_id") int supp_id,
                                                   @Query("from") String from,
                                                   @Query("to") String to,
                                                   @Query("installment_from") String installment_from,
                                                   @Query("installment_to") String installment_to);

    /**
     * Sends only the connection pair, with serverUrl going out under the key ip as in the verify
     * call. The Java name getALlDate has an odd capital L, but the path getCompanyAllDate is what
     * the server sees.
     */
    @GET("Dorrora_HR_WebService.asmx/getCompanyAllDate")
    Call<DateReturn> getALlDate(@Query("ip") String serverUrl,
                                @Query("database") String database);


}
