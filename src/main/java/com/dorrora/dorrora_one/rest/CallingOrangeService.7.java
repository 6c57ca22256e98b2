package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceReturn;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.model.reportreturn.CustBalanceReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerProfitTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.LateInstallmentReturn;
import com.dorrora.dorrora_one.model.reportreturn.PurchaseTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.SuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCustomersProfitReturn;
import com.dorrora.dorrora_one.model.reportreturn.Total_Payable_Installments_Return;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppDataReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CallingOrangeService {

    public static Call<CustDataReturn> cust_data_returnCall;
    public static Call<PurchaseTransReturn> purchase_trans_returnCall;
    public static Call<SuppBalanceReturn> supp_balance_returnCall;
    public static Call<SuppBalanceReturn> supp_balance_returnCall1;
    public static Call<CustBalanceReturn> cust_balance_returnCall;
    public static Call<CustomerProfitTransReturn> customer_profit_trans_returnCall;
    public static Call<TotalCustomersProfitReturn> total_customers_profit_returnCall;
    public static Call<CustomerCauseLossesReturn> customer_cause_losses_returnCall;
    public static Call<LateInstallmentReturn> late_installment_returnCall;
    public static Call<Total_Payable_Installments_Return> total_payable_installments_returnCall;
    public static Call<SuppDataReturn> supp_data_returnCall1;
    public static Call<ConsignmentSuppDataReturn> supp_data_returnCall2;
    PassDataInterface passDataInterface;
    DorroraOneInterface dorroraOne_interface;
    Retrofit retrofit;
    ArrayList<CustDataModel> cust_data;
    ArrayList<PurchaseTransModel> purchase_trans_data;
    ArrayList<SuppDataModel> supp_data1;
    ArrayList<ConsignmnetSuppModel> supp_data2;
    ArrayList<SuppBalanceModel> supp_balance_data;
    ArrayList<SuppBalanceModel> supp_balance_data1;
    ArrayList<CustBalanceModel> cust_balance_data;
    ArrayList<CustomerProfitTransModel> cust_profit_trans_data;
    ArrayList<TotalCustomersProfitModel> total_customers_profit_data;
    ArrayList<CustomersCauseLossesModel> customers_cause_losses_data;
    ArrayList<LateInstallmentsModel> late_installments_data;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    ArrayList<CustGroupDataModel> cust_group_data;
    ArrayList<SuppGroupDataModel> supp_group_data1;


//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Consignment Supplier >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getConsignment_Supp_Summary_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        supp_data_returnCall2 = dorroraOne_interface.getSuppSummaryDiaDataConsignment(ip, db, branch_id);
        supp_data_returnCall2.enqueue(new Callback<ConsignmentSuppDataReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSuppDataReturn> call, Response<ConsignmentSuppDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSuppDataReturn cons_Supp_return = response.body();
                        supp_data2 = cons_Supp_return.getSupp_data();

                        passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "unsuccess");
                    }

                }
            }

            @Override
            public void onFailure(Call<ConsignmentSuppDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "failed");
                }
            }
        });
    }



//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Consignment Supplier >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getSupp_Balance_Dia_Consignment(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        supp_data_returnCall1 = dorroraOne_interface.getSuppBalanceDiaDataConsignment(ip, db, branch_id);
        supp_data_returnCall1.enqueue(new Callback<SuppDataReturn>() {
            @Override
            public void onResponse(Call<SuppDataReturn> call, Response<SuppDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppDataReturn supp_return = response.body();
                        supp_data1 = supp_return.getSupp_data();
                        supp_group_data1 = supp_return.getSupp_group();

                        passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "unsuccess");
                    }

                }
            }

            @Override
            public void onFailure(Call<SuppDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "failed");
                }
            }
        });
    }
//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Customer >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getCust_Balance_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cust_data_returnCall = dorroraOne_interface.getCustBalanceDia(ip, db, branch_id);
        cust_data_returnCall.enqueue(new Callback<CustDataReturn>() {
            @Override
            public void onResponse(Call<CustDataReturn> call, Response<CustDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustDataReturn cust_return = response.body();
                        cust_data = cust_return.getCust_data();
                        cust_group_data = cust_return.getCust_group();


                        passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "unsuccess");

                    }
                }

            }

            @Override
            public void onFailure(Call<CustDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "failed");
                }
            }
        });
    }

    public void getSuppBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                   String from, String to, int supp_code1_filter, int supp_id1, int supp_id2,
                                   int supp_code2_filter, int supp_id, int supp_grp_filter, int supp_grb_id, int currency,
                                   int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        supp_balance_returnCall = dorroraOne_interface.getSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, supp_code1_filter, supp_id1, supp_id2, supp_code2_filter, supp_id, supp_grp_filter, supp_grb_id,
                currency, page);

        supp_balance_returnCall.enqueue(new Callback<SuppBalanceReturn>() {
            @Override
            public void onResponse(Call<SuppBalanceReturn> call, Response<SuppBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppBalanceReturn supp_return = response.body();
                        supp_balance_data = supp_return.getSupp_balance_data();

                        passDataInterface.passSuppBalanceData(supp_balance_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppBalanceData(supp_balance_data, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<SuppBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppBalanceData(supp_balance_data, "failed");
                }
            }
        });


    }


    public void getConsignmentSuppBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                              String from, String to, int supp_code1_filter, int supp_id1, int supp_id2,
                                              int supp_code2_filter, int supp_id, int supp_grp_filter, int supp_grb_id, int currency,
                                              int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        supp_balance_returnCall1 = dorroraOne_interface.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, supp_code1_filter, supp_id1, supp_id2, supp_code2_filter, supp_id, supp_grp_filter, supp_grb_id,
                currency, page);

        supp_balance_returnCall1.enqueue(new Callback<SuppBalanceReturn>() {
            @Override
            public void onResponse(Call<SuppBalanceReturn> call, Response<SuppBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppBalanceReturn supp_return = response.body();
                        supp_balance_data1 = supp_return.getSupp_balance_data();

                        passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<SuppBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "failed");
                }
            }
        });


    }

    public void getCustBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                   String from, String to, int cust_code1_filter, int cust_id1, int cust_id2,
                                   int cust_code2_filter, int cust_id, int cust_grp_filter, int cust_grb_id, int currency,
                                   int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        cust_balance_returnCall = dorroraOne_interface.getCustBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, cust_code1_filter, cust_id1, cust_id2, cust_code2_filter, cust_id, cust_grp_filter, cust_grb_id,
                currency, page);

        cust_balance_returnCall.enqueue(new Callback<CustBalanceReturn>() {
            @Override
            public void onResponse(Call<CustBalanceReturn> call, Response<CustBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustBalanceReturn cust_return = response.body();
                        cust_balance_data = cust_return.getCust_balance_data();

                        passDataInterface.passCustBalanceData(cust_balance_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustBalanceData(cust_balance_data, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<CustBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustBalanceData(cust_balance_data, "failed");
                }
            }
        });
    }

    public void getCustProfitTransData(String ip, String db, int cust_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        customer_profit_trans_returnCall = dorroraOne_interface.getCustomerProfitTrans(ip,db,cust_id,from,to,page);
        customer_profit_trans_returnCall.enqueue(new Callback<CustomerProfitTransReturn>() {
            @Override
            public void onResponse(Call<CustomerProfitTransReturn> call, Response<CustomerProfitTransReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustomerProfitTransReturn cust_profit_trans_return = response.body();
                        cust_profit_trans_data = cust_profit_trans_return.getCustomer_profit_trans();

                        passDataInterface.passCustProfitTrans(cust_profit_trans_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustProfitTrans(cust_profit_trans_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<CustomerProfitTransReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustProfitTrans(cust_profit_trans_data, "failed");
                }
            }
        });
    }
    public void getTotalCustomersProfit(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        total_customers_profit_returnCall = dorroraOne_interface.getTotalCustomersProfit(ip,db,branch_id,from,to,page);
        total_customers_profit_returnCall.enqueue(new Callback<TotalCustomersProfitReturn>() {
            @Override
            public void onResponse(Call<TotalCustomersProfitReturn> call, Response<TotalCustomersProfitReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        TotalCustomersProfitReturn total_customers_profit_return = response.body();
                        total_customers_profit_data = total_customers_profit_return.getTotal_customer_profit();

                        passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<TotalCustomersProfitReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "failed");
                }
            }
        });
    }

    public void getCustomerCauseLosses(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        customer_cause_losses_returnCall = dorroraOne_interface.getCustomersCauseLosses(ip,db,branch_id,from,to,page);
        customer_cause_losses_returnCall.enqueue(new Callback<CustomerCauseLossesReturn>() {
            @Override
            public void onResponse(Call<CustomerCauseLossesReturn> call, Response<CustomerCauseLossesReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustomerCauseLossesReturn customer_cause_losses_return = response.body();
                        customers_cause_losses_data = customer_cause_losses_return.getCustomer_cause_losses();

                        passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<CustomerCauseLossesReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "failed");
                }
            }
        });
    }

    public void getLateInstallments(String ip, String db, int branch_id, String until_date, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        late_installment_returnCall = dorroraOne_interface.getLateInstallments(ip,db,branch_id,until_date,page);
        late_installment_returnCall.enqueue(new Callback<LateInstallmentReturn>() {
            @Override
            public void onResponse(Call<LateInstallmentReturn> call, Response<LateInstallmentReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                         LateInstallmentReturn late_installment_return = response.body();
                        late_installments_data = late_installment_return.getLate_installments();

                        passDataInterface.passLateInstallments(late_installments_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passLateInstallments(late_installments_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<LateInstallmentReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passLateInstallments(late_installments_data, "failed");
                }
            }
        });
    }

    public void getTotalPayableInstallments(String ip, String db, int branch_id, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        total_payable_installments_returnCall = dorroraOne_interface.getTotalPayableInstallments(ip,db,branch_id,page);
        total_payable_installments_returnCall.enqueue(new Callback<Total_Payable_Installments_Return>() {
            @Override
            public void onResponse(Call<Total_Payable_Installments_Return> call, Response<Total_Payable_Installments_Return> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        Total_Payable_Installments_Return total_payable_installments_return = response.body();
                        total_payable_installments_data = total_payable_installments_return.getTotal_payable_installments();

                        passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<Total_Payable_Installments_Return> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "failed");
                }
            }
        });
    }
    public void getPurchaseTrans(String ip, String db, int branch_id, String from, String to, String report_name, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        purchase_trans_returnCall = dorroraOne_interface.getPurchaseTrans(ip,db,branch_id,from,to,report_name,page);
        purchase_trans_returnCall.enqueue(new Callback<PurchaseTransReturn>() {
            @Override
            public void onResponse(Call<PurchaseTransReturn> call, Response<PurchaseTransReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        PurchaseTransReturn purchase_trans_return = response.body();
                        purchase_trans_data = purchase_trans_return.getPurchase_trans();

                        passDataInterface.passPurchaseTrans(purchase_trans_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passPurchaseTrans(purchase_trans_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<PurchaseTransReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passPurchaseTrans(purchase_trans_data, "failed");
                }
            }
        });
    }
}
