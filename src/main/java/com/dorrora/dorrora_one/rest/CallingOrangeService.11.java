package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashZemamDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.InvoicePaymentResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.ReceivableDealingReturn;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.model.contract.ContractDataReturn;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportreturn.NetPurchaseReturn;
import com.dorrora.dorrora_one.model.reportreturn.NetSaleReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps each backend request in an asynchronous Retrofit call and reports every outcome through
 * passDataInterface with one of three status strings: "success", "unsuccess" or "failed". For each
 * request type, the list from the last successful response is kept in a field on this instance.
 */
public class CallingOrangeService {

    DorroraOneInterface dorroraOne_interface;

    PassDataInterface passDataInterface;
    ArrayList<CashZemamData>cashZemamData;
    /**
     * Public and static so another screen can cancel the request in flight. Each new request
     * replaces the reference, so only the most recent call of this type can be reached and
     * cancelled.
     */
    public static Call<CashZemamDataReturn> cashZemamDataReturnCall;
    Retrofit retrofit;
    /**
     * A non-success or failure report passes whatever list this instance already holds. That is
     * the one from an earlier success, or null if this request type has never succeeded here.
     */
    public void getCashZemamData(String ip,String db, int branch_id,int page){

        // A client and service proxy are built on every request, so each method depends only on
        // its own arguments.
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashZemamDataReturnCall = dorroraOne_interface.getCashZemamData(ip,db,branch_id,page);
        // enqueue returns at once, and the result arrives later through the callback. On Android,
        // Retrofit runs that callback on the main thread.
        cashZemamDataReturnCall.enqueue(new Callback<CashZemamDataReturn>() {
            @Override
            public void onResponse(Call<CashZemamDataReturn> call, Response<CashZemamDataReturn> response) {
                // Cancelling a Retrofit call can still reach onResponse or onFailure. This check
                // keeps a cancelled request from reporting anything.
                if(!call.isCanceled()){
                    // isSuccessful means an HTTP status from 200 to 299. Any other status comes
                    // here as a response and is reported as "unsuccess", not "failed".
                    if(response.isSuccessful()){
                        CashZemamDataReturn czdr = response.body();
                        // The field is overwritten before the report. Later "unsuccess" or
                        // "failed" reports for this request type then carry this list.
                        cashZemamData = czdr.getZemam_data();
                        passDataInterface.passCashZemamData(cashZemamData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashZemamData(cashZemamData, "unsuccess");

                        }
                    }
                }
            }

            // Reached on network errors, errors while converting the body, and cancellation. Only
            // the last of these is filtered out, by the isCanceled check.
            @Override
            public void onFailure(Call<CashZemamDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    // "failed" means no HTTP response was handled, as opposed to "unsuccess",
                    // which means a response with a non-2xx status.
                    passDataInterface.passCashZemamData(cashZemamData, "failed");
                }
            }
        });
    }

    /**
     * Holds the last successful result of getCashReceivedNum and is sent again on later
     * non-success reports.
     */
    ArrayList<CashReceivedNumModel>cashReceivedNumModel;
    public static Call<CashReceivedNumReturn>cashReceivedNumReturnCall;
    /**
     * Takes only ip and db, unlike the paged and per-account requests below.
     */
    public void getCashReceivedNum(String ip,String db){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashReceivedNumReturnCall = dorroraOne_interface.getCashReceivedNum(ip, db);
        cashReceivedNumReturnCall.enqueue(new Callback<CashReceivedNumReturn>() {
            @Override
            public void onResponse(Call<CashReceivedNumReturn> call, Response<CashReceivedNumReturn> response) {
                // Same cancellation rule as the other requests: a cancelled call reports nothing.
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedNumReturn crnr = response.body();
                        cashReceivedNumModel = crnr.getCash_received_num();
                        passDataInterface.passCashReceivedNum(cashReceivedNumModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedNum(cashReceivedNumModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedNumReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivedNum(cashReceivedNumModel, "failed");
                }
            }
        });
    }

    /**
     * Last successful result of getCashReceivedNumWithPrefix, kept apart from the plain number
     * list.
     */
    ArrayList<CashReceivedNumWIthPrefixModel>cashReceivedNumWIthPrefixModel;
    public static Call<CashReceivedNumWithPrefixReturn>cashReceivedNumWithPrefixReturnCall;
    /**
     * account_id goes to the backend unchanged and picks the account the prefixed number belongs
     * to.
     */
    public void getCashReceivedNumWithPrefix(String ip, String db, int account_id){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashReceivedNumWithPrefixReturnCall = dorroraOne_interface.getCashReceivedNumWithPrefix(ip,db,account_id);
        cashReceivedNumWithPrefixReturnCall.enqueue(new Callback<CashReceivedNumWithPrefixReturn>() {
            @Override
            public void onResponse(Call<CashReceivedNumWithPrefixReturn> call, Response<CashReceivedNumWithPrefixReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedNumWithPrefixReturn crnwpr = response.body();
                        cashReceivedNumWIthPrefixModel = crnwpr.getCash_received_num_with_prefix();
                        passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedNumWithPrefixReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "failed");
                }
            }
        });

    }


    /**
     * Last successful page of receivable dealings. Each response replaces the list rather than
     * adding to it, so callers that page through results must gather the pages themselves.
     */
    ArrayList<ReceivableDealingsModel>receivableDealingsModel;
    public static Call<ReceivableDealingReturn>receivableDealingReturnCall;
    /**
     * page goes to the backend as given. No paging state is kept here.
     */
    public void getReceivableDealingsData(String ip, String db, int account_id, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        receivableDealingReturnCall = dorroraOne_interface.getCashReceivableDealings(ip, db, account_id, page);
        receivableDealingReturnCall.enqueue(new Callback<ReceivableDealingReturn>() {
            @Override
            public void onResponse(Call<ReceivableDealingReturn> call, Response<ReceivableDealingReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ReceivableDealingReturn rdr = response.body();
                        receivableDealingsModel = rdr.getReceivable_dealings_data();
                        passDataInterface.passCashReceivableDealings(receivableDealingsModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivableDealings(receivableDealingsModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivableDealingReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivableDealings(receivableDealingsModel, "failed");
                }
            }
        });
    }

    /**
     * Result of the last successful saveCashReceived, passed back in the same way as the lookups.
     */
    ArrayList<CashReceivedResponseModel>cashReceivedResponseData;
    public static Call<CashReceivedResponseReturn>cashReceivedResponseReturnCall;
    /**
     * All values are passed to the backend in this order without checks. AllLines is a single
     * string, so any line detail must be encoded by the caller before it is sent.
     */
    public void saveCashReceived(String ip, String db,String Dafter ,int Num ,String DtNow
                    ,String HijriDT,double Rate,int accountID,String accountName,
                                 int accountType,double value,String currency,
                                 double Total,int PaymentIndex,int PaymentID
                                 ,String PaymentName,String Note,int BranchID
                                 ,String WrittenBy,String AllLines){

        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Parameter order here must match the order declared in
        // DorroraOneInterface.saveCashReceived. Reordering either side without the other would send
        // values under the wrong names.
        cashReceivedResponseReturnCall = dorroraOne_interface.saveCashReceived(ip, db, Dafter, Num, DtNow, HijriDT, Rate,
                accountID, accountName, accountType, value, currency, Total, PaymentIndex, PaymentID,
                PaymentName, Note, BranchID, WrittenBy, AllLines);
        cashReceivedResponseReturnCall.enqueue(new Callback<CashReceivedResponseReturn>() {
            @Override
            public void onResponse(Call<CashReceivedResponseReturn> call, Response<CashReceivedResponseReturn> response) {
                // A save that was cancelled before its response arrived reports nothing. The
                // request may still have reached the server.
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedResponseReturn crrr = response.body();
                        cashReceivedResponseData = crrr.getCashReceivedData();
                        passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedResponseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "failed");
                }
            }
        });
    }

    /**
     * Last successful result of getCashPaidNum, the paid-side counterpart of cashReceivedNumModel.
     */
    ArrayList<CashPaidNumModel>cashPaidNumModel;
    public static Call<CashPaidNumReturn>cashPaidNumReturnCall;
    public void getCashPaidNum(String ip, String db){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashPaidNumReturnCall = dorroraOne_interface.getCashPaidNum(ip, db);
        cashPaidNumReturnCall.enqueue(new Callback<CashPaidNumReturn>() {
            @Override
            public void onResponse(Call<CashPaidNumReturn> call, Response<CashPaidNumReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashPaidNumReturn cpnr = response.body();
                        cashPaidNumModel = cpnr.getCash_paid_num();
                        passDataInterface.passCashPaidNum(cashPaidNumModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashPaidNum(cashPaidNumModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashPaidNumReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashPaidNum(cashPaidNumModel, "failed");
                }

            }
        });
    }

    ArrayList<CashPaidNumWithPrefixModel>cashPaidNumWithPrefixModel;
    public static Call<CashPaidNumWithPrefixReturn>cashPaidNumWithPrefixReturnCall;
    /**
     * The paid-side counterpart of getCashReceivedNumWithPrefix, keyed by account_id in the same
     * way.
     */
    public void getCashPaidNumWithPrefix(String ip, String db, int account_id){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashPaidNumWithPrefixReturnCall = dorroraOne_interface.getCashPaidNumWithPrefix(ip, db, account_id);
        cashPaidNumWithPrefixReturnCall.enqueue(new Callback<CashPaidNumWithPrefixReturn>() {
            @Override
            public void onResponse(Call<CashPaidNumWithPrefixReturn> call, Response<CashPaidNumWithPrefixReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashPaidNumWithPrefixReturn cpnwpr = response.body();
                        cashPaidNumWithPrefixModel = cpnwpr.getCash_paid_num_with_prefix();
                        passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashPaidNumWithPrefixReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "failed");
                }
            }
        });

    }

    /**
     * Kept separate from receivableDealingReturnCall, although the response type is the same.
     * Cancelling one of the two requests then leaves the other running.
     */
    public static Call<ReceivableDealingReturn>receivableDealingReturnCall1;
    /**
     * A separate list from receivableDealingsModel, so invoice-payment results and plain dealings
     * results do not replace each other's cached value.
     */
    ArrayList<ReceivableDealingsModel>receivableDealingsModelInvoicePayment;
    public void getReceivableDealingsInvoicePaymentData(String ip, String db, int account_id, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the invoice-payment endpoint but reads the response through
        // getReceivable_dealings_data, the same accessor as the dealings request.
        receivableDealingReturnCall1 = dorroraOne_interface.getCashReceivableInvoicePayment(ip, db, account_id, page);
        receivableDealingReturnCall1.enqueue(new Callback<ReceivableDealingReturn>() {
            @Override
            public void onResponse(Call<ReceivableDealingReturn> call, Response<ReceivableDealingReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ReceivableDealingReturn rdr = response.body();
                        receivableDealingsModelInvoicePayment = rdr.getReceivable_dealings_data();
                        passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "success");
                    }
                    else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivableDealingReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "failed");
                }
            }
        });

    }

    /**
     * Result of the last successful saveInvoicePayment.
     */
    ArrayList<InvoicePaymentResponseModel>invoicePaymentResponseData;
    public static Call<InvoicePaymentResponseReturn>invoicePaymentResponseReturnCall;

    /**
     * Takes the same parameters as saveCashReceived and differs only in the endpoint called and
     * the response type.
     */
    public void saveInvoicePayment(String ip, String db,String Dafter ,int Num ,String DtNow
            ,String HijriDT,double Rate,int accountID,String accountName,
                                 int accountType,double value,String currency,
                                 double Total,int PaymentIndex,int PaymentID
            ,String PaymentName,String Note,int BranchID
            ,String WrittenBy,String AllLines){

        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // As with saveCashReceived, the argument order must match the interface method's declared
        // order.
        invoicePaymentResponseReturnCall = dorroraOne_interface.saveCashReceivedInvoicePayment(ip, db, Dafter, Num, DtNow, HijriDT, Rate,
                accountID, accountName, accountType, value, currency, Total, PaymentIndex, PaymentID,
                PaymentName, Note, BranchID, WrittenBy, AllLines);
        invoicePaymentResponseReturnCall.enqueue(new Callback<InvoicePaymentResponseReturn>() {
            @Override
            public void onResponse(Call<InvoicePaymentResponseReturn> call, Response<InvoicePaymentResponseReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        InvoicePaymentResponseReturn iprr = response.body();
                        // The response list is read through getPaidMoneyData.
                        invoicePaymentResponseData = iprr.getPaidMoneyData();
                        passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvoicePaymentResponseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "failed");
                }
            }
        });
    }

    /**
     * Last successful contract lookup for this instance.
     */
    ArrayList<ContractDataModel>contractDataModels;
    public static Call<ContractDataReturn>contractDataReturnCall;
    /**
     * contract_no selects a single contract, and there is no paging.
     */
    public void getContractData(String ip, String db, int contract_no){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        contractDataReturnCall = dorroraOne_interface.getContractData(ip, db, contract_no);
        contractDataReturnCall.enqueue(new Callback<ContractDataReturn>() {
            @Override
            public void onResponse(Call<ContractDataReturn> call, Response<ContractDataReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ContractDataReturn cdr = response.body();
                        contractDataModels = cdr.getContract_data();
                        passDataInterface.passContractData(contractDataModels, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passContractData(contractDataModels, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passContractData(contractDataModels, "failed");
                }

            }
        });
    }

    /**
     * Last successful page of the net sales report.
     */
    ArrayList<NetSaleModel>netSaleModels;
    public static Call<NetSaleReturn>netSaleReturnCall;
    /**
     * From, To and ReportName are passed to the backend as strings with no format check here.
     * BranchID and page pick the branch and the page of the report.
     */
    public void getNetSale(String ip, String db, int BranchID, String From, String To, String ReportName, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Each call replaces netSaleReturnCall, so starting a new report request leaves the
        // previous one running but no longer cancellable through this field.
        netSaleReturnCall = dorroraOne_interface.getNetsales(ip, db, BranchID, From, To, ReportName, page);
        netSaleReturnCall.enqueue(new Callback<NetSaleReturn>() {
            @Override
            public void onResponse(Call<NetSaleReturn> call, Response<NetSaleReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        NetSaleReturn nsr = response.body();
                        netSaleModels = nsr.getNetSales();
                        passDataInterface.passNetSales(netSaleModels,"success");
                    }
                    else {
                        if(!call.isCanceled()){
                            passDataInterface.passNetSales(netSaleModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NetSaleReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passNetSales(netSaleModels,"failed");
                }

            }
        });
    }

    /**
     * Last successful page of the net purchase report.
     */
    ArrayList<NetPurchaseModel>netPurchaseModel;
    public static Call<NetPurchaseReturn>netPurchaseReturnCall;
    /**
     * Takes the same parameters as getNetSale and reports through passNetPurchases.
     */
    public void getNetPurchase(String ip, String db, int BranchID, String From, String To, String ReportName, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        netPurchaseReturnCall = dorroraOne_interface.getNetPurchase(ip, db, BranchID, From, To, ReportName, page);
        netPurchaseReturnCall.enqueue(new Callback<NetPurchaseReturn>() {
            @Override
            public void onResponse(Call<NetPurchaseReturn> call, Response<NetPurchaseReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        NetPurchaseReturn npr = response.body();
                        netPurchaseModel = npr.getNetPurchase();
                        passDataInterface.passNetPurchases(netPurchaseModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passNetPurchases(netPurchaseModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NetPurchaseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passNetPurchases(netPurchaseModel, "failed");
                }
            }
        });
    }
}
