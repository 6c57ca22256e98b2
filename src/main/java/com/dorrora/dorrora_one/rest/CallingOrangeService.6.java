package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesAboutExpireReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesDeficienciesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryDeficienciesDialogReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryKindReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryProfitTransactionReturn;
import com.dorrora.dorrora_one.model.reportreturn.ProduceCompanyReturn;
import com.dorrora.dorrora_one.model.reportreturn.StoreTransStoreInventoryReturn;
import com.dorrora.dorrora_one.model.reportreturn.SuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCategoriesProfitReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Request methods for profit, losses, deficiencies, expiry, store movement,
 * inventory and supplier balances.
 * Each method sends a request and passes the result on through the
 * pass-data interface.
 */
public class CallingOrangeService {

    DorroraOneInterface dorroraOne_interface;
    Retrofit retrofit;
    PassDataInterface passDataInterface;
    //arraylist
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit;
    ArrayList<CategoryCauseLossesModel> category_cause_losses;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<CategoryKindModel> category_kind_data;
    ArrayList<SimpleCustSuppModel> simple_cust_supp_data;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<CategoriesDeficienciesModel> category_deficiencies_data;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    /**
     * These static fields hold the most recently enqueued call of each kind, so other code can
     * reach and cancel it. Each new request of the same kind replaces the reference, and only the
     * newest call stays reachable.
     */
    public static Call<CategoriesAboutExpireReturn> categories_about_expire_returnCall;
    public static Call<CategoriesDeficienciesReturn> category_deficeincies_returnCall;
    public static Call<ProduceCompanyReturn> produce_company_returnCall;
    public static Call<CategoryKindReturn> category_kind_returnCall;
    public static Call<CategoryDeficienciesDialogReturn> category_deficiencies_dialog_returnCall;
    public static Call<CategoryCauseLossesReturn> category_cause_losses_returnCall;
    public static Call<TotalCategoriesProfitReturn> total_categories_profit_returnCall;
    public static Call<CategoryProfitTransactionReturn> category_profit_transaction_returnCall;
    public static Call<StoreTransStoreInventoryReturn> store_trans_returnCall;
    public static Call<StoreTransStoreInventoryReturn> store_inventory_returnCall;
    //for supplier
    ArrayList<SuppDataModel> supp_data;
    ArrayList<SuppGroupDataModel> supp_group_data;
    public static Call<SuppDataReturn> supp_data_returnCall;


    /**
     * Requests one page of profit transactions for a single category between from and to. The
     * result arrives asynchronously through passCategoryProfitTrans with the status "success",
     * "unsuccess" or "failed".
     */
    public void getCategoryProfitTransaction(String ip, String db, int category_id, String from, String to, int page) {
        // The base URL is fixed. The target server and database are chosen per request through the
        // ip and db parameters.
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_profit_transaction_returnCall = dorroraOne_interface.getCategoryProfitTransaction(ip,db,category_id,from,to,page);
        category_profit_transaction_returnCall.enqueue(new Callback<CategoryProfitTransactionReturn>() {
            @Override
            public void onResponse(Call<CategoryProfitTransactionReturn> call, Response<CategoryProfitTransactionReturn> response) {

                // A call that was cancelled before its response arrived delivers nothing. The
                // listener gets no callback at all for it, not even a failure status.
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryProfitTransactionReturn cptr = response.body();
                        category_profit_transaction = cptr.getCategory_profit_trans();
                        // The list is stored in the field before it is passed on. A later
                        // "unsuccess" or "failed" result for this report then hands back this same
                        // list. If no request has succeeded yet, it hands back null.
                        passDataInterface.passCategoryProfitTrans(category_profit_transaction, "success");
                    } else {
                        if (!call.isCanceled()) {
                            // On a non-2xx response, the status is "unsuccess" and the list passed
                            // is whatever the field still holds from an earlier success.
                            passDataInterface.passCategoryProfitTrans(category_profit_transaction, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryProfitTransactionReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    // "failed" marks a transport-level failure, as opposed to an HTTP error
                    // response. It also passes the last stored list.
                    passDataInterface.passCategoryProfitTrans(category_profit_transaction, "failed");
                }

            }
        });
    }

    /**
     * Requests one page of total profit per category for a branch over a date range. It reports
     * through passTotalCategoriesProfit with the same three status strings.
     */
    public void getTotalCategoriesProfit(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        total_categories_profit_returnCall = dorroraOne_interface.getTotalCategoriesProfit(ip,db,branch_id,from,to,page);
        total_categories_profit_returnCall.enqueue(new Callback<TotalCategoriesProfitReturn>() {
            @Override
            public void onResponse(Call<TotalCategoriesProfitReturn> call, Response<TotalCategoriesProfitReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        TotalCategoriesProfitReturn tcpr = response.body();
                        total_categories_profit = tcpr.getTotal_categories_profit();
                        passDataInterface.passTotalCategoriesProfit(total_categories_profit, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passTotalCategoriesProfit(total_categories_profit, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TotalCategoriesProfitReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passTotalCategoriesProfit(total_categories_profit, "failed");
                }
            }
        });
    }


    /**
     * Requests one page of losses by cause for a branch over a date range. It reports through
     * passCategoryCauseLosses.
     */
    public void getCategoryCauseLosses(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_cause_losses_returnCall = dorroraOne_interface.getCategoryCauseLosses(ip,db,branch_id,from,to,page);
        category_cause_losses_returnCall.enqueue(new Callback<CategoryCauseLossesReturn>() {
            @Override
            public void onResponse(Call<CategoryCauseLossesReturn> call, Response<CategoryCauseLossesReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryCauseLossesReturn cclr = response.body();
                        category_cause_losses = cclr.getCategory_cause_losses();
                        passDataInterface.passCategoryCauseLosses(category_cause_losses, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryCauseLosses(category_cause_losses, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryCauseLossesReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryCauseLosses(category_cause_losses, "failed");
                }
            }
        });
    }

    /**
     * Fetches the full producing-company list. It takes no paging or filter arguments and reports
     * through passProduceCompany.
     */
    public void getProduceCompany(String ip, String db) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        produce_company_returnCall = dorroraOne_interface.getProduceCompany(ip,db);
        produce_company_returnCall.enqueue(new Callback<ProduceCompanyReturn>() {
            @Override
            public void onResponse(Call<ProduceCompanyReturn> call, Response<ProduceCompanyReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ProduceCompanyReturn pcr = response.body();
                        // This field is shared with the deficiencies dialog request. Whichever of
                        // the two succeeds last decides what a later non-success result of either
                        // one passes on.
                        produce_company_data = pcr.getProduce_company_data();
                        passDataInterface.passProduceCompany(produce_company_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passProduceCompany(produce_company_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProduceCompanyReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passProduceCompany(produce_company_data, "failed");
                }
            }
        });
    }

    /**
     * Fetches the full category-kind list. It reports through passCategoryKindData.
     */
    public void getCategoryKind(String ip, String db) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_kind_returnCall = dorroraOne_interface.getCategoryKind(ip,db);
        category_kind_returnCall.enqueue(new Callback<CategoryKindReturn>() {
            @Override
            public void onResponse(Call<CategoryKindReturn> call, Response<CategoryKindReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryKindReturn ckr = response.body();
                        // Shared with the deficiencies dialog request in the same way as
                        // produce_company_data.
                        category_kind_data = ckr.getCategory_kind_data();
                        passDataInterface.passCategoryKindData(category_kind_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryKindData(category_kind_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryKindReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryKindData(category_kind_data, "failed");
                }
            }
        });
    }

    /**
     * Loads every lookup list the deficiencies filter dialog needs in one request: producing
     * companies, suppliers, kind groups and category kinds. All four reach the listener together
     * in a single callback.
     */
    public void getAllCategoryDeficienciesDialog(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_deficiencies_dialog_returnCall = dorroraOne_interface.getCategoryDificienciesDialog(ip,db,branch_id);
        category_deficiencies_dialog_returnCall.enqueue(new Callback<CategoryDeficienciesDialogReturn>() {
            @Override
            public void onResponse(Call<CategoryDeficienciesDialogReturn> call, Response<CategoryDeficienciesDialogReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryDeficienciesDialogReturn cddr = response.body();
                        // Overwrites the same fields that getProduceCompany and getCategoryKind
                        // fill. The standalone requests then see these values in their non-success
                        // results, and the reverse also holds.
                        produce_company_data = cddr.getProduce_company_data();
                        simple_cust_supp_data = cddr.getSupplier_data();
                        kind_group_data = cddr.getKind_group_data();
                        category_kind_data = cddr.getCategory_kind_data();
                        // The four lists are passed in the order company, supplier, kind group,
                        // category kind. The listener's parameters must keep this order.
                        passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryDeficienciesDialogReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "failed");
                }
            }
        });
    }

    /**
     * Requests one page of deficient categories for a store. Each criterion is sent as a filter
     * flag paired with its value: produce_com_filter with produce_com_id, supp_filter with
     * supp_id, cate_group_filter with cate_group_id, cate_kind_filter with cate_kind_id, and
     * cate_balance_filter with cate_balance_value. The flags and values are forwarded unchanged.
     */
    public void getCategoryDeficiencies(String ip, String db, int store_id, int cate_no_balance_filter, int deficiencies_cate_filter, int produce_com_filter, int produce_com_id, int supp_filter, int supp_id, int cate_group_filter, int cate_group_id, int cate_kind_filter, int cate_kind_id, int cate_balance_filter, int cate_balance_value, int cate_last_trans, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Arguments are passed by position. Their order must match the DorroraOneInterface method
        // exactly, because many of them share the int type, so a swap would still compile.
        category_deficeincies_returnCall = dorroraOne_interface.getCategoriesDeficiencies(ip,db,store_id,cate_no_balance_filter,deficiencies_cate_filter,produce_com_filter,produce_com_id,supp_filter,supp_id,cate_group_filter,cate_group_id,cate_kind_filter,cate_kind_id,cate_balance_filter,cate_balance_value,cate_last_trans,from,to,page);
        category_deficeincies_returnCall.enqueue(new Callback<CategoriesDeficienciesReturn>() {
            @Override
            public void onResponse(Call<CategoriesDeficienciesReturn> call, Response<CategoriesDeficienciesReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoriesDeficienciesReturn cdr = response.body();
                        category_deficiencies_data = cdr.getDeficiencies_category();
                        passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesDeficienciesReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "failed");
                }

            }
        });
    }

    /**
     * Requests one page of categories nearing expiry for a store, measured from the from date. The
     * four period strings are forwarded as given, and the server does the bucketing.
     */
    public void getCategoriesAboutExpire(String ip, String db, int store_id, String from, String first_period, String second_period, String third_period, String fourth_period, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        categories_about_expire_returnCall = dorroraOne_interface.getCategoriesaboutExpire(ip,db,store_id,from,first_period,second_period,third_period,fourth_period,page);
        categories_about_expire_returnCall.enqueue(new Callback<CategoriesAboutExpireReturn>() {
            @Override
            public void onResponse(Call<CategoriesAboutExpireReturn> call, Response<CategoriesAboutExpireReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoriesAboutExpireReturn caer = response.body();
                        categories_about_expire_data = caer.getCategories_about_expire();
                        passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesAboutExpireReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "failed");
                }
            }
        });
    }

    /**
     * Requests one page of store movements between from and to. The unit, sort, filter_val, id,
     * value range and addresse arguments are forwarded unchanged. The response type is the same as
     * the inventory request, but only getStore_trans is read here.
     */
    public void getStoreTrans(String ip, String db, int store_id, String from, String to, int unit, int sort, int filter_val, double id, double from_value, double to_value, String addresse, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Arguments are positional and must match the interface method's order.
        store_trans_returnCall = dorroraOne_interface.getStoreTrans(ip,db,store_id,from,to,unit,sort,filter_val,id,from_value,to_value,addresse,page);
        store_trans_returnCall.enqueue(new Callback<StoreTransStoreInventoryReturn>() {
            @Override
            public void onResponse(Call<StoreTransStoreInventoryReturn> call, Response<StoreTransStoreInventoryReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StoreTransStoreInventoryReturn stsir = response.body();
                        store_trans_data = stsir.getStore_trans();
                        passDataInterface.passStoreTrans(store_trans_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passStoreTrans(store_trans_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreTransStoreInventoryReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passStoreTrans(store_trans_data, "failed");
                }
            }
        });
    }

    /**
     * Requests one page of current store inventory, with the same filter arguments as
     * getStoreTrans minus the date range. It reads only getStore_inventory from the shared
     * response type.
     */
    public void getStoreInventory(String ip, String db, int store_id, int unit, int sort, int filter_val, double id, double from_value, double to_value, String addresse, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses its own static call field, separate from store_trans_returnCall, so a movement
        // request and an inventory request can be pending and cancelled independently.
        store_inventory_returnCall = dorroraOne_interface.getStoreInventory(ip,db,store_id,unit,sort,filter_val,id,from_value,to_value,addresse,page);
        store_inventory_returnCall.enqueue(new Callback<StoreTransStoreInventoryReturn>() {
            @Override
            public void onResponse(Call<StoreTransStoreInventoryReturn> call, Response<StoreTransStoreInventoryReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StoreTransStoreInventoryReturn stsir = response.body();
                        store_inventory_data = stsir.getStore_inventory();
                        passDataInterface.passStoreInventory(store_inventory_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passStoreInventory(store_inventory_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreTransStoreInventoryReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passStoreInventory(store_inventory_data, "failed");
                }
            }
        });
    }

    /**
     * Loads the supplier list and the supplier groups for a branch in one request. Both are
     * delivered together through passSuppBalanceDia.
     */
    public void getSupp_Balance_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        supp_data_returnCall = dorroraOne_interface.getSuppBalanceDia(ip,db,branch_id);
        supp_data_returnCall.enqueue(new Callback<SuppDataReturn>() {
            @Override
            public void onResponse(Call<SuppDataReturn> call, Response<SuppDataReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppDataReturn sdr = response.body();
                        // Both lists are stored before the callback. A later non-success result
                        // passes this last successful pair, or nulls if none has succeeded yet.
                        supp_data = sdr.getSupp_data();
                        supp_group_data = sdr.getSupp_group();
                        passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuppDataReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "failed");
                }

            }
        });
    }


}
