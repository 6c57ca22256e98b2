/*
 * Runs a two-step login screen. The contract number is sent to a fixed lookup server, which
 * returns a list of companies, each with its own server address and database. The list is shown
 * horizontally, and tapping a row calls passPosition, which stores that company's connection in
 * clientIP, clientDataBase and clientCompanyName. Login then asks the chosen server for the user's
 * record and checks three things on the device: that a record exists, the typed password, and the
 * stored serial against the device's ANDROID_ID. On success it saves the company to the local
 * database and the session to shared preferences, sets the alarm and opens SuperOneScreen. The
 * service callbacks passContractData and passVerify re-enable the inputs that the request methods
 * locked, so each request is expected to end in one of them.
 */
package com.dorrora.dorrora_one.view.onelogin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.companiesadapter.CompaniesAdapter;
import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.interfaces.DorroraPassCompanyPosition;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.Collapse;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.classiclogin.ClassicLogin;
import com.dorrora.dorrora_one.view.clientdemo.ClientDemo;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Listens to its own buttons, the radio group, focus changes and all three input fields. It also
 * receives the tapped company position from CompaniesAdapter, because it passes itself to that
 * adapter.
 */
public class OneLogIn extends BaseActivity implements View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener,DorroraPassCompanyPosition{
    /**
     * Sends both the contract lookup and the user verification requests; it is built with this
     * activity so their results can come back here.
     */
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    TextInputLayout text_input_contract_no, text_input_username;
    TextInputLayout text_input_password;
    EditText username;
    EditText password;
    TextInputEditText contract_no;
    SpannableString bar_text;
    Snackbar bar;
    Intent intent;
    SpannableString bar_button,error;
    Button log_in;
    Button load_data;
    /**
     * clientIP, clientDataBase and clientCompanyName stay null until a company row is tapped, and
     * a null clientIP makes the login click show a toast instead of logging in. state holds the
     * status string of the last verification.
     */
    String clientIP,clientDataBase,clientCompanyName,state;
    /**
     * Rows returned for the entered username; only the first row is ever checked.
     */
    ArrayList<VerifyModel>verify_data;
    ArrayList<VerifyModel>Company_Currency;
    /**
     * serverIP and serverDB are used only for the contract lookup; verification goes to the
     * company server chosen from the list.
     */
    private final String serverIP = "203.0.113.10";
    private final String serverDB = "GetIP";
    String ar_currency,en_currency ;
    String username_text;
    /**
     * user_flag and pass_flag record whether the username and password fields are non-empty, and
     * login is enabled only when both are true. update is reset to false on each login click and
     * set to true from the update dialog.
     */
    boolean user_flag, pass_flag,contract_flag,update;
    String passwordToSave;
    Typeface typeface;
    RadioButton arabic, english;
    String lang;
    /**
     * SN holds the device's ANDROID_ID, read by getSerialNumber; it stays null until the
     * phone-state permission is granted.
     */
    String password_text, SN;
    Locale myLocale;
    CompaniesAdapter adapter;
    /**
     * Must be the same list the adapter was built from, because passPosition looks up the tapped
     * row by index in this list.
     */
    ArrayList<ContractDataModel> contractData = new ArrayList<>();
    /**
     * Contract number parsed from the input by callContractAPI and later saved in the login
     * session.
     */
    int contract_num;
    RecyclerView recycler_view;
    LinearLayoutManager linearLayoutManager;
    ScrollView scroll;
    DorroraPassCompanyPosition dorroraPassCompanyPosition;
    RadioGroup radio_group;
    TextView choose_login,classic_login,welcome;
    /**
     * Always "client" or "demo" after onCreate; it is saved through createStatusSession on a
     * successful login.
     */
    String user_state;
    View view;
    StatusSharedPreference status_shared;
    ProgressBar progress_bar;
    AlertDialog.Builder builder;
    /**
     * Set on the first back press and cleared 2 seconds later; a second press inside that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce;
    SharedPreference shared;
    DorroraDB dorroraDB;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because every Snackbar on this screen is anchored to this root view.
        view = getLayoutInflater().inflate(R.layout.login, null, false);
        setContentView(view);
        dorroraPassCompanyPosition = this;
        dorroraDB=DorroraDB.getInstance(this);
        // Keeps the soft keyboard hidden when the screen first opens, even though the input fields
        // exist.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shared = new SharedPreference(OneLogIn.this);
        status_shared = new StatusSharedPreference(this);
        typeface = Typeface.createFromAsset(getAssets(), "font/urw_din_arabic_regular.ttf");

        //ids
        arabic = findViewById(R.id.arabic);
        english = findViewById(R.id.english);
        arabic.setTypeface(typeface);
        english.setTypeface(typeface);
        text_input_password = findViewById(R.id.text_input_password);
        recycler_view=findViewById(R.id.recycler_view);
        linearLayoutManager=new LinearLayoutManager(getApplicationContext(),RecyclerView.HORIZONTAL,false);
        recycler_view.setLayoutManager(linearLayoutManager);
        classic_login = findViewById(R.id.classic_login);
        classic_login.setOnClickListener(this);
        //get default language
        Localization localeSet = new Localization();
        // Call the localeSet method to set the desired locale
        localeSet.simple_setLocale(Locale.getDefault().getLanguage(), this);
        String default_lang = Locale.getDefault().getLanguage();
        // Any device language other than Arabic or English falls back to Arabic; for example "fr"
        // sets lang to "ar" and checks the arabic button.
        switch (default_lang) {
            case "ar":
                lang = "ar";
                arabic.setChecked(true);
                english.setChecked(false);
                break;
            case "en":
                lang = "en";
                arabic.setChecked(false);
                english.setChecked(true);
                break;
            default:
                lang = "ar";
                arabic.setChecked(true);
                english.setChecked(false);
                break;
        }
        // Normalises the caller's extra: a missing value or anything other than "client" or
        // "demo", such as "guest", becomes "client".
        user_state = getIntent().getStringExtra("user_state");
        if (user_state != null) {
            if (!user_state.equals("client") && !user_state.equals("demo")) {
                user_state = "client";
            }
        } else {
            user_state = "client";
        }
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(this);
        scroll = findViewById(R.id.scroll);
        choose_login = findViewById(R.id.choose_login);
        welcome = findViewById(R.id.welcome);
        load_data = findViewById(R.id.load_data);
        load_data.setOnClickListener(this);
        text_input_contract_no = findViewById(R.id.text_input_contract_no);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        contract_no = findViewById(R.id.contract_no);
        contract_no.setTypeface(typeface);
        username.setTypeface(typeface);
        password.setTypeface(typeface);
        radio_group = findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(this);
        log_in = findViewById(R.id.log_in);
        progress_bar = findViewById(R.id.progress_bar);
        text_input_contract_no = findViewById(R.id.text_input_contract_no);
        text_input_username = findViewById(R.id.text_input_username);
        text_input_password = findViewById(R.id.text_input_password);

        //set
        choose_login.setOnClickListener(this);
        text_input_password.setTypeface(typeface);
        text_input_username.setTypeface(typeface);
        text_input_contract_no.setTypeface(typeface);
        arabic.setTypeface(typeface);
        english.setTypeface(typeface);
        log_in.setTypeface(typeface);

        //add text_changed for each
        contract_no.addTextChangedListener(this);
        username.addTextChangedListener(this);
        password.addTextChangedListener(this);

        //clear focus
        text_input_contract_no.clearFocus();
        text_input_password.clearFocus();
        text_input_username.clearFocus();
        contract_no.clearFocus();
        password.clearFocus();
        username.clearFocus();

        //set on focus change
        contract_no.setOnFocusChangeListener(this);
        password.setOnFocusChangeListener(this);
        username.setOnFocusChangeListener(this);
        log_in.setOnClickListener(this);

        //check keyboard
        scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                scroll.getWindowVisibleDisplayFrame(r);
                int screenHeight = scroll.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // 0.15 ratio is perhaps enough to determine keypad height.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard shown
                    choose_login.setVisibility(View.GONE);
                    radio_group.setVisibility(View.GONE);
                    welcome.setVisibility(View.GONE);
                    classic_login.setVisibility(View.GONE);
                } else {
                    // keyboard hidden
                    choose_login.setVisibility(View.VISIBLE);
                    radio_group.setVisibility(View.VISIBLE);
                    welcome.setVisibility(View.VISIBLE);
                    classic_login.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns true at once below API 23, where permissions are granted at install time. Otherwise,
     * if the permission is missing, it starts the request with code 112 and returns false, so the
     * pending login resumes in onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},112);
                return false;
            }
        } else {
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Code 112 matches the request in isPermissionGranted. A grant resumes the login with a
        // fresh serial number, while a denial or a cancelled request with an empty result array
        // opens the explanation dialog.
        switch (requestCode) {
            case 112:
                if (grantResults.length> 0 &&  grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    getSerialNumber();
                    login_pressed();
                }
                else {
                    showRefusedPermissionDialog();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Any click first removes a visible Snackbar so old messages don't stay next to a new
        // action.
        dismissbar();
        switch (v.getId()) {
            case R.id.classic_login:
                startClassicLoginActivity();
                break;
            case R.id.choose_login:
                intent = new Intent(OneLogIn.this, ClientDemo.class);
                startActivity(intent);
                finish();
                break;
            case R.id.load_data:
                // Clears the shown list and the stored rows before the new lookup, and makes rows
                // tappable again in case a verification had blocked them.
                CompaniesAdapter.isClickable = true;
                recycler_view.setAdapter(null);
                contractData = new ArrayList<>();
                callContractAPI();
                break;
            case R.id.log_in:
                // A company must have been tapped first, because verification is sent to that
                // company's server.
                if (clientIP != null) {
                    update = false;
                    LoadButtonState("disable");
                    // When the permission has to be requested, this branch does nothing more and
                    // the login continues from the permission callback.
                    if (isPermissionGranted()) {
                        getSerialNumber();
                        login_pressed();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_select_company), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void startClassicLoginActivity() {
        intent = new Intent(OneLogIn.this, ClassicLogin.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("HardwareIds")
    void getSerialNumber() {
        // Without the phone-state permission SN keeps its earlier value, which is null on first
        // use, and setAction then shows the activation dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        SN = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Single entry point for login, used by the login click, the retry Snackbar and both
     * permission paths.
     */
    private void login_pressed() {
        callWebService();
    }
    private void callContractAPI() {
        try {
            // Parsing through double accepts decimal input and truncates it: "12.7" gives 12 and
            // "1e3" gives 1000. Values beyond the int range saturate at Integer.MAX_VALUE or
            // MIN_VALUE. Empty or non-numeric text throws and shows the toast.
            contract_num = (int) Double.parseDouble(contract_no.getText().toString());
            realCallContractAPI();
        } catch (NumberFormatException ex) {
            Toast.makeText(this, getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG).show();
        }

    }
    private void realCallContractAPI() {
        // With a network, it locks every input while the lookup is pending; passContractData
        // unlocks them again.
        if (new CollapseCode().isNetworkAvailable(this)) {
            progress_bar.setVisibility(View.VISIBLE);
            ButtonState("disable");
            LoadButtonState("disable");
            contract_no.setEnabled(false);
            text_input_contract_no.setEnabled(false);
            text_input_password.setEnabled(false);
            username.setEnabled(false);
            password.setEnabled(false);
            arabic.setEnabled(false);
            english.setEnabled(false);
            choose_login.setEnabled(false);
            // Clearing the credentials fires afterTextChanged, which marks both flags false, shows
            // the empty-field errors and disables login until new credentials are typed for the
            // new company list.
            username.setText("");
            password.setText("");
            calling_orange_service.getContractData(serverIP, serverDB, contract_num);
        } else {

            // Offline, the Snackbar's retry calls callContractAPI, which reads and parses the
            // contract field again.
            showContractRetrySnackBar("no_network");
        }
    }

    private void callWebService() {
        // Captures the username and password at request time; the password is not sent but kept in
        // passwordToSave for the local comparison in setAction. Rows are made untappable so the
        // chosen company cannot change while verification runs.
        if (new CollapseCode().isNetworkAvailable(this)) {
            username_text = username.getText().toString();
            passwordToSave = password.getText().toString();
            progress_bar.setVisibility(View.VISIBLE);
            verify_data = new ArrayList<>();
            ButtonState("disable");
            contract_no.setEnabled(false);
            text_input_password.setEnabled(false);
            username.setEnabled(false);
            password.setEnabled(false);
            arabic.setEnabled(false);
            english.setEnabled(false);
            choose_login.setEnabled(false);
            CompaniesAdapter.isClickable = false;

            // Only the username and language go to the chosen company's server; the returned
            // stored password is checked on the device.
            calling_orange_service.Verification(clientIP, clientDataBase, username_text, lang);
        } else {
            showRetrySnackBar("no_network");
        }
    }

    /**
     * Retry Snackbar for the contract lookup. The message and button text are chosen after the bar
     * is created and applied with setText, so the bar shows the text chosen here.
     */
    private void showContractRetrySnackBar(String retry) {
        progress_bar.setVisibility(View.GONE);
        bar = Snackbar.make(view, bar_text, BaseTransientBottomBar.LENGTH_INDEFINITE);
        if (retry.equals("failed")) {
            bar_text = new SpannableString(getString(R.string.failed));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
        } else if (retry.equals("no_network")) {
            bar_text = new SpannableString(getString(R.string.no_netwrok));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
        }
        // The span applies the custom Arabic-capable typeface across the whole message and the
        // whole button label.
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Retry dismisses the bar and reruns the whole contract lookup, including parsing the
        // field.
        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bar.dismiss();
                callContractAPI();
            }
        });
        bar.setText(bar_text);
        bar.show();
    }

    /**
     * Same as showContractRetrySnackBar, except that its retry reruns login_pressed instead of the
     * contract lookup.
     */
    public void showRetrySnackBar(String retry) {
        progress_bar.setVisibility(View.GONE);
        bar = Snackbar.make(view, bar_text, BaseTransientBottomBar.LENGTH_INDEFINITE);
        if (retry.equals("failed")) {
            bar_text = new SpannableString(getString(R.string.failed));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
        } else if (retry.equals("no_network")) {
            bar_text = new SpannableString(getString(R.string.no_netwrok));
            bar_button = new SpannableString(getString(R.string.retry));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
        }
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bar.dismiss();
                login_pressed();
            }
        });


        //set the text message
        bar.setText(bar_text);
        bar.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty input sets a typed error on that field, clears its flag and disables the matching
     * button. Non-empty contract text alone enables Load. Login needs both credential flags; for
     * example, typing a username first leaves login disabled until the first password character
     * sets pass_flag.
     */
    @Override
    public void afterTextChanged(Editable s) {
        dismissbar();
        if (s == contract_no.getText()) {
            if (contract_no.getText().toString().isEmpty()) {
                LoadButtonState("disable");
                error = new SpannableString(getString(R.string.empty_contract_no));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contract_no.setError(error);
                contract_flag = false;
            } else {
                contract_flag = true;
                LoadButtonState("enable");
            }
        } else if (s == username.getText()) {
            if (username.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_username));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                username.setError(error);
                user_flag = false;
            } else {
                user_flag = true;
                if (pass_flag == true) {
                    ButtonState("enable");
                }
            }
        } else if (s == password.getText()) {
            if (password.getText().toString().isEmpty()) {
                ButtonState("disable");
                error = new SpannableString(getString(R.string.empty_password));
                error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                password.setError(error);
                pass_flag = false;
            } else {
                pass_flag = true;
                if (user_flag == true) {
                    ButtonState("enable");
                }
            }
        }

    }

    /**
     * Only "enable" and "disable" have an effect; any other string leaves the login button
     * unchanged.
     */
    private void ButtonState(String s) {
        switch (s) {
            case "enable":
                log_in.setBackgroundResource(R.drawable.active_login);
                log_in.setTextColor(Color.WHITE);
                log_in.setEnabled(true);
                break;
            case "disable":
                log_in.setBackgroundResource(R.drawable.in_active_button);
                log_in.setTextColor(Color.argb(255, 158, 158, 158));
                log_in.setEnabled(false);
                break;
        }
    }

    /**
     * Same pattern as ButtonState for the Load button; the enabled state uses a partly transparent
     * text colour (alpha 100 of 255).
     */
    private void LoadButtonState(String s) {
        switch (s) {
            case "enable":
                load_data.setBackgroundResource(R.drawable.load_data_shape);
                load_data.setTextColor(Color.argb(100, 26, 177, 49));
                load_data.setEnabled(true);
                break;
            case "disable":
                load_data.setBackgroundResource(R.drawable.in_active_button);
                load_data.setTextColor(Color.argb(255, 158, 158, 158));
                load_data.setEnabled(false);
                break;
        }
    }

    /**
     * Only changes lang, which is sent with verification and saved in the session; the screen's
     * locale is not reapplied here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * True when the string matches Android's IP_ADDRESS pattern.
     */
    private boolean check_valid_ip(String ip) {

        return Patterns.IP_ADDRESS.matcher(ip).matches();
    }

    /**
     * The first press arms a 2-second window with a toast. A second press inside it cancels any
     * verify or contract request still held in the service's static fields and exits with a slide
     * animation. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only
     * arm the window again.
     */
    @Override
    public void onBackPressed() {
        dismissbar();
        if (doubleBackToExitPressedOnce) {
            progress_bar.setVisibility(View.GONE);
            if (CallingOrangeService.verify_call != null) {
                CallingOrangeService.verify_call.cancel();
            }
            if (CallingOrangeService.contractDataReturnCall != null) {
                CallingOrangeService.contractDataReturnCall.cancel();
            }
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            finish();
        } else {
            doubleBackToExitPressedOnce = true;
            error = new SpannableString(getString(R.string.back));
            error.setSpan(new CustomTypefaceSpan("", typeface), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Stores the verification result and its status, unlocks the Load button and hands the
     * decision to setAction.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {
        verify_data = orange_response;
        Company_Currency = CompanyCurrency;
        this.state = state;
        this.state = state;
        LoadButtonState("enable");
        setAction();
    }

    /**
     * Unlocks the inputs and then decides in this order: request failure, unknown user, wrong
     * password, missing or mismatched serial, success. Only the last step reaches the main screen.
     */
    private void setAction() {
        // Reads the serial again so the comparison below uses the current device ID when the
        // permission is now granted.
        getSerialNumber();
        progress_bar.setVisibility(View.GONE);
        ButtonState("enable");
        contract_no.setEnabled(true);
        username.setEnabled(true);
        password.setEnabled(true);
        arabic.setEnabled(true);
        english.setEnabled(true);
        text_input_password.setEnabled(true);
        choose_login.setEnabled(true);
        classic_login.setEnabled(true);
        CompaniesAdapter.isClickable = true;

        // "unsuccess" and "failed" both offer a retry of the whole login.
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetrySnackBar("failed");
        } else {
            if (verify_data.size() == 0) {
                showOkSnackBar("user_not_exist");
            } else if (!new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave)) {
                showOkSnackBar("wrong_password");
            } else {
                // A null stored serial means the device is not activated yet, so the dialog shows
                // this device's ID for activation.
                if (new Collapse().isValidPassword(verify_data.get(0).getPassward(), passwordToSave) && verify_data.get(0).getSerial_number()!=null) {
                    // A null SN never equals a stored serial, so a device without the permission
                    // also ends in the activation dialog.
                    if (verify_data.get(0).getSerial_number().equals(SN)) {
                        // With no currency rows, ar_currency and en_currency keep whatever values
                        // they had before, which are null on a first login.
                        if (Company_Currency.size() != 0) {
                            ar_currency =Company_Currency.get(0).getAr_currency();
                            en_currency = Company_Currency.get(0).getEn_currency();
                        }
                        // A positive insert result takes this path; otherwise the same values are
                        // written with updateCompanyData. Both paths then call
                        // updateCompanyDataWithActiveFalseTrue with the company name, save the
                        // session, set the alarm and open the main screen.
                        if(dorroraDB.insertCompanyData(clientIP,clientDataBase,username_text,passwordToSave,clientCompanyName,ar_currency,en_currency,SN,1,true)>0){
                            dorroraDB.updateCompanyDataWithActiveFalseTrue(clientCompanyName);
                            // The session keeps the server, database, credentials, chosen
                            // language, currencies and contract number for the next screens.
                            shared.createLoginSession(clientIP,clientDataBase,username_text,passwordToSave,lang,ar_currency,en_currency,contract_num);
                            status_shared.createStatusSession(user_state);
                            Intent intent = new Intent(this, SuperOneScreen.class);

                            startActivity(intent);
                            AlarmAction.setAlarm(this);
                            new Collapse(this).runSuccessfully();
                            finish();
                        }
                        else {
                            dorroraDB.updateCompanyData(clientIP,clientDataBase,username_text,passwordToSave,clientCompanyName,ar_currency,en_currency,SN,1,true);
                            dorroraDB.updateCompanyDataWithActiveFalseTrue(clientCompanyName);
                            shared.createLoginSession(clientIP,clientDataBase,username_text,passwordToSave,lang,ar_currency,en_currency,contract_num);
                            status_shared.createStatusSession(user_state);
                            Intent intent = new Intent(this, SuperOneScreen.class);

                            AlarmAction.setAlarm(this);
                            startActivity(intent);
                            new Collapse(this).runSuccessfully();
                            finish();
                        }
                    } else {
                        showSerialNumberDialog();
                    }
                } else {
                    showSerialNumberDialog();
                }
            }
        }
    }
    /**
     * Shows the device ID in the message so the user can give it for activation, either by
     * dialling or by copying it.
     */
    private void showSerialNumberDialog() {
        // The Material alert theme exists only from API 21, so older devices get the default
        // dialog style.
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(OneLogIn.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(OneLogIn.this);
        }
        builder.setTitle(R.string.dorrora_activation)
                .setMessage(getResources().getString(R.string.dorrora_activation_text) + " " + SN)
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callDorrora();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(R.string.copy, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip has an empty label and contains only the device ID.
                        ClipData clip = ClipData.newPlainText("", SN);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(OneLogIn.this, getString(R.string.done_copy), Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * OK marks the next verification as an update, locks Load and verifies again; Cancel only
     * closes the dialog.
     */
    private void showUpdateDialog() {
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(OneLogIn.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(OneLogIn.this);
        }
        builder.setTitle(R.string.update)
                .setMessage(getResources().getString(R.string.exist_company))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        update = true;
                        LoadButtonState("disable");
                        callWebService();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().cancel();
                    }
                })
                .show();
    }

    /**
     * The positive button only closes the dialog. Retry asks for the permission again while the
     * system still allows a rationale; otherwise, for example after the user chose not to be asked
     * again, it opens this app's settings page.
     */
    private void showRefusedPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(OneLogIn.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(OneLogIn.this);
        }
        builder.setTitle(R.string.permission_denied_title)
                .setMessage(getResources().getString(R.string.permission_denied_text))
                .setPositiveButton(R.string.im_sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setNegativeButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(OneLogIn.this, Manifest.permission.READ_PHONE_STATE)) {
                            // isPermissionGranted may start a new request and return false, in
                            // which case the login resumes from onRequestPermissionsResult.
                            if (isPermissionGranted()) {
                                getSerialNumber();
                                login_pressed();
                            }
                        } else {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(i, 112);
                        }
                    }
                })
                .show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * both branches start it.
     */
    private void callDorrora() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:01000000000"));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * Information-only Snackbar whose button just dismisses it; "permission_denied" uses a
     * different background colour from the two login messages.
     */
    public void showOkSnackBar(String retry) {

        progress_bar.setVisibility(View.GONE);
        bar = Snackbar.make(view, bar_text, BaseTransientBottomBar.LENGTH_INDEFINITE);
        if (retry.equals("user_not_exist")) {
            bar_text = new SpannableString(getString(R.string.not_exist));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.bar_color));
        } else if (retry.equals("wrong_password")) {
            bar_text = new SpannableString(getString(R.string.wrong_pass));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.bar_color));
        } else if (retry.equals("permission_denied")) {
            bar_text = new SpannableString(getString(R.string.permission_denied));
            bar_button = new SpannableString(getString(R.string.ok));
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.super_color));
        }
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bar.dismiss();
            }
        });
        bar.setText(bar_text);
        bar.show();
    }
    /**
     * bar is null until the first Snackbar, so the null check is needed before isShown.
     */
    void dismissbar() {
        if (bar != null) {
            if (bar.isShown()) {
                bar.dismiss();
            }
        }
    }
    /**
     * Locks or unlocks only the three text inputs, not the buttons or language choices.
     */
    private void disableViews() {

        contract_no.setEnabled(false);
        username.setEnabled(false);
        password.setEnabled(false);
    }
    void enableViews() {
        contract_no.setEnabled(true);
        username.setEnabled(true);
        password.setEnabled(true);
    }

    /**
     * Reads the system-wide locale from Resources.getSystem, not this app's configuration, and
     * maps it to "ar" or "en". Unlike onCreate, unknown languages fall back to English here; for
     * example "fr" becomes "en".
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang = Resources.getSystem().getConfiguration().locale.getLanguage();
        switch (lang) {
            case "ar":
            case "Arabic":
                new Localization().simple_setLocale("ar",this);
                break;
            case "en":
            case "English":
                new Localization().simple_setLocale("en",this);
                break;
            default:
                new Localization().simple_setLocale("en",this);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dismissbar();
    }

    /**
     * Applies lang to this app's resources and then calls onConfigurationChanged, which calls
     * simple_setLocale with a language taken from the system configuration, not from the lang
     * argument.
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }
    /**
     * Unlocks everything that realCallContractAPI locked, whatever the status, and then shows a
     * retry bar, the company list or a no-company toast.
     */
    @Override
    public void passContractData(ArrayList<ContractDataModel> contract_data, String state) {

        contractData = contract_data;
        LoadButtonState("enable");
        contract_no.setEnabled(true);
        text_input_contract_no.setEnabled(true);
        text_input_password.setEnabled(true);
        username.setEnabled(true);
        password.setEnabled(true);
        arabic.setEnabled(true);
        english.setEnabled(true);
        choose_login.setEnabled(true);
        progress_bar.setVisibility(View.GONE);

        if (state.equals("unsuccess") || state.equals("failed")) {
            showContractRetrySnackBar("failed");
        } else {
            if ((state == "success") && (contractData.size() > 0)) {
                // The adapter gets the same list stored in contractData and this activity as its
                // position callback, so a tap resolves to the row shown.
                adapter = new CompaniesAdapter(getApplicationContext(), contract_data, dorroraPassCompanyPosition);
                recycler_view.setAdapter(adapter);            } else if (contractData.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.no_company), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void passPosition(int pos) {
        clientIP=contractData.get(pos).getIP();
        clientDataBase=contractData.get(pos).getDBName();
        clientCompanyName=contractData.get(pos).getCompanyName();
        Toast.makeText(this, clientIP + "  " + clientDataBase, Toast.LENGTH_LONG).show();

    }
}
