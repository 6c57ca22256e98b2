/*
 * Runs a login screen that collects a company name, server IP, database, user name and password,
 * checks each field as it is typed, and asks a remote verification service to confirm the user. At
 * start-up, saved company records are loaded from the local database into a searchable spinner,
 * and picking one fills the five fields. Pressing login first makes sure READ_PHONE_STATE is
 * granted and reads the device's ANDROID_ID into SN. Then callWebService locks the inputs and
 * sends the request. The service answers through passVerify, which hands off to setAction.
 * setAction compares the returned password and serial number with the typed password and SN, then
 * either saves the company and session and opens SuperOneScreen, or shows a snackbar or the
 * activation dialog. SN and the text snapshots must be filled before the answer arrives, because
 * setAction reads them rather than the live fields.
 */
package com.dorrora.dorrora_one.view.classiclogin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.loginmodel.CompanyLoginDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.Collapse;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.clientdemo.ClientDemo;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Also serves as the verification callback: initalization assigns this to a PassDataInterface
 * field, and passVerify overrides a method of that interface, so the interface comes in through
 * BaseActivity.
 */
public class ClassicLogin extends BaseActivity implements View.OnClickListener
        , RadioGroup.OnCheckedChangeListener, TextWatcher , AdapterView.OnItemSelectedListener {

    TextView choose_login;
    RadioButton arabic, english;
    RadioGroup radio_group;
    Button log_in;
    EditText  ip, db, username, password , company_name;
    ProgressBar progress_bar;
    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window leaves the screen.
     */
    boolean doubleBackToExitPressedOnce;
    Intent i;
    DorroraDB dorroraDB;
    StatusSharedPreference status_shared;
    PassDataInterface passDataInterface;
    AlertDialog.Builder builder;
    /**
     * The ipText, databaseText, userNameText, passwordToSave and companyNameText values are copied
     * from the fields when the request is sent. setAction stores these copies, so edits made while
     * waiting do not change what gets saved. SN stays null until getSerialNumber succeeds.
     */
    String SN, passText, ipText, databaseText, userNameText, passwordToSave, ar_currency, en_currency , companyNameText;
    ArrayList<CompanyLoginDataModel> companyLoginData;
    ArrayAdapter<CompanyLoginDataModel> companyLoginDataArrayAdapter;
    CallingOrangeService calling_orange_service;
    /**
     * The login button is enabled only when all five flags are true. db_flag starts true while the
     * others start false, so an untouched database field does not block login once the other four
     * are valid.
     */
    boolean ip_flag , db_flag = true, user_flag , pass_flag ,company_name_flag  ,update;
    Typeface typeface;
    TextInputLayout text_input_ip, text_input_db, text_input_username, text_input_password , text_input_company_name;
    SharedPreference shared;
    /**
     * lang holds "ar" or "en" and is sent with the request and stored in the session. state is the
     * tag passed to passVerify, where "unsuccess" and "failed" mean the call itself did not
     * succeed.
     */
    String lang, state;
    /**
     * Only the first element of each list is ever read, for the user's password and serial, and
     * for the two currency names.
     */
    ArrayList<VerifyModel> verify_data, Company_Currency;
    SpannableString ok , cancel , call , contact , updateSpannableString,
    exist_company , permission_denied_title , permission_denied_text ,
    im_sure , retry ,dorrora_activation,dorrora_activation_text ;
    /**
     * Kept so that dismissbar can hide the last snackbar whenever the user types, switches
     * language, presses back or retries.
     */
    Snackbar bar;
    View view;
    CustomSearchableSpinner  company_name_spinner;
    SpannableString bar_text;
    SpannableString bar_button;
    SpannableString error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in a field because both snackbar methods anchor to it.
        view = getLayoutInflater().inflate(R.layout.new_classic_login, null, false);
        setContentView(view);
        initalization();
    }

    private void initalization() {
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(ClassicLogin.this);
        dorroraDB = DorroraDB.getInstance(ClassicLogin.this);
        // Keeps the soft keyboard closed when the screen opens, even though an EditText may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shared = new SharedPreference(ClassicLogin.this);
        status_shared = new StatusSharedPreference(ClassicLogin.this);
        typeface = Typeface.createFromAsset(getAssets(), "font/urw_din_arabic_regular.ttf");
        ok = new SpannableString(getString(R.string.ok));
        ok.setSpan(new CustomTypefaceSpan("", typeface), 0, ok.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        cancel = new SpannableString(getString(R.string.cancel));
        cancel.setSpan(new CustomTypefaceSpan("", typeface), 0, cancel.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        call = new SpannableString(getString(R.string.call));
        call.setSpan(new CustomTypefaceSpan("", typeface), 0, call.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contact = new SpannableString(getString(R.string.contact));
        contact.setSpan(new CustomTypefaceSpan("", typeface), 0, contact.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        updateSpannableString = new SpannableString(getString(R.string.update));
        updateSpannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, updateSpannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        exist_company = new SpannableString(getString(R.string.exist_company));
        exist_company.setSpan(new CustomTypefaceSpan("", typeface), 0,  exist_company.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        permission_denied_title = new SpannableString(getString(R.string.permission_denied_title));
        permission_denied_title.setSpan(new CustomTypefaceSpan("", typeface), 0,  permission_denied_title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        permission_denied_text = new SpannableString(getString(R.string.permission_denied_text));
        permission_denied_text.setSpan(new CustomTypefaceSpan("", typeface), 0,  permission_denied_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        im_sure = new SpannableString(getString(R.string.im_sure));
        im_sure.setSpan(new CustomTypefaceSpan("", typeface), 0,  im_sure.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        retry = new SpannableString(getString(R.string.retry));
        retry.setSpan(new CustomTypefaceSpan("", typeface), 0,  retry.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        choose_login = findViewById(R.id.choose_login);
        // The cast is needed because setTitle and setPositiveButton exist on
        // CustomSearchableSpinner and not on a plain Spinner.
        company_name_spinner = (CustomSearchableSpinner) findViewById(R.id.company_name_spinner);
        company_name_spinner.setTitle(getString(R.string.company_name));
        company_name_spinner.setPositiveButton(getString(R.string.close));



        text_input_company_name = findViewById(R.id.text_input_company_name);

        text_input_ip = findViewById(R.id.text_input_ip);
        text_input_db = findViewById(R.id.text_input_db);
        progress_bar = findViewById(R.id.progress_bar);

        text_input_username = findViewById(R.id.text_input_username);
        text_input_password = findViewById(R.id.text_input_password);
        company_name = findViewById(R.id.company_name);
        radio_group = findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(this);
        log_in = findViewById(R.id.log_in);
        log_in.setOnClickListener(this);
        arabic = findViewById(R.id.arabic);
        english = findViewById(R.id.english);
        arabic.setTypeface(typeface);
        english.setTypeface(typeface);

        ip = findViewById(R.id.ip);
        db = findViewById(R.id.db);

        username = findViewById(R.id.user_name);
        password = findViewById(R.id.password);

        choose_login.setOnClickListener(this);
        company_name_spinner.setOnItemSelectedListener(this);
        text_input_company_name.setTypeface(typeface);
        text_input_ip.setTypeface(typeface);
        text_input_db.setTypeface(typeface);
        text_input_username.setTypeface(typeface);
        text_input_password.setTypeface(typeface);

        // These lookups replace the earlier ones, and the text watchers below attach to the views
        // bound here, so these are the views validated and read by callWebService.
        company_name = findViewById(R.id.company_name);
        ip = findViewById(R.id.ip);
        db = findViewById(R.id.db);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);

        // All five fields share this activity as their TextWatcher, and afterTextChanged tells
        // them apart by comparing the Editable it receives with each field's getText().
        company_name.addTextChangedListener(this);
        ip.addTextChangedListener(this);
        db.addTextChangedListener(this);
        username.addTextChangedListener(this);
        password.addTextChangedListener(this);

        // The list is kept in companyLoginData because onItemSelected looks records up by spinner
        // position, so the adapter and this field must hold the same list in the same order.
        companyLoginDataArrayAdapter = InitalizeCompanyDataAdapter(this , companyLoginData = dorroraDB.getCompanyLoginData());
        company_name_spinner.setAdapter(companyLoginDataArrayAdapter);

        // Selects the first record whose active value is 1 and stops there. With no such record,
        // or an empty list, the spinner keeps its default position. onItemSelected then copies the
        // chosen record into the fields.
        for (int i = 0 ; i<companyLoginData.size() ; i++){
            if (companyLoginData.get(i).getActive() == 1){
                company_name_spinner.setSelection(i);
                break;
            }
        }

        dorrora_activation = new SpannableString(getString(R.string.dorrora_activation));
        dorrora_activation.setSpan(new CustomTypefaceSpan("", typeface), 0,  dorrora_activation.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        dorrora_activation_text = new SpannableString(getString(R.string.dorrora_activation_text));
        dorrora_activation_text.setSpan(new CustomTypefaceSpan("", typeface), 0,  dorrora_activation_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The locale follows the device language. Only "en" selects English, and every other
        // language, for example "fr", falls to Arabic. Checking a radio button also runs
        // onCheckedChanged, which sets lang the same way.
        new Localization().simple_setLocale(Locale.getDefault().getLanguage(), ClassicLogin.this);
        switch (Locale.getDefault().getLanguage()) {
            case "en":
                lang = "en";
                arabic.setChecked(false);
                english.setChecked(true);
                break;

            case "ar":
                lang = "ar";
                arabic.setChecked(true);
                english.setChecked(false);
                break;

            default:
                lang = "ar";
                arabic.setChecked(true);
                english.setChecked(false);
                break;
        }
    }

    /**
     * Only passes its arguments on to InitializeCompanyAdapter and returns that adapter. The
     * adapter built on the next line is not kept.
     */
    @SuppressLint("RestrictedApi")
    private ArrayAdapter<CompanyLoginDataModel> InitalizeCompanyDataAdapter(final Activity activity , ArrayList<CompanyLoginDataModel> companyLoginData){

        new ArrayAdapter<CompanyLoginDataModel>(   ClassicLogin.this ,android.R.layout.simple_spinner_item );
        return InitializeCompanyAdapter( activity , companyLoginData);
    }


    /**
     * The returned adapter draws from the given list, so each row shows that record's toString().
     * It also overwrites the activity's typeface field, which changes the font of every span
     * created afterwards in this class.
     */
    @SuppressLint("RestrictedApi")
    public ArrayAdapter<CompanyLoginDataModel> InitializeCompanyAdapter(final Activity activity, ArrayList<CompanyLoginDataModel> companyLoginData) {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        return new ArrayAdapter<CompanyLoginDataModel>(activity, android.R.layout.simple_spinner_item, companyLoginData) {

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The closed spinner shows the selected record centred at text size 11, in a fixed
                // ARGB colour set here rather than from resources.
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view;
                text.setTypeface(typeface);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.argb(100, 26, 177, 49));
                text.setTextSize(11);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // Drop-down rows use the same font, centring and size as the closed view, but take
                // their colour from a colour resource.
                View view = super.getDropDownView(position, convertView, parent);
                TextView text = (TextView) view;
                text.setTypeface(typeface);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(activity.getResources().getColor(R.color.super_color1));
                text.setTextSize(11);
                return view;
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id because this one listener serves both clickable views.
        switch (v.getId()) {
            case R.id.choose_login:
                // Finishing here means pressing back on ClientDemo does not return to this screen.
                i = new Intent(ClassicLogin.this, ClientDemo.class);
                startActivity(i);
                finish();
                break;

            case R.id.log_in:
                // The button is disabled first so a second tap cannot send a second request. If
                // permission still has to be asked for, the flow continues in
                // onRequestPermissionsResult, which re-enables the button.
                dismissbar();
                update = false;
                ButtonState("disable");
                if (isPermissionGranted()) {
                    getSerialNumber();
                    login_pressed();
                }
                break;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    void getSerialNumber() {
        TelephonyManager tel = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(ClassicLogin.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        SN = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * This is the single entry point used by the login button, the permission result, the retry
     * dialog and the retry snackbar, so every attempt rereads the fields.
     */
    private void login_pressed() {
        callWebService();
    }

    /**
     * Works only when CollapseCode reports a network. Otherwise it shows the no_network snackbar,
     * and the login button disabled in onClick stays disabled until typing re-enables it or the
     * snackbar's retry is used.
     */
    private void callWebService() {
        if (new CollapseCode().isNetworkAvailable(ClassicLogin.this)) {
            companyNameText =  company_name.getText().toString();
            ipText = ip.getText().toString();
            databaseText = db.getText().toString();
            userNameText = username.getText().toString();
            passwordToSave = password.getText().toString();
            progress_bar.setVisibility(View.VISIBLE);
            // Clears the previous answer so nothing from an older request can be read before
            // passVerify replaces it.
            verify_data = new ArrayList<>();
            ButtonState("disable");
            // Locks every input, including the spinner and the language buttons, so the values
            // sent cannot change while the request runs. setAction turns them back on.
            company_name_spinner.setEnabled(false);
            company_name.setEnabled(false);
            text_input_password.setEnabled(false);
            username.setEnabled(false);
            password.setEnabled(false);
            ip.setEnabled(false);
            db.setEnabled(false);
            arabic.setEnabled(false);
            english.setEnabled(false);
            choose_login.setEnabled(false);
            // The call returns before the answer arrives. The result comes back through
            // passVerify.
            calling_orange_service.Verification(ipText, databaseText, userNameText, lang );
        } else {
            showRetrySnackBar("no_network");
        }
    }

    /**
     * Below API 23, permissions are granted at install time, so the method returns true. On newer
     * versions a missing permission starts a request with code 112 and returns false, and the
     * result is handled in onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(ClassicLogin.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 112);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The button is enabled whatever the user chose, so a denial does not leave it stuck
        // disabled.
        ButtonState("enable");
        switch (requestCode) {
            case 112:
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as a denial and opens the refusal dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getSerialNumber();
                    login_pressed();
                } else {
                    showRefusedPermissionDialog();
                }
                break;
        }
    }

    /**
     * The positive button only closes the dialog. The retry button asks again when the system
     * still allows a rationale. Otherwise it opens this app's system settings page, because a new
     * request would not show a prompt there.
     */
    private void showRefusedPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ClassicLogin.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(ClassicLogin.this);
        }
        builder.setTitle(permission_denied_title)
                .setMessage(permission_denied_text)
                .setPositiveButton(im_sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton(retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(ClassicLogin.this, Manifest.permission.READ_PHONE_STATE)) {
                            if (isPermissionGranted()) {
                                getSerialNumber();
                                login_pressed();
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 112);

                        }
                    }
                })
                .show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any language change hides an open snackbar, since its message may refer to an earlier
        // attempt.
        dismissbar();
        switch (checkedId) {

            case R.id.arabic:
                lang = "ar";
                break;

            case R.id.english:
                lang = "en";
                break;
        }
    }

    /**
     * Null-safe, so it can be called before any snackbar has been shown.
     */
    void dismissbar() {
        if (bar != null) {
            if (bar.isShown()) {
                bar.dismiss();
            }
        }
    }

    /**
     * Indefinite length keeps the bar up until the user acts or dismissbar runs. The text chosen
     * below replaces the one given to make(), through setText at the end.
     */
    public void showRetrySnackBar(final String state) {
        progress_bar.setVisibility(View.GONE);
        bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
        // Only "failed" and "no_network" are handled. Both use the same retry label and colours
        // and differ only in the message.
        if (state.equals("failed")) {
            bar_text = new SpannableString(getString(R.string.failed));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));

        } else if (state.equals("no_network")) {
            bar_text = new SpannableString(getString(R.string.no_netwrok));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
        }
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Retry goes through login_pressed, so it rereads the fields and checks the network again.
        // It does not resend the old snapshot.
        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bar.dismiss();
                login_pressed();

            }
        });
        bar.setText(bar_text);
        bar.show();
    }

    /**
     * Takes "enable" or "disable". Any other string leaves the button unchanged.
     */
    private void ButtonState(String state) {
        switch (state) {
            case "enable":
                log_in.setBackgroundResource(R.drawable.active_login);
                log_in.setTextColor(-1);
                log_in.setEnabled(true);
                break;

            case "disable":
                log_in.setBackgroundResource(R.drawable.in_active_button);
                log_in.setTextColor(Color.argb(255, 158, 158, 158));
                log_in.setEnabled(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and arms the flag. A second press within 2000 ms exits.
        // For example, presses at 0 s and 1.5 s exit, but a press at 2.5 s only re-arms the flag.
        dismissbar();
        if (doubleBackToExitPressedOnce) {
            progress_bar.setVisibility(View.GONE);
            // Before leaving, cancels the verification call held in CallingOrangeService's static
            // field, if there is one.
            if (CallingOrangeService.verify_call != null) {
                CallingOrangeService.verify_call.cancel();
            }
            super.onBackPressed();
            // Runs after super.onBackPressed so the custom animation replaces the default exit
            // transition.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            this.finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;

        error = new SpannableString(getString(R.string.back));
        error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        dismissbar();
        if (s == company_name.getText()) {
            if (company_name.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_company));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                company_name.setError(error);
                company_name_flag= false;
            } else {
                company_name_flag= true;
                company_name.setError(null);
                if (company_name_flag && ip_flag && db_flag && user_flag && pass_flag) {
                    ButtonState("enable");
                }
            }
        } else if (s == ip.getText()) {
            if (ip.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_ip));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ip.setError(error);
                ip_flag = false;
            } else {
                // The IP is checked for format as well as emptiness. The text is drawn in one
                // colour when the format matches and in another when it does not.
                if (check_valid_ip(ip.getText().toString())) {
                    ip_flag = true;
                    ip.setError(null);
                    ip.setTextColor(Color.parseColor("#0F9D58"));
                    if (company_name_flag && ip_flag && db_flag && user_flag && pass_flag) {
                        ButtonState("enable");
                    }
                } else {
                    ip.setTextColor(Color.parseColor("#97022a"));
                    ButtonState("disable");
                    error = new SpannableString(getString(R.string.invalid_ip));
                    error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ip.setError(error);
                    ip_flag = false;
                }
            }
        } else if (s == db.getText()) {
            if (db.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_database));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                db.setError(error);
                db_flag = false;
            } else {
                // A non-empty database sets the flag without clearing an error shown earlier,
                // unlike the company and IP branches.
                db_flag = true;
                if (company_name_flag && ip_flag && db_flag && user_flag && pass_flag) {
                    ButtonState("enable");
                }
            }
        } else if (s == username.getText()) {
            if (username.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_username));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                username.setError(error);
                user_flag= false;
            } else {
                user_flag= true;
                if (company_name_flag && ip_flag && db_flag && user_flag && pass_flag) {
                    ButtonState("enable");
                }
            }
        } else if (s == password.getText()) {
            if (password.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_password));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                password.setError(error);
                pass_flag= false;
            } else {
                pass_flag= true;
                // pass_flag was set true on the line above, so only the other four flags still
                // need checking.
                if (company_name_flag && ip_flag && db_flag && user_flag) {
                    ButtonState("enable");
                }
            }
        }
    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {
        verify_data = orange_response;
        Company_Currency = CompanyCurrency;
        this.state = state;
        ButtonState("enable");
        setAction();
    }

    /**
     * Follows the same checks as setAction, with three differences: it deletes the stored record
     * for companyNameText before inserting, it shows only a failure toast when the insert returns
     * no id, and it opens the activation dialog only while the activity is not finishing.
     */
    private void setUpdate() {
        company_name_spinner.setEnabled(true);
        company_name.setEnabled(true);
        progress_bar.setVisibility(View.GONE);
        ButtonState("enable");
        company_name.setEnabled(true);
        ip.setEnabled(true);
        db.setEnabled(true);
        username.setEnabled(true);
        password.setEnabled(true);
        arabic.setEnabled(true);
        english.setEnabled(true);
        text_input_password.setEnabled(true);
        choose_login.setEnabled(true);
        // An error state skips every other check and offers a retry.
        if (!state.equals("unsuccess") && !state.equals("failed")) {
            if (verify_data.size() != 0) {
                // that user pass and sn not empty
                if (new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)) {
                    // that user pass and sn not empty && user pass is correct
                    if (verify_data.get(0).getSerial_number() != null) {
                        // that user pass and sn not empty && user pass is correct && sn not null
                        if(verify_data.get(0).getSerial_number().equals(SN)){
                            // that user pass and sn not empty && user pass is correct && sn not null && user sn is correct
                            if (Company_Currency.size() != 0) {
                                ar_currency = Company_Currency.get(0).getAr_currency();
                                en_currency = Company_Currency.get(0).getEn_currency();
                            }
                            // Deleting first makes room for the fresh insert, so the record with
                            // this company name is replaced instead of kept alongside the new one.
                            dorroraDB.deleteCompanyLoginData(companyNameText);
                            long id = dorroraDB.insertCompanyData(ipText, databaseText, userNameText, passwordToSave, companyNameText, ar_currency, en_currency, SN, 1, false);
                            if (id > 0) {
                                dorroraDB.updateCompanyDataWithActiveFalseTrue(companyNameText);
                                shared.createLoginSession(ipText, databaseText, userNameText, passwordToSave, lang, ar_currency, en_currency);
                                status_shared.createStatusSession("client");
                                Intent back = new Intent(ClassicLogin.this, SuperOneScreen.class);
                                startActivity(back);
                                AlarmAction.setAlarm(ClassicLogin.this);
                                ClassicLogin.this.finish();

                            } else {
                                Toast.makeText(ClassicLogin.this, getString(R.string.failed), Toast.LENGTH_LONG).show();
                            }
                        }else {
                            if (!isFinishing()) {
                                showSerialNumberDialog();
                            }
                        }
                    } else{
                        // that user pass and sn not empty && user pass is correct && sn null
                        if (!isFinishing()) {
                            showSerialNumberDialog();
                        }
                    }
                } else {
                    // that user pass and sn not empty && user pass not correct
                    showOkSnackBar("wrong_password");
                }
            } else {
                // user pass and sn empty
                showOkSnackBar("user_not_exist");
            }
        } else {
            showRetrySnackBar("failed");
        }
    }

    /**
     * Re-enables every input before deciding, so the user can edit whether login succeeds or not.
     */
    private void setAction() {
        progress_bar.setVisibility(View.GONE);
        ButtonState("enable");
        company_name_spinner.setEnabled(true);
        company_name.setEnabled(true);
        ip.setEnabled(true);
        db.setEnabled(true);
        username.setEnabled(true);
        password.setEnabled(true);
        arabic.setEnabled(true);
        english.setEnabled(true);
        text_input_password.setEnabled(true);
        choose_login.setEnabled(true);
        // Checks run in order: state, then a non-empty response, then the password, then a
        // non-null serial, then a serial equal to SN. Only when all pass is the login saved. An
        // empty response shows user_not_exist, a failed password check shows wrong_password, and a
        // missing or different serial opens the activation dialog.
        if (!state.equals("unsuccess") && !state.equals("failed")) {
            if (verify_data.size() != 0) {
                // that user pass and sn not empty
                if (new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)) {
                    // that user pass and sn not empty && user pass is correct
                    if (verify_data.get(0).getSerial_number() != null) {
                        // that user pass and sn not empty && user pass is correct && sn not null
                        if(verify_data.get(0).getSerial_number().equals(SN)){
                            // that user pass and sn not empty && user pass is correct && sn not null && user sn is correct
                            if (Company_Currency.size() != 0) {
                                ar_currency = Company_Currency.get(0).getAr_currency();
                                en_currency = Company_Currency.get(0).getEn_currency();
                            }
                            // The record is saved with the active value 1 and false. An id of 0 or
                            // less sends the same values to updateCompanyData instead, so the rest
                            // of the login proceeds either way.
                            long id = dorroraDB.insertCompanyData(ipText, databaseText, userNameText, passwordToSave, companyNameText, ar_currency, en_currency, SN, 1, false);
                            if (id > 0) {
                                // Both branches then call updateCompanyDataWithActiveFalseTrue
                                // with this company name, create the login session and "client"
                                // status, open SuperOneScreen and set the alarm. They differ only
                                // in the storage call and in whether runSuccessfully runs before
                                // or after finish().
                                dorroraDB.updateCompanyDataWithActiveFalseTrue(companyNameText);
                                shared.createLoginSession(ipText, databaseText, userNameText, passwordToSave, lang, ar_currency, en_currency);
                                status_shared.createStatusSession("client");
                                Intent back = new Intent(ClassicLogin.this, SuperOneScreen.class);
                                startActivity(back);
                                AlarmAction.setAlarm(ClassicLogin.this);
                                ClassicLogin.this.finish();
                                new Collapse(ClassicLogin.this).runSuccessfully();

                            } else {
                                dorroraDB.updateCompanyData(ipText, databaseText, userNameText, passwordToSave, companyNameText, ar_currency, en_currency, SN, 1, false);
                                dorroraDB.updateCompanyDataWithActiveFalseTrue(companyNameText);
                                shared.createLoginSession(ipText, databaseText, userNameText, passwordToSave, lang, ar_currency, en_currency);
                                status_shared.createStatusSession("client");
                                Intent back = new Intent(ClassicLogin.this, SuperOneScreen.class);
                                startActivity(back);
                                AlarmAction.setAlarm(ClassicLogin.this);
                                new Collapse(ClassicLogin.this).runSuccessfully();
                                ClassicLogin.this.finish();
                            }
                        }else {
                            showSerialNumberDialog();
                        }
                    } else{
                        // that user pass and sn not empty && user pass is correct && sn null
                        showSerialNumberDialog();
                    }
                }else {
                    // that user pass and sn not empty && user pass not correct
                    showOkSnackBar("wrong_password");
                }
            } else{
                // user pass and sn empty
                showOkSnackBar("user_not_exist");
            }
        }else {
            showRetrySnackBar("failed");
        }
    }

    /**
     * The OK button sets update and sends the request again with the current field values. The
     * negative button leaves everything as it is.
     */
    private void showUpdateDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ClassicLogin.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(ClassicLogin.this);
        }
        builder.setTitle(updateSpannableString)
                .setMessage(exist_company)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        update = true;
                        callWebService();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().cancel();
                    }
                })
                .show();
    }

    /**
     * The message joins the activation text with SN so the user can pass the device id on. The +
     * joins them into a plain String, so the typeface span is not carried into the message.
     */
    private void showSerialNumberDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ClassicLogin.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(ClassicLogin.this);
        }
        builder.setTitle(dorrora_activation)
                .setMessage(dorrora_activation_text + " " + SN)
                .setPositiveButton(call, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callDorrora();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(R.string.copy, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The copy button places only SN on the clipboard, with an empty label.
                        ClipboardManager  ClipMgr = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipMgr.setPrimaryClip(ClipData.newPlainText("", SN));

                        Toast.makeText(ClassicLogin.this, getString(R.string.done_copy), Toast.LENGTH_SHORT).show();
                    }

                })
                .show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so the
     * same intent starts whether or not CALL_PHONE is granted.
     */
    private void callDorrora() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:01005550100"));
        if (ActivityCompat.checkSelfPermission(ClassicLogin.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
            return;
        }
        startActivity(intent);
    }

    /**
     * Works like showRetrySnackBar, but its button only dismisses the bar. It handles
     * "user_not_exist", "wrong_password" and "permission_denied", and only permission_denied uses
     * a different background colour.
     */
    public void showOkSnackBar(String state) {
        progress_bar.setVisibility(View.GONE);
        bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
        if (state.equals("user_not_exist")) {
            bar_text = new SpannableString(getString(R.string.not_exist));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.bar_color));

        } else if (state.equals("wrong_password")) {
            bar_text = new SpannableString(getString(R.string.wrong_pass));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.bar_color));

        }else if (state.equals("permission_denied")) {
            bar_text = new SpannableString(getString(R.string.permission_denied));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.super_color));

        }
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The id check limits this to the company spinner, the only view that registers this
        // listener.
        if (((Spinner)parent).getId() ==R.id.company_name_spinner) {
            // Each setText fires afterTextChanged for that field, so choosing a saved record also
            // sets the five flags and can enable the login button with no typing.
            company_name.setText(companyLoginData.get(pos).getCompanyName());
            ip.setText(companyLoginData.get(pos).getIp());
            db.setText(companyLoginData.get(pos).getDbName());
            username.setText(companyLoginData.get(pos).getUserName());
            password.setText(companyLoginData.get(pos).getPassword());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private boolean check_valid_ip(String ip_string) {
        return android.util.Patterns.IP_ADDRESS.matcher(ip_string).matches();
    }
}
