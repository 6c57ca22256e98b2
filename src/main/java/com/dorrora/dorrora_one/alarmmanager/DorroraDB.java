/*
 * Keeps the app's local SQLite store for stock notifications and saved company logins, shared
 * through one instance from getInstance. Check takes fresh lists of flagged categories and
 * compares each with its stored check_notification row by company database, category and type. It
 * inserts or updates that row and returns how many changed per type, and
 * CountCategoryNumberandNew, getNew_Old_Id and setOld then read and clear the new flag those
 * writes set. The company database name comes from the SharedPreference user data and sits in a
 * static field the check methods read, so they depend on Check loading it first. The com_info
 * methods add, update, list, activate and delete company connection entries.
 */
package com.dorrora.dorrora_one.alarmmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.model.loginmodel.CompanyLoginDataModel;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DorroraDB extends SQLiteOpenHelper {

    /**
     * Name of the database file this helper opens.
     */
    public static final String Dorrora_database = "notification_database";
    /**
     * Company database name taken from the stored user data under the key "db"; set by Check and
     * CountCategoryNumberandNew and used as the db_name of every row the check methods read or
     * write.
     */
    static String user_db;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    static private DorroraDB dorroraDB = null;
    /**
     * Both handles are opened in the constructor and reused by every query.
     */
    SQLiteDatabase db_write, db_read;
    /**
     * Cursor field reassigned by each query method, so it holds only the latest query's result.
     */
    Cursor mcursor;
    SharedPreference shared_preference;
    HashMap<String, Object> user;
    /**
     * Per-type change counts from the last Check call; each check method resets its own counter
     * before counting.
     */
    public int minimum_number, maximum_number, recession_number, expiration_number, negative_balance_number;
    int array_count;
    /**
     * Result of Check in the order minimum, maximum, recession, expiration, negative balance; the
     * same array object is returned and overwritten on each call.
     */
    int[] number = new int[5];
    /**
     * Per-model scratch values used while scanning matching rows in the check methods.
     */
    boolean exist;
    double quantity;
    /**
     * Result list of CountCategoryNumberandNew, cleared and refilled on each call, so a caller
     * holding an earlier result sees it change.
     */
    ArrayList<TotalNewNotifications> total_new_notifications = new ArrayList<>();
    Context context;

    /**
     * Opening both databases here runs onCreate on a fresh install, or onUpgrade when the stored
     * version is below 4, before any method touches the tables.
     */
    public DorroraDB(Context context) {
        super(context, Dorrora_database, null, 4);
        this.context = context;
        db_read = this.getReadableDatabase();
        db_write = this.getWritableDatabase();
    }

    /**
     * Wraps the application context so the shared instance does not keep an activity alive; later
     * calls ignore ctx and return the first instance.
     */
    public static DorroraDB getInstance(Context ctx) {
        if (dorroraDB == null) {
            dorroraDB = new DorroraDB(ctx.getApplicationContext());
        }
        return dorroraDB;
    }

    /**
     * Builds all three tables in their version 4 layout, which onUpgrade must reproduce for older
     * installs. The check_notification column order matters because the check methods read qty by
     * index 5.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table check_notification (db_name text ,branch_id int , branch_name text , category_id int , notification_type text , qty double , new int)");
        db.execSQL("create table com_info (ip text , db text , user_name text , password text , com_name text PRIMARY KEY, ar_currency text , en_currency text , SN text , active INTEGER , isGetIP INTEGER)");
        db.execSQL("create table offline_data (id INTEGER primary key autoincrement , report_name text , lastupdate text , nextupdate text  )");
    }

    /**
     * Returns one entry per notification type present for the given branch and the current company
     * database, with its total row count and the count whose new flag is 1.
     */
    public ArrayList<TotalNewNotifications> CountCategoryNumberandNew(int selected_branch) {
        shared_preference = new SharedPreference(context);
        user = shared_preference.getUserData();
        user_db = (String) user.get("db");

        total_new_notifications.clear();
        // The derived table x groups by type, branch and database, so it yields one row per
        // distinct type. For that row each CASE picks the subquery matching the type, the first
        // counting all its rows and the second only rows with new = 1. Example: branch 3 with two
        // minimum rows, one of them new, and one expiration row not new gives (minimum, 2, 1) and
        // (expiration, 1, 0).
        String total_new_string = "select *,( select case notification_type when 'minimum' then" +
                "(select count(*)" +
                "from check_notification where notification_type='minimum' and " +
                "branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'maximum' then (select count(*)" +
                "from check_notification where notification_type='maximum' and " +
                "branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'recession' then (select count(*)" +
                "from check_notification where notification_type='recession'" +
                " and branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'expiration' then (select count(*)" +
                "from check_notification where notification_type='expiration'" +
                " and branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'negative_balance' then (select count(*)" +
                "from check_notification where notification_type='negative_balance'" +
                " and branch_id = " + selected_branch + " and db_name = ? ) " +
                "end ),( select case notification_type when 'minimum' then" +
                "(select count(*)" +
                "from check_notification where notification_type='minimum' and new=1 and " +
                "branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'maximum' then (select count(*)" +
                "from check_notification where notification_type='maximum' and new=1 and " +
                "branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'recession' then (select count(*)" +
                "from check_notification where notification_type='recession' and new=1" +
                " and branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'expiration' then (select count(*)" +
                "from check_notification where notification_type='expiration' and new=1" +
                " and branch_id = " + selected_branch + " and db_name = ? ) " +
                "when 'negative_balance' then (select count(*)" +
                "from check_notification where notification_type='negative_balance' and new=1" +
                " and branch_id = " + selected_branch + " and db_name = ?)  " +
                "end ) from " +
                "(select notification_type from check_notification group by " +
                "notification_type,branch_id,db_name having branch_id = " + selected_branch + " and db_name = ? )x";

        // The query has eleven placeholders, five in each CASE plus one in the HAVING clause, and
        // every one binds the same company database name.
        String[] total_new_args = new String[11];
        Arrays.fill(total_new_args, String.valueOf(user_db));
        mcursor = db_read.rawQuery(total_new_string, total_new_args);
        mcursor.moveToFirst();
        while (!mcursor.isAfterLast()) {
            // Column 0 is the type, 1 the total count and 2 the new count.
            total_new_notifications.add(new TotalNewNotifications(mcursor.getString(0),
                    mcursor.getInt(1), mcursor.getInt(2)));
            mcursor.moveToNext();
        }
        mcursor.close();
        return total_new_notifications;
    }

    /**
     * Each case ends with break, so each one must bring its starting version straight to version 4
     * by itself: version 1 lacked com_info and offline_data, version 2 lacked the isGetIP column
     * and offline_data, version 3 lacked only offline_data. Existing com_info rows get isGetIP 0
     * from the column default.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int old_version, int new_version) {
        switch (old_version) {
            case 1:
                sqLiteDatabase.execSQL("create table com_info (ip text , db text , user_name text , password text , com_name text PRIMARY KEY , ar_currency text , en_currency text , SN text , active INTEGER , isGetIP INTEGER)");
                sqLiteDatabase.execSQL("create table offline_data (id INTEGER primary key autoincrement , report_name text , lastupdate text , nextupdate text  )");
                break;
            case 2:
                sqLiteDatabase.execSQL("ALTER TABLE com_info ADD COLUMN isGetIP INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("create table offline_data (id INTEGER primary key autoincrement , report_name text , lastupdate text , nextupdate text  )");
                break;
            case 3:
                sqLiteDatabase.execSQL("create table offline_data (id INTEGER primary key autoincrement , report_name text , lastupdate text , nextupdate text  )");
                break;
        }
    }

    /**
     * Finds the row by company name and rewrites every column, setting com_name to the same value,
     * so the name itself cannot change here; if no row matches, nothing is written. isGetIP is
     * stored as 1 for true and 0 for false.
     */
    public void updateCompanyData(String ip, String db, String user_name, String password, String com_text, String ar_currency, String en_currency, String SN, int active, boolean isGetIP) {
        int isGetIP_i = 0;
        if (isGetIP) {
            isGetIP_i = 1;
        }
        db_write.execSQL("Update com_info set ip = ? , db = ? , user_name = ? , password = ? , com_name = ?, ar_currency = ? , en_currency = ?,  SN = ? ,  active = ? , isGetIP = ?  where com_name == ? ",
                new Object[]{ip, db, user_name, password, com_text, ar_currency, en_currency, SN, active, isGetIP_i, com_text});
    }

    /**
     * Loads the current company database name, resets all counters, then runs the check for each
     * list that is non-null and non-empty; a skipped list leaves its count at 0. Example: two
     * minimum categories with no stored row, one maximum category whose quantity changed and no
     * other lists return {2, 1, 0, 0, 0}.
     */
    public int[] Check(ArrayList<SimpleNotificationModel> minimum_categ, ArrayList<SimpleNotificationModel> maximum_categ,
                       ArrayList<SimpleNotificationModel> recession_categ, ArrayList<SimpleNotificationModel> expiration_categ,
                       ArrayList<SimpleNotificationModel> negative_balance_cate) {
        shared_preference = new SharedPreference(context);
        user = shared_preference.getUserData();
        user_db = (String) user.get("db");
        array_count = 0;
        minimum_number = 0;
        maximum_number = 0;
        recession_number = 0;
        expiration_number = 0;
        negative_balance_number = 0;
        if (minimum_categ != null && minimum_categ.size() != 0) {
            checkMinimum(minimum_categ);
        }
        if (maximum_categ != null && maximum_categ.size() != 0) {
            checkMaximum(maximum_categ);
        }
        if (recession_categ != null && recession_categ.size() != 0) {
            checkRecession(recession_categ);
        }
        if (expiration_categ != null && expiration_categ.size() != 0) {
            checkExpiration(expiration_categ);
        }
        if (negative_balance_cate != null && negative_balance_cate.size() != 0) {
            checkNeagativeBalance(negative_balance_cate);
        }
        number[0] = minimum_number;
        number[1] = maximum_number;
        number[2] = recession_number;
        number[3] = expiration_number;
        number[4] = negative_balance_number;
        return number;
    }

    /**
     * For each model, looks up rows with the same company database, category id and the model's
     * own notification type. A stored quantity that differs in any way is counted, overwritten and
     * flagged new; an equal quantity leaves the row and its flag as they are. Example: stored 4,
     * incoming 2 adds 1 to the count and stores 2 with new = 1.
     */
    void checkMinimum(ArrayList<SimpleNotificationModel> minimum_categ) {
        minimum_number = 0;
        for (SimpleNotificationModel model : minimum_categ) {
            exist = false;
            String selection = "SELECT * FROM check_notification where db_name = ? and  category_id = " +
                    model.getId() + " and notification_type = ? ";
            mcursor = db_read.rawQuery(selection, new String[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                exist = true;
                // Column 5 of check_notification is qty.
                quantity = mcursor.getDouble(5);
                if (model.getItem_quantity() != quantity) {
                    minimum_number = minimum_number + 1;
                    // Updates every row matching the database, category and type, not only the one
                    // under the cursor.
                    db_write.execSQL("Update check_notification set qty = " + model.getItem_quantity() + " , new = 1 where db_name = ? and category_id = " + model.getId() + " and notification_type = ? ",
                            new Object[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
                }
                mcursor.moveToNext();
            }
            // No matching row means the category is newly flagged, so it counts as a change.
            if (exist == false) {
                minimum_number = minimum_number + 1;
                //NEW ROW and new = 1
                ContentValues cv = new ContentValues();
                cv.put("db_name", user_db);
                cv.put("branch_id", model.getBranch_id());
                cv.put("branch_name", model.getBranch_name());
                cv.put("category_id", model.getId());
                cv.put("notification_type", model.getNotification_type());
                cv.put("qty", model.getItem_quantity());
                cv.put("new", 1);
                long resultaset = db_write.insert("check_notification", null, cv);
                // insert returns the new row id, or -1 if the insert failed.
                Log.i("Resultaset", resultaset + "");
            }
            // Closed inside the loop so each model's cursor is released before the next query
            // replaces it.
            mcursor.close();
        }
    }

    /**
     * Same steps as checkMinimum, counting into maximum_number: changed quantities and missing
     * rows both count and are flagged new.
     */
    void checkMaximum(ArrayList<SimpleNotificationModel> maximum_categ) {
        maximum_number = 0;
        for (SimpleNotificationModel model : maximum_categ) {
            exist = false;
            String selection = "SELECT * FROM check_notification where db_name = ? and  category_id = " +
                    model.getId() + " and notification_type = ? ";
            mcursor = db_read.rawQuery(selection, new String[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                exist = true;
                quantity = mcursor.getDouble(5);
                if (model.getItem_quantity() != quantity) {
                    maximum_number = maximum_number + 1;
                    db_write.execSQL("Update check_notification set qty = " + model.getItem_quantity() + " , new = 1 where db_name = ? and category_id = " + model.getId() + " and notification_type = ? ",
                            new Object[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
                }
                mcursor.moveToNext();
            }
            if (exist == false) {
                maximum_number = maximum_number + 1;
                //NEW ROW and new = 1
                ContentValues cv = new ContentValues();
                cv.put("db_name", user_db);
                cv.put("branch_id", model.getBranch_id());
                cv.put("branch_name", model.getBranch_name());
                cv.put("category_id", model.getId());
                cv.put("notification_type", model.getNotification_type());
                cv.put("qty", model.getItem_quantity());
                cv.put("new", 1);
                db_write.insert("check_notification", null, cv);
            }
            mcursor.close();
        }
    }

    /**
     * Unlike checkMinimum, a changed quantity here is stored with new set to 0 and is not counted,
     * so recession_number counts only categories that had no stored row.
     */
    void checkRecession(ArrayList<SimpleNotificationModel> Recession_categ) {
        recession_number = 0;
        for (SimpleNotificationModel model : Recession_categ) {
            exist = false;
            String selection = "SELECT * FROM check_notification where db_name = ? and category_id = " +
                    model.getId() + " and notification_type = ? ";
            mcursor = db_read.rawQuery(selection, new String[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                exist = true;
                quantity = mcursor.getDouble(5);
                if (model.getItem_quantity() != quantity) {
                    db_write.execSQL("Update check_notification set qty = " + model.getItem_quantity() + " , new = 0 where db_name = ? and  category_id = " + model.getId() + " and notification_type = ? ",
                            new Object[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
                }
                mcursor.moveToNext();
            }
            if (exist == false) {
                recession_number = recession_number + 1;
                //NEW ROW and new = 1
                ContentValues cv = new ContentValues();
                cv.put("db_name", user_db);
                cv.put("branch_id", model.getBranch_id());
                cv.put("branch_name", model.getBranch_name());
                cv.put("category_id", model.getId());
                cv.put("notification_type", model.getNotification_type());
                cv.put("qty", model.getItem_quantity());
                cv.put("new", 1);
                db_write.insert("check_notification", null, cv);
            }
            mcursor.close();
        }
    }

    /**
     * Same steps as checkRecession: a changed quantity clears the new flag without counting, and
     * expiration_number counts only inserted rows.
     */
    void checkExpiration(ArrayList<SimpleNotificationModel> expiration_categ) {
        expiration_number = 0;
        for (SimpleNotificationModel model : expiration_categ) {
            exist = false;
            String selection = "SELECT * FROM check_notification where db_name = ? and category_id = " +
                    model.getId() + " and notification_type = ? ";
            mcursor = db_read.rawQuery(selection, new String[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                exist = true;
                quantity = mcursor.getDouble(5);
                if (model.getItem_quantity() != quantity) {
                    db_write.execSQL("Update check_notification set qty = " + model.getItem_quantity() + " , new = 0 where db_name = ? and  category_id = " + model.getId() + " and notification_type = ? ",
                            new Object[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
                }
                mcursor.moveToNext();
            }
            if (exist == false) {
                expiration_number = expiration_number + 1;
                //NEW ROW and new = 1
                ContentValues cv = new ContentValues();
                cv.put("db_name", user_db);
                cv.put("branch_id", model.getBranch_id());
                cv.put("branch_name", model.getBranch_name());
                cv.put("category_id", model.getId());
                cv.put("notification_type", model.getNotification_type());
                cv.put("qty", model.getItem_quantity());
                cv.put("new", 1);
                db_write.insert("check_notification", null, cv);
            }
            mcursor.close();
        }
    }

    /**
     * Same steps as checkMinimum: changed quantities and missing rows both count toward
     * negative_balance_number and are flagged new.
     */
    void checkNeagativeBalance(ArrayList<SimpleNotificationModel> negative_balance_categ) {
        negative_balance_number = 0;
        for (SimpleNotificationModel model : negative_balance_categ) {
            exist = false;
            String selection = "SELECT * FROM check_notification where db_name = ? and category_id = " +
                    model.getId() + " and notification_type = ? ";
            mcursor = db_read.rawQuery(selection, new String[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                exist = true;
                quantity = mcursor.getDouble(5);
                if (model.getItem_quantity() != quantity) {
                    negative_balance_number = negative_balance_number + 1;
                    db_write.execSQL("Update check_notification set qty = " + model.getItem_quantity() + " , new = 1 where db_name = ? and  category_id = " + model.getId() + " and notification_type = ? ",
                            new Object[]{String.valueOf(user_db), String.valueOf(model.getNotification_type())});
                }
                mcursor.moveToNext();
            }
            if (exist == false) {
                negative_balance_number = negative_balance_number + 1;
                //NEW ROW and new = 1
                ContentValues cv = new ContentValues();
                cv.put("db_name", user_db);
                cv.put("branch_id", model.getBranch_id());
                cv.put("branch_name", model.getBranch_name());
                cv.put("category_id", model.getId());
                cv.put("notification_type", model.getNotification_type());
                cv.put("qty", model.getItem_quantity());
                cv.put("new", 1);
                db_write.insert("check_notification", null, cv);
            }
            mcursor.close();
        }
    }

    /**
     * Lists category ids for one type and branch, taking the company database from the db argument
     * rather than from the stored user data. "new" selects rows flagged 1 and "old" rows flagged
     * 0.
     */
    public ArrayList<Integer> getNew_Old_Id(String condition, String notification_title, String db, int branch_id) {
        final ArrayList<Integer> categories_ids = new ArrayList<>();
        categories_ids.clear();
        switch (condition) {
            case "new":
                String new_category_selection = "SELECT category_id FROM check_notification where db_name = ? and branch_id = " + branch_id + " and notification_type = ? and new = 1";
                mcursor = db_read.rawQuery(new_category_selection, new String[]{String.valueOf(db), String.valueOf(notification_title)});
                mcursor.moveToFirst();
                while (!mcursor.isAfterLast()) {
                    categories_ids.add(mcursor.getInt(0));
                    mcursor.moveToNext();
                }
                break;
            case "old":
                String old_category_selection = "SELECT category_id FROM check_notification where db_name = ? and branch_id = " + branch_id + " and notification_type = ? and new = 0";
                mcursor = db_read.rawQuery(old_category_selection, new String[]{String.valueOf(db), String.valueOf(notification_title)});
                mcursor.moveToFirst();
                while (!mcursor.isAfterLast()) {
                    categories_ids.add(mcursor.getInt(0));
                    mcursor.moveToNext();
                }
                break;
        }
        mcursor.close();
        return categories_ids;
    }

    /**
     * Sets the new flag to 0 on every row of one type, branch and database. Afterwards
     * getNew_Old_Id("new", ...) with the same arguments returns no ids, and
     * CountCategoryNumberandNew reports a new count of 0 for that type when db is the current
     * company database.
     */
    public void setOld(String notification_title, String db, int branch_id) {
        db_write.execSQL("Update check_notification set new = 0  where db_name = ? and  branch_id = " + branch_id + " and notification_type = ?",
                new Object[]{String.valueOf(db), String.valueOf(notification_title)});
    }

    /**
     * Adds one company entry with isGetIP stored as 0 or 1. com_name is the primary key, so an
     * entry with a name already stored fails and insert returns -1; otherwise it returns the new
     * row id.
     */
    public long insertCompanyData(String ip, String db, String user_name, String password, String com_name, String ar_currency, String en_currency, String SN, int active, boolean isGetIP) {
        int isGetIP_i = 0;
        if (isGetIP) {
            isGetIP_i = 1;
        }
        ContentValues cv = new ContentValues();
        cv.put("ip", ip);
        cv.put("db", db);
        cv.put("user_name", user_name);
        cv.put("password", password);
        cv.put("com_name", com_name);
        cv.put("ar_currency", ar_currency);
        cv.put("en_currency", en_currency);
        cv.put("SN", SN);
        cv.put("active", active);
        cv.put("isGetIP", isGetIP_i);

        return db_write.insert("com_info", null, cv);
    }


    /**
     * Sets the same address on every company row whose isGetIP is 1, whichever company it belongs
     * to.
     */
    public void updateIPWIthGEtIP(String ip_text) {
        db_write.execSQL("Update com_info set ip = ?  where isGetIP == 1 ", new Object[]{ip_text});
    }

    /**
     * Returns every saved company entry. The selected column order matches the
     * CompanyLoginDataModel constructor arguments: com_name, ip, db, user_name, password,
     * ar_currency, en_currency, active, then isGetIP; SN is not read.
     */
    public ArrayList<CompanyLoginDataModel> getCompanyLoginData() {
        ArrayList<CompanyLoginDataModel> companyLoginDataModels = new ArrayList<>();
        String selection = "SELECT com_name ,  ip , db , user_name , password  , ar_currency , en_currency , active , isGetIP FROM com_info ";
        mcursor = db_read.rawQuery(selection, null);
        mcursor.moveToFirst();
        while (!mcursor.isAfterLast()) {
            boolean isGetIP = false;
            // Only a stored 1 becomes true; 0 or any other value becomes false.
            if (mcursor.getInt(8) == 1) {
                isGetIP = true;
            }
            companyLoginDataModels.add(new CompanyLoginDataModel(mcursor.getString(0),
                    mcursor.getString(1), mcursor.getString(2), mcursor.getString(3),
                    mcursor.getString(4), mcursor.getString(5), mcursor.getString(6), mcursor.getInt(7), isGetIP));

            mcursor.moveToNext();
        }
        return companyLoginDataModels;
    }

    /**
     * Same mapping as getCompanyLoginData, limited to rows whose active value is not 1; a row with
     * NULL active is also left out, because NULL != 1 is not true in SQL.
     */
    public ArrayList<CompanyLoginDataModel> getUnActiveCompanyLoginData() {
        ArrayList<CompanyLoginDataModel> companyLoginDataModels = new ArrayList<>();
        String selection = "SELECT com_name ,  ip , db , user_name , password  , ar_currency , en_currency , active , isGetIP FROM com_info where active != 1";
        mcursor = db_read.rawQuery(selection, null);
        mcursor.moveToFirst();
        while (!mcursor.isAfterLast()) {
            boolean isGetIP = false;
            if (mcursor.getInt(8) == 1) {
                isGetIP = true;
            }
            companyLoginDataModels.add(new CompanyLoginDataModel(mcursor.getString(0),
                    mcursor.getString(1), mcursor.getString(2), mcursor.getString(3),
                    mcursor.getString(4), mcursor.getString(5), mcursor.getString(6), mcursor.getInt(7), isGetIP));
            mcursor.moveToNext();
        }
        return companyLoginDataModels;
    }

    /**
     * Removes the entry with this company name; if none matches, nothing changes.
     */
    public void deleteCompanyLoginData(String com) {
        db_write.execSQL("DELETE FROM com_info WHERE com_name = ?", new Object[]{com});
    }

    /**
     * Clearing the others first and then setting this one leaves exactly this company active; if
     * the name is not stored, every row ends up inactive.
     */
    public void updateCompanyDataWithActiveFalseTrue(String com_name) {
        db_write.execSQL("Update com_info set active = 0  where com_name != ? ", new Object[]{com_name});
        db_write.execSQL("Update com_info set active = 1  where com_name = ? ", new Object[]{com_name});
    }

    /**
     * Scans SN values in table order and returns the first non-empty one, or "" when the table has
     * no rows or every SN is empty.
     */
    public String getSerialNumber() {
        String SN = "";
        String selection = "SELECT SN FROM com_info ";
        mcursor = db_read.rawQuery(selection, null);
        mcursor.moveToFirst();
        while (!mcursor.isAfterLast()) {
            SN = mcursor.getString(0);
            if (SN.length() > 0) {
                break;
            }
            mcursor.moveToNext();
        }
        return SN;
    }
}
