package com.dorrora.dorrora_one.rest;

import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransWithDiaReturn;
import com.dorrora.dorrora_one.model.reportreturn.CollectiveTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustSuppTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.ExpensesTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.PaymentsTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.RevenueTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.SaleTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.StorageDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalAccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.TreasureTransReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
 * Fetches report data from the server and passes the results on to the listener.
 */
public class CallingOrangeService {
    Retrofit retrofit;
    DorroraOneInterface dorroraOne_interface;

    PassDataInterface passDataInterface;

    /**
     * These call handles are static. Each new request replaces the handle shared by every
     * instance, so cancelling through one of these fields reaches only the most recent request of
     * that kind.
     */
    public static Call<CustSuppTransReturn> cust_supp_trans_returnCall;
    /**
     * The data lists keep the last successfully received page. The "unsuccess" and "failed"
     * callbacks pass these same fields, so the listener gets the previous result, or null if no
     * request of that kind has succeeded yet.
     */
    ArrayList<CustSuppTransModel> cust_supp_trans_data;
    ArrayList<CustSuppFilterModel> cust_supp_data;

    public static Call<SaleTransReturn> sale_trans_returnCall;
    ArrayList<SaleTransModel> sale_trans_data;

    public static Call<TreasureTransReturn> treasure_trans_returnCall;
    ArrayList<TreasureTransModel> treasure_trans_data;

    public static Call<CollectiveTransReturn> collective_trans_returnCall;
    ArrayList<CollectiveTransModel> collective_trans_data;

    public static Call<RevenueTransReturn> revenue_trans_returnCall;
    ArrayList<RevenueTransModel> revenue_trans_data;

    public static Call<ExpensesTransReturn> expenses_trans_returnCall;
    ArrayList<ExpensesTransModel> expenses_trans_data;

    public static Call<PaymentsTransReturn> payments_trans_returnCall;
    ArrayList<PaymentsTransModel> payments_trans_data;

    public static Call<StorageDataReturn> storage_data_returnCall;
    ArrayList<StorageDataModel> storage_data;
    /**
     * This is filled only by getAllAccountTransWithDia. storage_data is filled by getStorageData,
     * so the two storage lists never overwrite each other.
     */
    ArrayList<StorageDataFilterModel> storage_data_dia;

    public static Call<AccountTransReturn> account_trans_returnCall;
    ArrayList<AccountTransModel> account_trans_data;

    public static Call<TotalAccountTransReturn> total_account_trans_returnCall;
    ArrayList<TotalAccountTransModel> total_account_trans_data;

    public static Call<AccountTransWithDiaReturn> account_trans_with_dia_returnCall;
    ArrayList<DuringDealingModel> dealing_data;
    ArrayList<CategoriesDataFilterModel> category_data;
    ArrayList<UserDataModel> users_data;
    ArrayList<BankDataModel> bank_data;
    ArrayList<VisaDataModel> visa_data;
    ArrayList<ShiftsDataModel> shift_data;
    ArrayList<AssetsDataModel> assets_data;
    ArrayList<com.dorrora.dorrora_one.model.reportmodel.TaxDataModel> tax_data;



    /**
     * Requests one page of sale transactions for a branch between from and to. The result goes to
     * passSaleTrans on the main callback path.
     */
    public void getSaleTrans(String ip, String db, int branch_id, String from, String to,
                             String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // The static handle must be set before enqueue so that a cancel issued elsewhere applies
        // to this request.
        sale_trans_returnCall = dorroraOne_interface.getSaleTrans(ip, db, branch_id, from,
                to, report_name, page);

        sale_trans_returnCall
                .enqueue(new Callback<SaleTransReturn>() {
                    @Override
                    public void onResponse(Call<SaleTransReturn> call,
                                           Response<SaleTransReturn> response) {
                        // A cancelled call delivers nothing to the listener, so a screen that
                        // cancelled its request receives no late update.
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                SaleTransReturn str = response.body();
                                // The received list replaces the stored one. Later failures of
                                // this request type then pass this list back.
                                sale_trans_data = str.getSale_trans();

                                passDataInterface.passSaleTrans(sale_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passSaleTrans(sale_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaleTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            // Here the status is "failed" rather than "unsuccess". That lets the
                            // listener tell a network or parsing error apart from a server reply
                            // with an error code.
                            passDataInterface.passSaleTrans(sale_trans_data, "failed");
                        }
                    }
                });
    }



    /**
     * Loads storage data for a branch. It takes no date range or page, unlike the transaction
     * reports.
     */
    public void getStorageData(String ip, String db, int branch_id) {

        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This is kept in the static handle so the latest storage request can be cancelled.
        storage_data_returnCall = dorroraOne_interface.getStorageData(ip, db, branch_id);

        storage_data_returnCall
                .enqueue(new Callback<StorageDataReturn>() {
                    @Override
                    public void onResponse(Call<StorageDataReturn> call,
                                           Response<StorageDataReturn> response) {
                        // This skips delivery once the call has been cancelled.
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                StorageDataReturn sdr = response.body();
                                // It stores into storage_data, which is separate from
                                // storage_data_dia used by the combined lookup request.
                                storage_data = sdr.getStorage_data();

                                passDataInterface.passStorageData(storage_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passStorageData(storage_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StorageDataReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passStorageData(storage_data, "failed");
                        }
                    }
                });
    }



    /**
     * Requests one page of treasure transactions. treasure_id selects the treasure, and the other
     * arguments match the sale report.
     */
    public void getTreasureTransData(String ip, String db, int branch_id, int treasure_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This overwrites the shared static handle, so only the newest treasure request stays
        // cancellable through it.
        treasure_trans_returnCall = dorroraOne_interface.getTreasureTrans(ip, db, branch_id,
                treasure_id, from, to, report_name, page);

        treasure_trans_returnCall
                .enqueue(new Callback<TreasureTransReturn>() {
                    @Override
                    public void onResponse(Call<TreasureTransReturn> call,
                                           Response<TreasureTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                TreasureTransReturn ttr = response.body();
                                // This replaces the stored treasure list that later error
                                // callbacks pass on.
                                treasure_trans_data = ttr.getTreasure_trans();

                                passDataInterface.passTreasureTransData(treasure_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passTreasureTransData(treasure_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TreasureTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passTreasureTransData(treasure_trans_data, "failed");
                        }
                    }
                });
    }




    /**
     * Requests one page of collective transactions for a branch and date range.
     */
    public void getCollectiveTransData(String ip, String db, int branch_id,
                                       String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for collective requests.
        collective_trans_returnCall = dorroraOne_interface.getCollectiveTrans(ip, db,
                branch_id, from, to, report_name, page);

        collective_trans_returnCall
                .enqueue(new Callback<CollectiveTransReturn>() {
                    @Override
                    public void onResponse(Call<CollectiveTransReturn> call,
                                           Response<CollectiveTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                CollectiveTransReturn ctr = response.body();
                                // This replaces the stored collective list that later error
                                // callbacks pass on.
                                collective_trans_data = ctr.getCollective_trans();

                                passDataInterface.passCollectiveTransData(collective_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passCollectiveTransData(collective_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectiveTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passCollectiveTransData(collective_trans_data, "failed");
                        }
                    }
                });
    }



    /**
     * Requests one page of payment transactions for a branch and date range.
     */
    public void getPaymentsTransData(String ip, String db, int branch_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for payment requests.
        payments_trans_returnCall = dorroraOne_interface.getPaymentsTrans(ip, db,
                branch_id, from, to, report_name, page);

        payments_trans_returnCall
                .enqueue(new Callback<PaymentsTransReturn>() {
                    @Override
                    public void onResponse(Call<PaymentsTransReturn> call,
                                           Response<PaymentsTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                PaymentsTransReturn ptr = response.body();
                                // This replaces the stored payments list that later error
                                // callbacks pass on.
                                payments_trans_data = ptr.getPayments_trans();

                                passDataInterface.passPaymentsTransData(payments_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passPaymentsTransData(payments_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentsTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passPaymentsTransData(payments_trans_data, "failed");
                        }
                    }
                });
    }




    /**
     * Requests one page of expense transactions for a branch and date range.
     */
    public void getExpensesTransData(String ip, String db, int branch_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for expense requests.
        expenses_trans_returnCall = dorroraOne_interface.getExpensesTrans(ip, db,
                branch_id, from, to, report_name, page);

        expenses_trans_returnCall
                .enqueue(new Callback<ExpensesTransReturn>() {
                    @Override
                    public void onResponse(Call<ExpensesTransReturn> call,
                                           Response<ExpensesTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                ExpensesTransReturn etr = response.body();
                                // This replaces the stored expenses list that later error
                                // callbacks pass on.
                                expenses_trans_data = etr.getExpenses_trans();

                                passDataInterface.passExpensesTransData(expenses_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passExpensesTransData(expenses_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpensesTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passExpensesTransData(expenses_trans_data, "failed");
                        }
                    }
                });
    }




    /**
     * Requests one page of revenue transactions for a branch and date range.
     */
    public void getRevenueTransData(String ip, String db, int branch_id,
                                    String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for revenue requests.
        revenue_trans_returnCall = dorroraOne_interface.getRevenueTrans(ip, db, branch_id,
                from, to, report_name, page);

        revenue_trans_returnCall
                .enqueue(new Callback<RevenueTransReturn>() {
                    @Override
                    public void onResponse(Call<RevenueTransReturn> call,
                                           Response<RevenueTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                RevenueTransReturn rtr = response.body();
                                // This replaces the stored revenue list that later error callbacks
                                // pass on.
                                revenue_trans_data = rtr.getRevenue_trans();

                                passDataInterface.passRevenueTransData(revenue_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passRevenueTransData(revenue_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RevenueTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passRevenueTransData(revenue_trans_data, "failed");
                        }
                    }
                });
    }




    /**
     * Requests one page of transactions for a single customer or supplier, chosen by cust_supp_id.
     */
    public void getCustSuppTransData(String ip, String db, int branch_id, int cust_supp_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for customer and supplier transaction requests.
        cust_supp_trans_returnCall = dorroraOne_interface.getCustSuppTrans(ip, db, branch_id,
                cust_supp_id, from, to, report_name, page);

        cust_supp_trans_returnCall
                .enqueue(new Callback<CustSuppTransReturn>() {
                    @Override
                    public void onResponse(Call<CustSuppTransReturn> call,
                                           Response<CustSuppTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                CustSuppTransReturn cstr = response.body();
                                // This replaces the stored list that later error callbacks pass
                                // on. cust_supp_data, the lookup list, is filled elsewhere and is
                                // not touched here.
                                cust_supp_trans_data = cstr.getCust_supp_trans();

                                passDataInterface.passCustSuppTransData(cust_supp_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passCustSuppTransData(cust_supp_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CustSuppTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passCustSuppTransData(cust_supp_trans_data, "failed");
                        }
                    }
                });
    }


    /**
     * Requests one page of transactions for one account, chosen by account_id.
     */
    public void getAccountTrans(String ip, String db, int branch_id, int account_id,
                                String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for account transaction requests.
        account_trans_returnCall = dorroraOne_interface.getAccountTrans(ip, db, branch_id,
                account_id, from, to, report_name, page);

        account_trans_returnCall
                .enqueue(new Callback<AccountTransReturn>() {
                    @Override
                    public void onResponse(Call<AccountTransReturn> call,
                                           Response<AccountTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                AccountTransReturn atr = response.body();
                                // This replaces the stored account list that later error callbacks
                                // pass on.
                                account_trans_data = atr.getAccount_trans();

                                passDataInterface.passAccountTrans(account_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passAccountTrans(account_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passAccountTrans(account_trans_data, "failed");
                        }
                    }
                });
    }



    /**
     * Requests one page of account totals. It takes the same arguments as getAccountTrans but
     * sends them to a different endpoint.
     */
    public void getTotalAccountTrans(String ip, String db, int branch_id, int account_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for total account requests.
        total_account_trans_returnCall = dorroraOne_interface.getTotalAccountTrans(ip, db, branch_id,
                account_id, from, to, report_name, page);

        total_account_trans_returnCall
                .enqueue(new Callback<TotalAccountTransReturn>() {
                    @Override
                    public void onResponse(Call<TotalAccountTransReturn> call,
                                           Response<TotalAccountTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                TotalAccountTransReturn tatr = response.body();
                                // This replaces the stored totals list that later error callbacks
                                // pass on.
                                total_account_trans_data = tatr.getTotal_account_trans();

                                passDataInterface.passTotalAccountTrans(total_account_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passTotalAccountTrans(total_account_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TotalAccountTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passTotalAccountTrans(total_account_trans_data, "failed");
                        }
                    }
                });
    }


    /**
     * Loads every lookup list for a branch in one request and hands all ten lists to the listener
     * together.
     */
    public void getAllAccountTransWithDia(String ip, String db, int branch_id) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // This replaces the shared static handle for the combined lookup request.
        account_trans_with_dia_returnCall = dorroraOne_interface.getAllAccountTransWithDia(ip, db, branch_id);

        account_trans_with_dia_returnCall
                .enqueue(new Callback<AccountTransWithDiaReturn>() {
                    @Override
                    public void onResponse(Call<AccountTransWithDiaReturn> call,
                                           Response<AccountTransWithDiaReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                AccountTransWithDiaReturn atwdr = response.body();

                                // The ten fields are all refreshed from the same response before
                                // delivery, so the listener never gets a mix of old and new lists
                                // from one success.
                                dealing_data = atwdr.getDealing_data();
                                storage_data_dia = atwdr.getStorage_data();
                                cust_supp_data = atwdr.getCust_supp_data();
                                bank_data = atwdr.getBank_data();
                                visa_data = atwdr.getVisa_data();
                                category_data = atwdr.getCategory_data();
                                users_data = atwdr.getUsers_data();
                                shift_data = atwdr.getShift_data();
                                assets_data = atwdr.getAssets_data();
                                tax_data = atwdr.getTax_data();

                                // The argument order must match passAllAccountTransWithDia
                                // exactly. The lists share no common type, so a swap of two lists
                                // of the same generic type would still compile only if the
                                // parameter types allow it.
                                passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                        bank_data, visa_data, category_data, users_data, shift_data,
                                        assets_data, tax_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    // On a non-2xx reply, the lists from the last successful
                                    // combined request are passed, or nulls if there has been
                                    // none.
                                    passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                            bank_data, visa_data, category_data, users_data, shift_data, assets_data, tax_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountTransWithDiaReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            // On a transport error, the same stored lists are passed with
                            // "failed".
                            passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                    bank_data, visa_data, category_data, users_data, shift_data, assets_data, tax_data, "failed");
                        }
                    }
                });
    }
}
