// Stand-in for the company's ERP web service (Dorrora_HR_WebService.asmx), which the app calls but
// which can't be had. It serves the app's endpoints on 127.0.0.1 from the sample companies of
// companies.json and never contacts the ip its callers name. It is also the licence authority, and it
// refuses every device: no stored serial is a device id and Activation always fails.
package com.dorrora.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET {@code /Dorrora_HR_WebService.asmx/<name>?…} and the form-encoded POSTs with the bare
 * JSON object the app's Return class reads. Each company is found by its {@code ip} and {@code database}
 * parameters. List answers come from the views of companies.json and are paged by {@code page} (from 1;
 * a page past the last is empty; no page or page 0 gives every row).
 */
public final class WebServiceStandIn {

    private static final String PATH = "/Dorrora_HR_WebService.asmx/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, type, context) ->
                    d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d))
            .create();

    // Keys of Return classes whose other lists a call does not read; they are answered empty.
    private static final String DETAILED_CUSTOMER = "detailed_category_sold_to_cust detailed_customer_sales_invoice"
            + " detailed_customer_refund_invoice detailed_customer_receipts detailed_customer_invoice_profit"
            + " detailed_customer_category_profit detailed_customer_installments detailed_customer_outstanding_invoice";
    private static final String DETAILED_SUPPLIER = "detailed_category_purchased_to_supp detailed_supp_purchase_invoice"
            + " detailed_supp_refund_invoice detailed_supp_payable_invoice detailed_supp_receipts detailed_supp_installments";
    private static final String DETAILED_NOTIFICATION = "minimum_category_data maximum_category_data"
            + " negative_balance_category_data expiration_category_data recession_category_data";

    /** One list endpoint: page size (0 = not paged), "key" or "key=view" pairs, and keys answered empty. */
    private static final class Lists {
        final int pageSize;
        final List<String> keys = new ArrayList<>(), empty = new ArrayList<>();

        Lists(int pageSize, String keys, String shape) {
            this.pageSize = pageSize;
            Set<String> filled = new HashSet<>();
            for (String k : keys.split(" ")) {
                this.keys.add(k);
                filled.add(k.split("=")[0]);
            }
            for (String k : shape.split(" ")) if (!k.isEmpty() && !filled.contains(k)) empty.add(k);
        }
    }

    private static final Map<String, Lists> LISTS = new HashMap<>();

    private static void list(String name, int pageSize, String keys) {
        list(name, pageSize, keys, "");
    }

    private static void list(String name, int pageSize, String keys, String shape) {
        LISTS.put(name, new Lists(pageSize, keys, shape));
    }

    static {
        // login, licence, contract
        list("OrangeVerify", 0, "Verification=users_by_name CompanyCurrency=company_currency");
        list("getIPDB", 0, "contract_data");
        // shared lookups
        list("getBranchData", 0, "branch_data");
        list("getStoreData", 0, "store_data");
        list("getCompanyAllDate", 0, "All_date installment_dt");
        list("AccountInfo", 0, "account_info=account_info_$type");
        // sales invoice and its settings
        list("getCustDataInvoice", 50, "cust_data=invoice_customers");
        list("getCategoriesData", 50, "category_data=invoice_items");
        list("getCurrencyinInvoice", 0, "currency_data");
        list("getUnites", 0, "unites_data");
        list("getInvoiceNum", 0, "sale_invoice resale_invoice purchase_invoice repurchase_invoice");
        list("getInvoiceNumWithPrefix", 0, "sale_invoice=sale_invoice_of_customer resale_invoice=resale_invoice_of_customer"
                + " purchase_invoice repurchase_invoice");
        list("getTaskNumRegNumBillIndex", 0, "task_data reg_data bill_index_data");
        list("getTaxes", 0, "Taxes_data");
        list("getBanks", 0, "banks_data");
        list("getVisa", 0, "visa_data=bank_visas");
        list("getStorageData", 0, "storage_data");
        // cash receipts and payments
        list("getCustDataCash", 100, "cust_data=cash_customers");
        list("getSuppDataCash", 100, "supp_data=cash_suppliers");
        list("getZemamDataCash", 100, "zemam_data");
        list("getCashReceivedNum", 0, "cash_received_num");
        list("getCashReceivedNumWithPrefix", 0, "cash_received_num_with_prefix");
        list("getCashPaidNum", 0, "cash_paid_num");
        list("getCashPaidNumWithPrefix", 0, "cash_paid_num_with_prefix");
        list("getReceivableDealings", 100, "receivable_dealings_data=dealings_in");
        list("getReceivableDealingsInvoicePayment", 100, "receivable_dealings_data=dealings_out");
        // reviews
        list("getSaleInvoiceReview", 15, "sales_invoice_review");
        list("getPurchaseInvoiceReview", 15, "purchase_invoice_review");
        list("getRefundSaleInvoiceReview", 15, "refund_sales_invoice_review");
        list("getRefundPurchaseInvoiceReview", 15, "refund_purchases_invoice_review");
        list("getInvoicePaymentReview", 15, "invoice_payment_review");
        list("getDebtCollectionReview", 15, "debt_collection_review");
        list("getExpensesReview", 15, "expenses_review_data");
        list("getRevenueReview", 15, "revenue_review_data");
        // account reports
        list("getAccountsData", 0, "accounts_data");
        list("getAllAccountTransWithDia", 0, "storage_data=storage_filter cust_supp_data bank_data visa_data"
                + " category_data=item_filter users_data shift_data assets_data tax_data dealing_data");
        list("getAccountTrans", 15, "account_trans");
        list("getTotalAccountTrans", 15, "total_account_trans");
        // customer and supplier reports
        list("getCust_Balance_Dia", 0, "cust_data=cust_list cust_group");
        list("getSupp_Balance_Dia", 0, "supp_data=supp_list supp_group");
        list("getCustBalance", 15, "cust_balance_data");
        list("getSuppBalance", 15, "supp_balance_data");
        list("getCustSuppTrans", 15, "cust_supp_trans");
        list("getCustomerProfitTransaction", 15, "customer_profit_trans");
        list("getTotalCustomerProfit", 15, "total_customer_profit");
        list("getCustomerCauseLoses", 15, "customer_cause_losses");
        list("getLateInstallment", 15, "late_installments");
        list("getTotalPayableInstallments", 15, "total_payable_installments");
        // store and item reports
        list("getStoreTrans", 15, "store_trans", "store_inventory");
        list("getStoreInventory", 15, "store_inventory", "store_trans");
        list("getCategoryTrans", 15, "category_trans");
        list("getCategoryProfitTransaction", 15, "category_profit_trans");
        list("getTotalCategoriesProfits", 15, "total_categories_profit");
        list("getCategorycauselosses", 15, "category_cause_losses");
        list("getCategoriesDeficiencies", 15, "deficiencies_category");
        list("getCategoriesaboutExpire", 15, "categories_about_expire");
        list("getAllDeficienciesDialog", 0, "produce_company_data supplier_data=simple_supplier_data kind_group_data category_kind_data");
        list("getKindGroup", 0, "kind_group_data");
        list("getCategoryKind", 0, "category_kind_data");
        // sales, purchase, cash and consignment reports
        list("getSaleTrans", 15, "sale_trans");
        list("getNetSalesAll", 15, "NetSales");
        list("getPurchaseTrans", 15, "purchase_trans");
        list("getNetPurchaseAll", 15, "NetPurchase");
        list("getTreasureTrans", 15, "treasure_trans");
        list("getCollectiveTrans", 15, "collective_trans");
        list("getPaymentTrans", 15, "payments_trans");
        list("getExpensesTrans", 15, "expenses_trans");
        list("getRevenueTrans", 15, "revenue_trans");
        list("getConsignmentSalesReport", 15, "consignment_sales_data");
        list("getConsignmentSuppSummary", 15, "supp_summary_data=consignment_sales_data");
        list("getConsignment_Supp_Summary_Dia", 0, "supp_data=consignment_suppliers");
        list("getSupp_Balance_Dia_In_Consignment", 0, "supp_data=consignment_suppliers supp_group");
        list("getSuppConsignmentBalance", 15, "supp_balance_data=consignment_supp_balance_data");
        // stock alerts
        list("CheckNotificationData", 0, "minimum_notifications maximum_notifications negative_balance_notifications"
                + " expiration_notifications recession_notifications");
        list("getMinimum", 15, "minimum_category_data", DETAILED_NOTIFICATION);
        list("getMaximum", 15, "maximum_category_data", DETAILED_NOTIFICATION);
        list("getNegativeBalance", 15, "negative_balance_category_data", DETAILED_NOTIFICATION);
        list("getExpirationCategories", 15, "expiration_category_data", DETAILED_NOTIFICATION);
        list("getRecession", 15, "recession_category_data", DETAILED_NOTIFICATION);
        // item, customer and supplier lists, statistics and detailed tabs
        list("getSimpleCategoryData", 100, "simple_category_data");
        list("getSimpleCustomerSupplier", 100, "simple_customer_data simple_supplier_data");
        list("getStatisticsCategoryData", 0, "category_profit category_cost total_month_sales number_of_transaction quantity_purchased");
        list("getStatisticsCustomerData", 0, "cust_tax-credit cust_categories cust_refund_invoices cust_sale_invoices-discount_cash"
                + " out_standing_invoices-cash cash_receipts_number-cash installments_number-cash profit_from_cust");
        list("getStatisticsSuppData", 0, "supp_tax_credit supp_categories supp_refund_invoices supp_purchase_invoices_discount_cash"
                + " supp_out_standing_invoices_cash supp_receipt_paid_number_cash supp_installments_number_cash");
        list("getDetailedCategoryMonthSales", 15, "detailed_category_month_sale");
        list("getDetailedCategoryMonthPurchase", 15, "detailed_category_month_purchase");
        list("getDetailedCategoryTransations", 15, "detailed_category_transation");
        list("getDetailedCategoryInvoiceProfit", 15, "detailed_category_invoice_profit", "detailed_category_customer_profit");
        list("getDetailedCustomerSalesInvoice", 15, "detailed_customer_sales_invoice", DETAILED_CUSTOMER);
        list("getDetailedCustomerRefundInvoice", 15, "detailed_customer_refund_invoice", DETAILED_CUSTOMER);
        list("getDetailedCustomerOutstandingInvoice", 15, "detailed_customer_outstanding_invoice", DETAILED_CUSTOMER);
        list("getDetailedCustomerinstallments", 15, "detailed_customer_installments", DETAILED_CUSTOMER);
        list("getDetailedCustomerCategoryProfit", 15, "detailed_customer_category_profit", DETAILED_CUSTOMER);
        list("getDetailedSuppPurchaseInvoice", 15, "detailed_supp_purchase_invoice", DETAILED_SUPPLIER);
        list("getDetailedSuppRefundInvoice", 15, "detailed_supp_refund_invoice", DETAILED_SUPPLIER);
        list("getDetailedSuppPayableInvoice", 15, "detailed_supp_payable_invoice", DETAILED_SUPPLIER);
        list("getDetailedSuppinstallments", 15, "detailed_supp_installments", DETAILED_SUPPLIER);
        list("getDetailedCategoryCustProfit", 15, "detailed_category_customer_profit", "detailed_category_invoice_profit");
        list("getDetailedCustomerSoldCategory", 15, "detailed_category_sold_to_cust=detailed_customer_category_profit", DETAILED_CUSTOMER);
        list("getDetailedCustomerReciepts", 15, "detailed_customer_receipts", DETAILED_CUSTOMER);
        list("getDetailedCustomerInvoiceProfit", 15, "detailed_customer_invoice_profit", DETAILED_CUSTOMER);
        list("getDetailedSuppPurchasedCategory", 15, "detailed_category_purchased_to_supp", DETAILED_SUPPLIER);
        list("getDetailedSuppReciepts", 15, "detailed_supp_receipts", DETAILED_SUPPLIER);
    }

    private final JsonObject views;
    private final Map<String, Company> companies = new HashMap<>();
    private HttpServer server;

    private WebServiceStandIn() {
        JsonObject data;
        try (InputStream in = WebServiceStandIn.class.getResourceAsStream("companies.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        views = data.getAsJsonObject("views");
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            Company company = new Company(views);
            if (c.has("dataset")) addTables(company, data.getAsJsonObject("datasets").getAsJsonObject(c.get("dataset").getAsString()));
            if (c.has("tables")) addTables(company, c.getAsJsonObject("tables"));
            companies.put(key(c.get("ip").getAsString(), c.get("database").getAsString()), company);
        }
    }

    private static void addTables(Company company, JsonObject tables) {
        for (Map.Entry<String, JsonElement> t : tables.entrySet()) company.addTable(t.getKey(), t.getValue());
    }

    /** Starts the stand-in on 127.0.0.1 at this port (0 = any free port). */
    public static WebServiceStandIn start(int port) {
        WebServiceStandIn standIn = new WebServiceStandIn();
        try {
            standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on the port given as the first argument (default: any free port), printing the port. */
    public static void main(String[] args) {
        WebServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(standIn.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String name = path.contains(PATH) ? path.substring(path.indexOf(PATH) + PATH.length()) : "";
            // An unknown company has no tables: its lists are empty (OrangeVerify: no such user).
            Company company = companies.getOrDefault(key(params.get("ip"), params.get("database")), new Company(views));
            Object answer;
            if (name.equals("Activation")) {
                status = 403;
                answer = answer("ActivationData", "activation_val", "Activation refused: this stand-in licenses no device");
            } else if (name.equals("saveMyInvoice")) {
                answer = saveInvoice(company, params);
            } else if (name.equals("saveReceivedMoney")) {
                answer = saveCash(company, params, "receipts", "dealings_in", "CashReceivedData", "cash_received_val");
            } else if (name.equals("savePaidMoney")) {
                answer = saveCash(company, params, "payments", "dealings_out", "PaidMoneyData", "paid_money_val");
            } else if (LISTS.containsKey(name)) {
                answer = lists(company, LISTS.get(name), params);
            } else {
                status = 404;
                answer = message("Unknown web method " + name);
            }
            body = GSON.toJson(answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(message(String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> lists(Company company, Lists lists, Map<String, String> params) {
        Map<String, Object> body = new LinkedHashMap<>();
        int page = params.containsKey("page") ? (int) Expr.num(params.get("page")) : 0;
        for (String k : lists.keys) {
            String[] keyView = k.split("=", 2);
            // "$param" in a view name stands for that parameter's value (AccountInfo: account_info_$type).
            Matcher m = Pattern.compile("\\$(\\w+)").matcher(keyView.length == 2 ? keyView[1] : k);
            StringBuffer view = new StringBuffer();
            while (m.find()) m.appendReplacement(view, Matcher.quoteReplacement(String.valueOf(params.get(m.group(1)))));
            m.appendTail(view);
            List<Map<String, Object>> rows = company.view(view.toString(), params);
            if (lists.pageSize > 0 && page > 0) {
                int from = Math.min((page - 1) * lists.pageSize, rows.size());
                rows = new ArrayList<>(rows.subList(from, Math.min(from + lists.pageSize, rows.size())));
            }
            body.put(keyView[0], rows);
        }
        for (String k : lists.empty) body.put(k, new ArrayList<>());
        return body;
    }

    /** saveMyInvoice: stores the header(s), the lines (each with its header's fields) and the payments. */
    private static Map<String, Object> saveInvoice(Company company, Map<String, String> params) {
        List<Map<String, Object>> header = Company.rows(json(params.get("Invoice_Header")));
        company.table("sales").addAll(header);
        for (Map<String, Object> line : Company.rows(json(params.get("_Invoice_Entry")))) {
            if (!header.isEmpty()) header.get(0).forEach(line::putIfAbsent);
            company.table("sale_lines").add(line);
        }
        company.table("invoice_payments").addAll(Company.rows(json(params.get("Invoice_payment"))));
        return answer("InvoiceData", "invoice_val", "true");
    }

    /**
     * saveReceivedMoney / savePaidMoney: stores the posted fields as a row, and settles the account's
     * open dealings with AllLines, whose entries follow the order in which the dealings were served.
     */
    private static Map<String, Object> saveCash(Company company, Map<String, String> params, String table,
                                                String dealings, String key, String field) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("ip") && !p.getKey().equals("database") && !p.getKey().equals("AllLines")) {
                Object v = Expr.number(p.getValue()) != null ? Expr.number(p.getValue())
                        : p.getValue().equals("true") || p.getValue().equals("false") ? (Object) Boolean.valueOf(p.getValue()) : p.getValue();
                row.put(p.getKey(), v);
            }
        }
        company.table(table).add(row);
        List<Map<String, Object>> open = company.select(dealings, Collections.singletonMap("account_id", params.get("CustID")));
        List<Map<String, Object>> lines = Company.rows(json(params.get("AllLines")));
        for (int i = 0; i < Math.min(open.size(), lines.size()); i++) {
            Map<String, Object> d = open.get(i), line = lines.get(i);
            double left = Expr.num(d.get("neededMoney")) - Expr.num(line.get("TargetAmount"));
            d.put("neededMoney", Boolean.TRUE.equals(line.get("TargetDone")) ? 0.0 : Math.round(left * 100) / 100.0);
        }
        return answer(key, field, "true");
    }

    private static Map<String, Object> answer(String key, String field, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(field, value);
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, rows);
        return answer;
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("Message", text);
        return message;
    }

    private static JsonElement json(String text) {
        return text == null || text.isEmpty() ? null : new JsonParser().parse(text);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static String key(String ip, String database) {
        return (ip + "/" + database).toLowerCase(Locale.ROOT);
    }
}
