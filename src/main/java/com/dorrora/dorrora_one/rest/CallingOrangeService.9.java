package com.dorrora.dorrora_one.rest;

import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RepurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.ResaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel;
import com.dorrora.dorrora_one.model.invoicereturn.BankDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CategoryDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CurrencyDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceNumReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceResultReturn;
import com.dorrora.dorrora_one.model.invoicereturn.SaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaskDataRegNumBillIndexReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaxDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.VisaDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.CustinInvoiceReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Requests invoice, bank, category, currency, visa, task, tax and sale review
 * data over Retrofit, and passes each result (or failure) on to the
 * PassDataInterface callback.
 */
public class CallingOrangeService {
    DorroraOneInterface dorroraOne_interface;
    public static Call<CustinInvoiceReturn> custinInvoiceReturnCall;


    Retrofit retrofit;
    public static Call<InvoiceNumReturn> invoice_num_returnCall;
    public static Call<BankDataReturn> bank_data_returnCall;
    public static Call<CategoryDataInvoiceReturn> category_data_invoice_returnCall;
    public static Call<CurrencyDataInvoiceReturn> currency_data_invoice_returnCall;
    public static Call<VisaDataReturn> visa_data_returnCall;
    public static Call<InvoiceResultReturn> invoiceResultReturnCall;
    public static Call<TaskDataRegNumBillIndexReturn> taskDataReturnCall;
    public static Call<TaxDataReturn> taxDataReturnCall;
    public static Call<SaleInvoiceReviewReturn> saleInvoiceReviewReturnCall;


    PassDataInterface passDataInterface;


    ArrayList<CustinInvoiceModel> cust_in_invoice_data;

    ArrayList<SaleInvoiceNumModel> sale_invoice_num_data;
    ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num_data;
    ArrayList<ResaleInvoiceNumModel> resale_invoice_num_data;
    ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num_data;

    ArrayList<BankDataInvoiceModel> bank_data_invoice;
    ArrayList<CategoryDataInvoiceModel> category_data_invoice;
    ArrayList<CurrencyDataInvoiceModel> currency_data_invoice;
    ArrayList<VisaDataInvoiceModel> visa_data_invoice;
    ArrayList<InvoiceResultModel> invoiceResultData;
    ArrayList<TaskDataModel> taskData;
    ArrayList<RegNumDataModel> regNumData;
    ArrayList<BillIndexDataModel> billIndexData;
    ArrayList<TaxDataModel> taxData;
    ArrayList<SaleInvoiceReviewModel> saleInvoiceReview;

    public void getCustinInvoiceData(String ip, String db, int branch_id, int page) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        custinInvoiceReturnCall = dorroraOne_interface.getCustinInvoiceData(ip,db,branch_id,page);

        custinInvoiceReturnCall.enqueue(new Callback<CustinInvoiceReturn>() {
            @Override
            public void onResponse(Call<CustinInvoiceReturn> call, Response<CustinInvoiceReturn> response) {


                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        CustinInvoiceReturn cir = response.body();

                        cust_in_invoice_data = cir.getCust_data();
                        passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"unsuccess");}
                }
            }
            @Override
            public void onFailure(Call<CustinInvoiceReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"failed" );

            }
        });
    }

    public void getInvoiceNum(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        invoice_num_returnCall = dorroraOne_interface.getInvoiceNum(ip,db);

        invoice_num_returnCall.enqueue(new Callback<InvoiceNumReturn>() {
            @Override
            public void onResponse(Call<InvoiceNumReturn> call, Response<InvoiceNumReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceNumReturn inr = response.body();

                        sale_invoice_num_data = inr.getSale_invoice();
                        purchase_invoice_num_data = inr.getPurchase_invoice();
                        resale_invoice_num_data = inr.getResale_invoice();
                        repurchase_invoice_num_data = inr.getRepurchase_invoice();
                        passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<InvoiceNumReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"failed");

            }
        });
    }

    public void getInvoiceNumWithPrefix(String ip, String db, int custid) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        invoice_num_returnCall = dorroraOne_interface.getInvoiceNumWithPrefix(ip, db, custid);

        invoice_num_returnCall.enqueue(new Callback<InvoiceNumReturn>() {
            @Override
            public void onResponse(Call<InvoiceNumReturn> call, Response<InvoiceNumReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceNumReturn inr = response.body();

                        sale_invoice_num_data = inr.getSale_invoice();
                        purchase_invoice_num_data = inr.getPurchase_invoice();
                        resale_invoice_num_data = inr.getResale_invoice();
                        repurchase_invoice_num_data = inr.getRepurchase_invoice();
                        passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<InvoiceNumReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"failed");

            }
        });
    }

    public void getBankData(String ip,String db, int branch_id) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        bank_data_returnCall = dorroraOne_interface.getBankData(ip,db,branch_id);

        bank_data_returnCall.enqueue(new Callback<BankDataReturn>() {
            @Override
            public void onResponse(Call<BankDataReturn> call, Response<BankDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        BankDataReturn bdr = response.body();

                        bank_data_invoice = bdr.getBanks_data();
                        passDataInterface.passBankData(bank_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passBankData(bank_data_invoice,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<BankDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passBankData(bank_data_invoice,"failed");
            }
        });
    }

    public void getCategoryDataInvoice(String ip,String db, int storeid,int page) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        category_data_invoice_returnCall = dorroraOne_interface.getCategoryDataInvoice(ip,db,storeid,page);

        category_data_invoice_returnCall.enqueue(new Callback<CategoryDataInvoiceReturn>() {
            @Override
            public void onResponse(Call<CategoryDataInvoiceReturn> call, Response<CategoryDataInvoiceReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        CategoryDataInvoiceReturn cdir = response.body();

                        category_data_invoice = cdir.getCategory_data();

                        passDataInterface.passCategoryDataInvoice(category_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCategoryDataInvoice(category_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<CategoryDataInvoiceReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passCategoryDataInvoice(category_data_invoice,"failed");
            }
        });
    }

    public void getCurrencyDataInvoice(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        currency_data_invoice_returnCall = dorroraOne_interface.getCurrencyDataInvoice(ip,db);

        currency_data_invoice_returnCall.enqueue(new Callback<CurrencyDataInvoiceReturn>() {
            @Override
            public void onResponse(Call<CurrencyDataInvoiceReturn> call, Response<CurrencyDataInvoiceReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {

                        CurrencyDataInvoiceReturn cdir = response.body();

                        currency_data_invoice = cdir.getCurrency_data();

                        passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<CurrencyDataInvoiceReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"failed");
            }
        });
    }

    public void getVisaData(String ip,String db, int bank_id) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        visa_data_returnCall = dorroraOne_interface.getVisaData(ip,db,bank_id);

        visa_data_returnCall.enqueue(new Callback<VisaDataReturn>() {
            @Override
            public void onResponse(Call<VisaDataReturn> call, Response<VisaDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {

                        VisaDataReturn vdr = response.body();

                        visa_data_invoice = vdr.getVisa_data();

                        passDataInterface.passVisaData(visa_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passVisaData(visa_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<VisaDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passVisaData(visa_data_invoice,"failed");
            }
        });
    }

    public void getInvoiceResult(String ip, String db, boolean  isNew, boolean storedelete, boolean  IsUpdated, String InvoiceType, String Invoice_Header, String invoice_payment, String _Invoice_Entry) {
        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        invoiceResultReturnCall = dorroraOne_interface.getInvoiceResult(ip, db, isNew, storedelete, IsUpdated, InvoiceType, Invoice_Header, invoice_payment, _Invoice_Entry);

        invoiceResultReturnCall.enqueue(new Callback<InvoiceResultReturn>() {
            @Override
            public void onResponse(Call<InvoiceResultReturn> call, Response<InvoiceResultReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceResultReturn irr = response.body();
                        invoiceResultData = irr.getInvoiceData();
                        passDataInterface.passInvoiceResult(invoiceResultData, "success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceResult(invoiceResultData, ""+response.errorBody());}

                }




            }

            @Override
            public void onFailure(Call<InvoiceResultReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passInvoiceResult(invoiceResultData, "failed");
            }
        });
    }

    public void getTaskData(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        taskDataReturnCall = dorroraOne_interface.getTaskNum(ip,db);

        taskDataReturnCall.enqueue(new Callback<TaskDataRegNumBillIndexReturn>() {
            @Override
            public void onResponse(Call<TaskDataRegNumBillIndexReturn> call, Response<TaskDataRegNumBillIndexReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {


                        TaskDataRegNumBillIndexReturn tdrnbir = response.body();
                        taskData = tdrnbir.getTask_data();
                        regNumData = tdrnbir.getReg_data();
                        billIndexData = tdrnbir.getBill_index_data();
                        passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<TaskDataRegNumBillIndexReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"failed");
            }
        });
    }

    public void getTaxData(String ip,String db) {
        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        taxDataReturnCall = dorroraOne_interface.getTaxData(ip, db);

        taxDataReturnCall.enqueue(new Callback<TaxDataReturn>() {
            @Override
            public void onResponse(Call<TaxDataReturn> call, Response<TaxDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        TaxDataReturn tdr  = response.body();
                        taxData = tdr.getTaxes_data();
                        passDataInterface.passTaxData(taxData,"success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passTaxData(taxData,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<TaxDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passTaxData(taxData,"failed");
            }
        });
    }

    public void getSaleInvoiceReview(String ip, String db, int branch_id, int store_id, String from,String to,int page) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        saleInvoiceReviewReturnCall = dorroraOne_interface.getSaleInvoiceReview(ip, db, branch_id,store_id,from,to,page);

        saleInvoiceReviewReturnCall.enqueue(new Callback<SaleInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<SaleInvoiceReviewReturn> call, Response<SaleInvoiceReviewReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        SaleInvoiceReviewReturn sirr = response.body();
                        saleInvoiceReview = sirr.getSales_invoice_review();
                        passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<SaleInvoiceReviewReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "failed");
            }
        });
    }


}
