package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportreturn.AccountDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.Category_Trans_Return;
import com.dorrora.dorrora_one.model.reportreturn.KindGroupReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedNotificationReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedSuppRetrun;
import com.dorrora.dorrora_one.model.returnmodels.SimpleNotificationReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Request methods for supplier details, notifications, account data, kind groups and category
// transactions; each result is delivered to the pass-data callback with a status string.
public class CallingOrangeService {

    Retrofit retrofit;
    DorroraOneInterface dorroraOne_interface;
    PassDataInterface passDataInterface;

    ArrayList<AccountsDataModel> accounts_data;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<CategoryTransModel> category_trans_data;

    ArrayList<SimpleNotificationModel> minimum_notifications;
    ArrayList<SimpleNotificationModel> maximum_notifications;
    ArrayList<SimpleNotificationModel> recession_notifications;
    ArrayList<SimpleNotificationModel> expiration_notifications;
    ArrayList<SimpleNotificationModel> negative_balance_notifications;

    ArrayList<DetailedNotificationModel> detailed_minimum_categories;
    ArrayList<DetailedNotificationModel> detailed_maximum_categories;
    ArrayList<DetailedNotificationModel> detailed_recession_categories;
    ArrayList<DetailedNotificationModel> detailed_expiration_categories;
    ArrayList<DetailedNotificationModel> detailed_negative_balance_categories;

    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_receipts;
    ArrayList<DetailedSuppModel> detailed_supp_installments;

    public static Call<SimpleNotificationReturn> simple_notification_call;
    public static Call<AccountDataReturn> account_data_returnCall;
    public static Call<KindGroupReturn> kind_group_returnCall;
    public static Call<Category_Trans_Return> category_trans_returnCall;

    public static Call<DetailedNotificationReturn> detailed_minimum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_maximum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_recession_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_expiration_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_negative_balance_notification_returnCall;

    public static Call<DetailedSuppRetrun> detailed_supp_payable_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_reciepts_call;
    public static Call<DetailedSuppRetrun> detailed_supp_installments_call;

    public void getDetailedSuppPayableInvoice(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_supp_payable_invoice_call = dorroraOne_interface.getDetailedSuppPayableInvoice(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_payable_invoice_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_payable_invoice = retrun.getDetailed_supp_payable_invoice();
                        passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "success");
                    }else {
                        passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "failed");

                }
            }
        });


    }


    public void getDetailedSuppReceipts(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_supp_reciepts_call = dorroraOne_interface.getDetailedSuppReceipts(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_reciepts_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_receipts = retrun.getDetailed_supp_receipts();
                        passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "success");
                    }else {
                        passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "failed");

                }
            }
        });


    }


    public void getDetailedSuppInstallments(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_supp_installments_call = dorroraOne_interface.getDetailedSuppInstallments(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_installments_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_installments = retrun.getDetailed_supp_installments();
                        passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "success");
                    }else {
                        passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "failed");

                }
            }
        });


    }


    public void getSimpleNotification(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        simple_notification_call = dorroraOne_interface.getSimpleNotificationData(ip,db);
        simple_notification_call.enqueue(new Callback<SimpleNotificationReturn>() {
            @Override
            public void onResponse(Call<SimpleNotificationReturn> call, Response<SimpleNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        SimpleNotificationReturn snr = response.body();
                        minimum_notifications = snr.getMinimum_notifications();
                        maximum_notifications = snr.getMaximum_notifications();
                        recession_notifications = snr.getRecession_notifications();
                        expiration_notifications = snr.getExpiration_notifications();
                        negative_balance_notifications = snr.getNegative_balance_notifications();

                        passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                                recession_notifications , expiration_notifications , negative_balance_notifications ,
                                "success");
                    }else {
                        passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                                recession_notifications , expiration_notifications , negative_balance_notifications ,
                                "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                            recession_notifications , expiration_notifications , negative_balance_notifications ,
                            "failed");
                }
            }
        });
    }

    public void getDetailedMinimumCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_minimum_notification_returnCall = dorroraOne_interface.getDetailedMinimumCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_minimum_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_minimum_categories = dnr.getMinimum_category_data();
                        passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "failed");

                }
            }
        });
    }

    public void getDetailedMaximumCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_maximum_notification_returnCall = dorroraOne_interface.getDetailedMaximumCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_maximum_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_maximum_categories = dnr.getMaximum_category_data();
                        passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "failed");

                }
            }
        });
    }

    public void getDetailedRecessionCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_recession_notification_returnCall = dorroraOne_interface.getDetailedRecessionCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_recession_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_recession_categories = dnr.getRecession_category_data();
                        passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "failed");

                }
            }
        });
    }

    public void getDetailedExpirationCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_expiration_notification_returnCall = dorroraOne_interface.getDetailedExpirationCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_expiration_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_expiration_categories = dnr.getExpiration_category_data();
                        passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "failed");

                }
            }
        });
    }

    public void getDetailedNegativeBalanceCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_negative_balance_notification_returnCall = dorroraOne_interface.getDetailedNegativeBalanceCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_negative_balance_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_negative_balance_categories = dnr.getNegative_balance_category_data();
                        passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "failed");

                }
            }
        });
    }

    public void getAccountData(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        account_data_returnCall = dorroraOne_interface.getAccountData(ip,db);
        account_data_returnCall.enqueue(new Callback<AccountDataReturn>() {
            @Override
            public void onResponse(Call<AccountDataReturn> call, Response<AccountDataReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        AccountDataReturn adr = response.body();
                        accounts_data = adr.getAccounts_data();
                        passDataInterface.passAccountData(accounts_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passAccountData(accounts_data , "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountDataReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passAccountData(accounts_data , "failed");

                }
            }
        });
    }



    public void getKindgroup(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        kind_group_returnCall = dorroraOne_interface.getKindgroup(ip,db);
        kind_group_returnCall.enqueue(new Callback<KindGroupReturn>() {
            @Override
            public void onResponse(Call<KindGroupReturn> call, Response<KindGroupReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        KindGroupReturn kgr = response.body();
                        kind_group_data = kgr.getKind_group_data();
                        passDataInterface.passKindGroup(kind_group_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passKindGroup(kind_group_data , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KindGroupReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passKindGroup(kind_group_data , "failed");

                }
            }
        });
    }

    public void getCategoryTrans(String ip , String db , int category_id , String report_name ,
                                 String from , String to , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_trans_returnCall = dorroraOne_interface.getCategoryTrans(ip,db,category_id,report_name,from,to,page);
        category_trans_returnCall.enqueue(new Callback<Category_Trans_Return>() {
            @Override
            public void onResponse(Call<Category_Trans_Return> call, Response<Category_Trans_Return> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        Category_Trans_Return ctr = response.body();
                        category_trans_data = ctr.getCategory_trans();
                        passDataInterface.passCategoryTrans(category_trans_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passCategoryTrans(category_trans_data , "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Category_Trans_Return> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passCategoryTrans(category_trans_data , "failed");
                }
            }
        });
    }
}
