/*
 * Shows one of two dialog layouts, chosen by the report name given to the constructor. One is a
 * form that verifies a company's server login, activates it and stores it in DorroraDB. The other
 * is a spinner for deleting stored company logins that are not active. On the form,
 * afterTextChanged keeps one validity flag per field and enables the link button only when all
 * five flags hold. checkData snapshots the fields and starts verification through
 * CallingOrangeService, which is built with this dialog as its callback, and passVerify hands the
 * result to setAction. setAction checks the password, calls the activation endpoint, and on
 * success writes the company row, with snackbars reporting each outcome.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.activation.Activation_Model;
import com.dorrora.dorrora_one.model.activation.Activation_Return;
import com.dorrora.dorrora_one.model.loginmodel.CompanyLoginDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.DorroraOneInterface;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.rest.RetrofitClient;
import com.dorrora.dorrora_one.utils.Collapse;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompanyDialog extends BaseDialog implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {

    LinearLayout linear;
    LayoutInflater inflator;
    View view;
    Activity activity;
    String report_name;
    /**
     * Set in onCreate to record which of the two layouts was built for this dialog.
     */
    boolean company_link,discard_company;
    EditText company_name,ip_text,db_name,user_name,password;
    String ar_currency,en_currency,company_name_value,ip_value,db_value,user_name_value,passwordToSave;
    Button link,discard;
    Snackbar bar;
    SpannableString bar_text, bar_button, error;
    Typeface typeface;
    /**
     * db_flag starts true while the other four flags start false, so the link button can be
     * enabled without editing the database field, as long as each of the other four fields gets a
     * valid edit.
     */
    boolean com_name_flag,db_flag=true,ip_flag,user_flag,pass_flag;
    ArrayList<VerifyModel> verify_data,Company_Currency;
    /**
     * state holds the verification status passed to passVerify. SN is the serial number read from
     * DorroraDB in setCompanyLink; it is sent with the activation request and stored with the
     * company row.
     */
    String state,SN;

    PassDataInterface passDataInterface;
    ProgressBar progress_bar;
    AlertDialog.Builder builder;
    TextView company_link_text;
    boolean update;
    DorroraDB dorroraDB;
    /**
     * Result of insertCompanyData. A value above zero is treated as a successful insert, and
     * anything else takes the failure or update path.
     */
    long insertValues;
    ScrollView scrollView;

    public Call<Activation_Return> activation_call;
    DorroraOneInterface dorroraOneInterface;
    Retrofit retrofit;
    ArrayList<Activation_Model> activation_data=new ArrayList<>();
    String lang;
    CallingOrangeService callingOrangeService;

    ArrayList<String> names;
    String db;
    String ip;
    SharedPreference sharedPreference;
    /**
     * User data map from SharedPreference; onCreate reads ip, db and the language value out of it.
     */
    HashMap<String,Object> user;

    CustomSearchableSpinner company_name_spinner;

    /**
     * Company name picked in the spinner. The discard button deletes by this name, so it stays
     * null until the spinner reports a selection.
     */
    String company_name_text;

    /**
     * Backs the spinner adapter, and onItemSelected indexes into it by position. InitalizeSpinner
     * replaces it and builds a new adapter over the new list in the same step, which keeps list
     * and adapter in step.
     */
    ArrayList<CompanyLoginDataModel> companyLoginData= new ArrayList<>();
    ArrayAdapter<CompanyLoginDataModel> companyLoginDataArrayAdapter;

    /**
     * report_name1 must be "company_link" or "discard_company". Any other value matches no case in
     * onCreate, so no content view is set.
     */
    public CompanyDialog(Activity a,String report_name1) {
        super(a);
        activity=a;
        report_name = report_name1;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is called inside setCompanyLink or
        // setCompanyDiscard further down; Android rejects window feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        typeface= Typeface.createFromAsset(activity.getAssets(),"font/urw_din_arabic_regular.ttf");


        sharedPreference = new SharedPreference(activity);
        user = sharedPreference.getUserData();

        ip = (String) user.get("ip");
        db = (String) user.get("db");
        // The language value comes from the "ar" key and is passed on to the verification call.
        lang = (String) user.get("ar");

        passDataInterface = this;
        callingOrangeService = new CallingOrangeService(this);

        // Keeps the soft keyboard hidden when the dialog opens, so the fields are not focused
        // straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dorroraDB=DorroraDB.getInstance(activity);
        // Builds the layout for the requested mode. setCompanyLink depends on dorroraDB being
        // assigned just above, because it reads the serial number from it.
        switch (report_name)
        {
            case "company_link":{
                company_link=true;
                setCompanyLink();
                break;
            }
            case "discard_company":{
                discard_company=true;
                setCompanyDiscard();
                break;
            }
        }
    }

    /**
     * Inflates the discard layout, wires the discard button and spinner to this dialog's
     * listeners, and fills the spinner from the database.
     */
    private void setCompanyDiscard() {
        inflator=getLayoutInflater();
        view=inflator.inflate(R.layout.discard_company_data_dia,null,false);
        setContentView(view);

        discard=view.findViewById(R.id.discard);
        discard.setOnClickListener(this);

        company_name_spinner=view.findViewById(R.id.company_name_spinner);
        company_name_spinner.setOnItemSelectedListener(this);
        company_name_spinner.setTitle(activity.getString(R.string.choose_company_name));
        company_name_spinner.setPositiveButton(activity.getString(R.string.close));

        InitalizeSpinner();
    }


    /**
     * Reloads the spinner from the inactive company logins in the database. It runs once at setup
     * and again after each delete, so a removed company disappears from the list. The old adapter
     * is detached before its backing list is cleared.
     */
    private void InitalizeSpinner() {
        company_name_spinner.setAdapter(null);
        companyLoginData.clear();
        companyLoginData=dorroraDB.getUnActiveCompanyLoginData();
        companyLoginDataArrayAdapter=InitalizeCompanyDataAdapter(activity,companyLoginData);
        company_name_spinner.setAdapter(companyLoginDataArrayAdapter);


        // With no inactive companies there is nothing to select, so the discard button is disabled
        // rather than left to delete by a null name.
        if(companyLoginData.size()==0){
            DiscardButtonState("disable");
        }else{
            DiscardButtonState("enable");
        }
    }


    /**
     * Wraps the company list in an ArrayAdapter whose row text comes from each
     * CompanyLoginDataModel's toString. The two overrides only restyle the rows the adapter
     * builds.
     */
    private ArrayAdapter<CompanyLoginDataModel> InitalizeCompanyDataAdapter(final Activity activity, ArrayList<CompanyLoginDataModel> option) {
        typeface= Typeface.createFromAsset(activity.getAssets(),"font/urw_din_arabic_regular.ttf");

        return new ArrayAdapter<CompanyLoginDataModel>(activity, android.R.layout.simple_spinner_item, option) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_spinner_item is a bare TextView, which is what makes the cast valid. The
                // closed spinner shows centered text at size 12.
                View view = super.getView(position, convertView, parent);
                TextView currentView = (TextView) view;
                currentView.setTypeface(typeface);
                currentView.setGravity(Gravity.CENTER);
                currentView.setTextSize(12);
                currentView.setTextColor(activity.getResources().getColor(R.color.supp));

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView,@NonNull ViewGroup parent) {
                // Dropdown rows use a different color and a slightly larger size, 13 against 12,
                // than the closed spinner view.
                View view = super.getDropDownView(position, convertView, parent);
                TextView currentView = (TextView) view;
                currentView.setTypeface(typeface);
                currentView.setGravity(Gravity.CENTER);
                currentView.setTextColor(activity.getResources().getColor(R.color.super_color1));
                currentView.setTextSize(13);

                return view;
            }
        };
    }


    /**
     * Inflates the link form and registers this dialog as focus listener and text watcher on all
     * five fields. Any focus change hides the snackbar, and any edit revalidates that field.
     */
    private void setCompanyLink() {
        inflator=getLayoutInflater();
        view=inflator.inflate(R.layout.company_link_dialog,null,false);
        setContentView(view);

        progress_bar=view.findViewById(R.id.progress_bar);

        company_name=view.findViewById(R.id.company_name);
        ip_text=view.findViewById(R.id.ip_text);
        db_name=view.findViewById(R.id.db_name);
        user_name=view.findViewById(R.id.user_name);
        password=view.findViewById(R.id.password);

        link=view.findViewById(R.id.link);

        company_name.setOnFocusChangeListener(this);
        ip_text.setOnFocusChangeListener(this);
        db_name.setOnFocusChangeListener(this);
        user_name.setOnFocusChangeListener(this);
        password.setOnFocusChangeListener(this);

        company_name.setTypeface(typeface);
        ip_text.setTypeface(typeface);
        db_name.setTypeface(typeface);
        user_name.setTypeface(typeface);
        password.setTypeface(typeface);

        link.setOnClickListener(this);
        company_name.addTextChangedListener(this);
        ip_text.addTextChangedListener(this);

        db_name.addTextChangedListener(this);
        user_name.addTextChangedListener(this);
        password.addTextChangedListener(this);

        company_name.clearFocus();
        ip_text.clearFocus();
        db_name.clearFocus();
        // Moves the cursor to the end of whatever text the layout preloads into the database
        // field.
        db_name.setSelection(db_name.getText().toString().length());

        user_name.clearFocus();
        password.clearFocus();

        scrollView = (ScrollView) view.findViewById(R.id.scroll);
        company_link_text=view.findViewById(R.id.company_link_text);

        linear=view.findViewById(R.id.linear);
        // Read once when the form is built; both the activation call and the database insert reuse
        // this value.
        SN=dorroraDB.getSerialNumber();

    }


    /**
     * Handles both layouts' buttons by view id. Only the button of the layout that was built
     * exists, so only one case can fire for a given dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.link: {
                // A press of link is a fresh link rather than a confirmed update, so update is
                // reset before verification starts.
                update=false;
                checkData();
                break;
            }
            case R.id.discard: {
                // Deletes the stored login with the spinner's selected name, then reloads the
                // spinner so the list and the discard button's state reflect the deletion.
                dorroraDB.deleteCompanyLoginData(company_name_text);
                Toast.makeText(activity,activity.getString(R.string.data_deleted),Toast.LENGTH_SHORT).show();
                InitalizeSpinner();
                break;
            }
        }

    }

    /**
     * Runs only when a network is available. It locks every field and the link button while the
     * request is in flight, then copies the field texts into the *_value fields. Later steps
     * (setAction, callActivation, setActivationeResponse) use those copies, so edits made after
     * this point do not change what is stored.
     */
    private void checkData() {

        CollapseCode collapseCode=new CollapseCode();
        if(collapseCode.isNetworkAvailable(activity)){
            dismissbar();
            company_name.setEnabled(false);
            ip_text.setEnabled(false);
            db_name.setEnabled(false);
            user_name.setEnabled(false);
            password.setEnabled(false);

            ButtonState("disable");

            progress_bar.setVisibility(View.VISIBLE);

            company_name_value=company_name.getText().toString();
            ip_value=ip_text.getText().toString();
            db_value=db_name.getText().toString();
            user_name_value=user_name.getText().toString();
            passwordToSave=password.getText().toString();
            callingOrangeService.Verification(ip_value,db_value,user_name_value,lang);
        }else{
            // Offline, a retry snackbar is shown instead, and its action calls checkData again.
            showRetrySnackBar("no_network");

        }

    }

    /**
     * One watcher serves all five fields. Each branch updates its own flag and enables link only
     * when the other four flags are also true, while any empty or invalid field disables it at
     * once. Example: with four valid fields, clearing the user name sets user_flag false and
     * disables link, and typing one character re-enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // the edited field is found by comparing the editable with each field's text
        if (s == company_name.getText()) {
            if(company_name.getText().toString().isEmpty())
            {
                ButtonState("disable");
                error=new SpannableString(activity.getString(R.string.empty_company));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                company_name.setError(error);
                com_name_flag=false;
            }
            else {
                com_name_flag = true;
                if (db_flag && ip_flag && user_flag && pass_flag) {
                    ButtonState("enable");
                }
            }
        }

        else if(s == ip_text.getText())
        {
            if(check_valid_ip(ip_text.getText().toString())){
                ip_flag=true;
                ip_text.setTextColor(Color.argb(255,255,255,255));
                if(com_name_flag && db_flag && ip_flag && user_flag && pass_flag){
                    ButtonState("enable");
                }
            }
            else if (ip_text.getText().toString().isEmpty()){
                ButtonState("disable");
                ip_text.setTextColor(Color.argb(255,151,2,42));
                error=new SpannableString(activity.getString(R.string.empty_ip));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ip_text.setError(error);
                ip_flag=false;
            }
            else
            {
                ButtonState("disable");
                ip_text.setTextColor(Color.argb(100,204,25,25));
                error=new SpannableString(activity.getString(R.string.invalid_ip));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ip_flag=false;
                ip_text.setError(error);
            }
        }

        else if(s == db_name.getText())
        {
            if(db_name.getText().toString().isEmpty())
            {
                ButtonState("disable");
                error=new SpannableString(activity.getString(R.string.empty_database));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                db_name.setError(error);
                db_flag=false;
            }
            else
            {
                db_flag=true;
                if(com_name_flag && ip_flag && user_flag && pass_flag){
                    ButtonState("enable");
                }
            }
        }
        else if(s == user_name.getText())
        {
            if(user_name.getText().toString().isEmpty())
            {
                ButtonState("disable");
                error=new SpannableString(activity.getString(R.string.empty_username));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                user_name.setError(error);
                user_flag=false;
            }
            else
            {
                user_flag=true;
                if(com_name_flag && db_flag && ip_flag && pass_flag){
                    ButtonState("enable");
                }
            }
        }
        else
        {
            if(password.getText().toString().isEmpty())
            {
                ButtonState("disable");
                error=new SpannableString(activity.getString(R.string.empty_password));
                error.setSpan(new CustomTypefaceSpan("", typeface),0,error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                password.setError(error);
                pass_flag=false;
            }
            else
            {
                pass_flag=true;
                if(com_name_flag && db_flag && ip_flag && user_flag)
                {
                    ButtonState("enable");
                }
            }
        }

    }

    /**
     * Sets the link button's look and enabled state together. "enable" gives semi-transparent
     * green (alpha 100), and "disable" gives opaque gray. Any other string matches no case and
     * leaves the button unchanged.
     */
    private void ButtonState(String state) {
        switch (state) {
            case "enable": {
                link.setTextColor(Color.argb(100, 26, 177, 49));
                link.setEnabled(true);
                break;
            }
            case "disable": {
                link.setTextColor(Color.argb(255, 158, 158, 158));
                link.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Same two states as ButtonState, applied to the discard button of the other layout.
     */
    private void DiscardButtonState(String state) {
        switch (state) {
            case "enable": {
                discard.setTextColor(Color.argb(100, 26, 177, 49));
                discard.setEnabled(true);
                break;
            }
            case "disable": {
                discard.setTextColor(Color.argb(255, 158, 158, 158));
                discard.setEnabled(false);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * matches() requires the whole string to fit the pattern, so trailing characters after a valid
     * address make it fail.
     */
    private boolean check_valid_ip(String s) {
        return Patterns.IP_ADDRESS.matcher(s).matches();

    }




    /**
     * Stores the verification lists and status, then lets setAction decide the outcome. Nothing
     * happens if the activity reference is null.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response,ArrayList<VerifyModel> CompanyCurrency,String state) {
        if(activity!=null) {
            this.verify_data = orange_response;
            this.Company_Currency=CompanyCurrency;
            this.state = state;
            setAction();
        }
    }

    /**
     * Same outcome handling as setAction, but a verified login is written straight to the database
     * instead of going through activation. Any row with the same company name is deleted first, so
     * the insert replaces it.
     */
    private void setUpdate() {
        company_name.setEnabled(true);
        ip_text.setEnabled(true);
        db_name.setEnabled(true);
        user_name.setEnabled(true);
        password.setEnabled(true);

        ButtonState("enable");
        progress_bar.setVisibility(View.GONE);
        if (state.equals("unsuccess") || state.equals("failed")) {
            if (activity != null)
                showRetrySnackBar("failed");

        }
        else {
            if(verify_data.size()==0){
                if(activity!=null) {
                    showOkSnackBar("user_not_exist");
                }
            }
            else{
                // Compares the password held in the first verification record with the password
                // the user typed, using Collapse.isValidPassword.
                if(!new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)){
                    showOkSnackBar("wrong_password");
                }
                else {
                    // Currency names come from the first currency record. When the list is empty,
                    // ar_currency and en_currency keep their earlier values, which are null on the
                    // first run.
                    if (Company_Currency.size() != 0) {
                        ar_currency = Company_Currency.get(0).getAr_currency();
                        en_currency = Company_Currency.get(0).getEn_currency();
                    }

                    dorroraDB.deleteCompanyLoginData(company_name_value);
                    insertValues=dorroraDB.insertCompanyData(ip_value,db_value,user_name_value,passwordToSave,company_name_value,ar_currency,en_currency,SN,0,false);

                    if(insertValues>0){
                        showOkSnackBar("inserted");
                    }
                    else{
                        // A non-positive insert result only shows a short toast; the form stays
                        // editable because it was re-enabled above.
                        Toast.makeText(activity,"Error",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    /**
     * Re-enables the form and hides the progress bar before branching, so every outcome leaves the
     * fields editable. The branches are: a "unsuccess" or "failed" status gives a retry snackbar;
     * an empty verification list means the user does not exist; a password mismatch gives a
     * wrong-password message; and a match takes the currencies and requests activation.
     */
    private void setAction() {
        company_name.setEnabled(true);
        ip_text.setEnabled(true);
        db_name.setEnabled(true);
        user_name.setEnabled(true);
        password.setEnabled(true);

        ButtonState("enable");
        progress_bar.setVisibility(View.GONE);
        if (state.equals("unsuccess") || state.equals("failed")) {
            if (activity != null)
                showRetrySnackBar("failed");

        }
        else {
            if(verify_data.size()==0){
                if(activity!=null) {
                    showOkSnackBar("user_not_exist");
                }
            }
            else{
                if(!new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)){
                    if (activity != null)
                        showOkSnackBar("wrong_password");
                }
                else if(new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)) {
                    if (Company_Currency.size() != 0) {
                        ar_currency = Company_Currency.get(0).getAr_currency();
                        en_currency = Company_Currency.get(0).getEn_currency();
                    }
                    callActivation();
                }
            }
        }
    }


    /**
     * Sends the snapshotted IP, database, user name and serial number to the activation endpoint
     * asynchronously. The outcome is reduced to "success" or "failed" for setActivationeResponse.
     * The call is kept in the public activation_call field, so it can be cancelled from outside.
     */
    private void callActivation() {
            retrofit= RetrofitClient.getClient("http://hrws.example");
            dorroraOneInterface=retrofit.create(DorroraOneInterface.class);
            activation_call=dorroraOneInterface.setActivation(ip_value,db_value,user_name_value,SN);
            activation_call.enqueue(new Callback<Activation_Return>() {
                @Override
                public void onResponse(@NonNull Call<Activation_Return> call, @NonNull Response<Activation_Return> response) {
                    // A response that arrives after the call was cancelled is ignored, and nothing
                    // is stored or shown for it.
                    if (!call.isCanceled()) {
                        if(response.isSuccessful()){
                            Activation_Return ar=response.body();
                            // The activation list from the response body is kept in
                            // activation_data before success is reported.
                            activation_data=ar.getActivationData();
                            setActivationeResponse("success");
                        }
                        else{
                            setActivationeResponse("failed");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Activation_Return> call, @NonNull Throwable t) {

                    // Network errors take the same path as non-successful HTTP responses.
                    setActivationeResponse("failed");
                }
            });
    }

    /**
     * On success it inserts the company row, and if the insert returns zero or less it updates the
     * existing row with the same values instead. Either way the success snackbar is shown and
     * Collapse.runSuccessfully runs. Failure only shows a short toast, and nothing is written.
     */
    private void setActivationeResponse(String response) {
        switch (response)
        {
            case "success":
            {
                insertValues=dorroraDB.insertCompanyData(ip_value,db_value,user_name_value,passwordToSave,company_name_value,ar_currency,en_currency,SN,0,false);

                if(insertValues>0){
                    showOkSnackBar("inserted");
                    // Collapse gets its context from the inflated form view rather than from the
                    // activity field.
                    Collapse collapse=new Collapse(view.getContext());
                    collapse.runSuccessfully();
                }
                else
                {
                    dorroraDB.updateCompanyData(ip_value,db_value,user_name_value,passwordToSave,company_name_value,ar_currency,en_currency,SN,0,false);
                    showOkSnackBar("inserted");
                    Collapse collapse=new Collapse(view.getContext());
                    collapse.runSuccessfully();
                }


                break;
            }
            case "failed":
            case "unsuccess":
            {
                Toast.makeText(activity, "فشل التفعيل", Toast.LENGTH_SHORT).show();
                break;
            }
        }


    }




    /**
     * Asks the user to confirm updating an existing company. OK sets update to true and reruns
     * checkData with the current field values. API 21 and later use the Material alert theme, and
     * older versions use the default builder theme.
     */
    private void showDialogUpdate(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity,android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setTitle(R.string.update)
                .setMessage(activity.getResources().getString(R.string.exist_company))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        update=true;
                        checkData();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CompanyDialog.this.builder.create().cancel();
                    }
                })
                .show();
    }

    /**
     * Shows an indefinite snackbar with an OK action that only dismisses it. value picks the
     * message and background color among five known cases. The bar is created before the message
     * is chosen, and setText at the end replaces its initial text with the chosen one.
     */
    public void showOkSnackBar(String value) {
        progress_bar.setVisibility(View.GONE);

        bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);

        if(value.equals("user_not_exist")){
            bar_text=new SpannableString(activity.getString(R.string.not_exist));
            bar_button = new SpannableString(activity.getString(R.string.ok));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.bar_color));
        }else if (value.equals("wrong_password")) {
            bar_text=new SpannableString(activity.getString(R.string.wrong_pass));
            bar_button = new SpannableString(activity.getString(R.string.ok));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.bar_color));
            }
        else if (value.equals("permission_denied")) {
            bar_text=new SpannableString(activity.getString(R.string.permission_denied));
            bar_button = new SpannableString(activity.getString(R.string.ok));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.super_color));
        }
        else if (value.equals("inserted"))
        {
            bar_text=new SpannableString(activity.getString(R.string.company_inserted));
            bar_button = new SpannableString(activity.getString(R.string.ok));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.cust));
        }
        else if (value.equals("inserting_error"))
        {
            bar_text=new SpannableString(activity.getString(R.string.company_not_inserted));
            bar_button = new SpannableString(activity.getString(R.string.ok));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.super_color));
        }
        // Applies the app font to the full length of both the message and the button label.
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bar.dismiss();
            }
        });
        bar.setText(bar_text);
        bar.show();
    }

    /**
     * Shows an indefinite snackbar whose retry action dismisses it and calls checkData again.
     * Because checkData rereads the fields, the retry uses whatever the user has typed since the
     * failure.
     */
    public void showRetrySnackBar(String value) {
        progress_bar.setVisibility(View.GONE);

        bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);

        if (value.equals("failed")) {
            bar_text=new SpannableString(activity.getString(R.string.failed));
            bar_button = new SpannableString(activity.getString(R.string.retry));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));

        }else if (value.equals("no_network")) {
            bar_text=new SpannableString(activity.getString(R.string.no_netwrok));
            bar_button = new SpannableString(activity.getString(R.string.retry));
            bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));

        }
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bar.dismiss();
                checkData();
            }
        });
        bar.setText(bar_text);
        bar.show();
    }

    /**
     * Any focus change on a form field hides a visible snackbar, so a stale message does not stay
     * on screen while the user edits.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dismissbar();

    }

    /**
     * bar stays null until the first snackbar is shown, hence the null check before asking whether
     * it is visible.
     */
    private void dismissbar() {
        if (bar != null)
            if (bar.isShown()) {
                bar.dismiss();

            }
    }

    /**
     * position indexes companyLoginData, which is valid because the spinner's adapter wraps that
     * same list.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (((Spinner) parent).getId() == R.id.company_name_spinner) {
            company_name_text=companyLoginData.get(position).getCompanyName();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
