/*
 * Lets the user choose between signing in as a client and trying a demo account. The client choice
 * opens the login screen with user_state "client"; the demo choice sends a verification request
 * for a fixed demo connection through CallingOrangeService. The reply reaches passVerify, which
 * calls setAction: on "success" the demo login and status sessions are stored, the main screen is
 * opened and an alarm is set, and on "unsuccess" or "failed" an indefinite snackbar offers a
 * retry. Leaving takes two back presses within 2000 ms; the second cancels the pending
 * verification and sets back_pressed, which suppresses any later snackbar or navigation.
 */
package com.dorrora.dorrora_one.view.clientdemo;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.onelogin.OneLogIn;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.google.android.material.snackbar.Snackbar;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.Locale;

public class ClientDemo extends BaseActivity implements View.OnClickListener {
    DorroraDB dorroraDB;
    String db,ip,user_name,password,lang,user_state,state;
    Intent intent;
    SharedPreference shared;
    StatusSharedPreference status_shared;
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    CardView demo,dorrora_client;
    RippleBackground loading;
    Typeface typeface;
    SpannableString message;
    Snackbar bar;
    SpannableString bar_text;
    SpannableString bar_button;
    TextView thanks;
    /**
     * back_pressed becomes true only on the exiting back press and is never reset;
     * doubleBackToExitPressedOnce is true for 2000 ms after a first press.
     */
    boolean back_pressed,doubleBackToExitPressedOnce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_one_client_demo);
        // Fixed demo connection values; they are sent to Verification and, on success, saved as
        // the login session.
        ip ="203.0.113.10";
        db = "DemoDb";
        user_name = "www";
        password = "DEMO_PASSWORD";
        // Device language code, sent with the verification request and stored in the session.
        lang = Locale.getDefault().getLanguage();
        shared = new SharedPreference(getApplicationContext());
        status_shared=new StatusSharedPreference(getApplicationContext());
        dorroraDB= DorroraDB.getInstance(this);
        //create instance
        passDataInterface=this;
        // The activity is passed as the callback, so verification replies arrive in passVerify.
        calling_orange_service=new CallingOrangeService(this,this);
        //create typeface
        typeface=Typeface.createFromAsset(getAssets(),"font/urw_din_arabic_regular.ttf");
        thanks=(TextView)findViewById(R.id.thanks);
        loading=(RippleBackground)findViewById(R.id.loading);
        dorrora_client=(CardView) findViewById(R.id.dorrora_client);
        demo=(CardView) findViewById(R.id.demo);
        dorrora_client.setOnClickListener(this);
        demo.setOnClickListener(this);
        // The thanks text is shown only on the first run recorded under the key "client_demo".
        boolean is_first_time=new CollapseCode().isFirstTime(this,"client_demo");
        if(is_first_time)
        {
            thanks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called before either choice is handled, so a retry snackbar left from an earlier failure
     * does not stay on screen.
     */
    void dismissbar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.dorrora_client:
                dismissbar();
                // Both cards are disabled before the login screen starts so a second tap cannot
                // launch it twice; finish removes this screen from the back stack.
                demo.setEnabled(false);
                dorrora_client.setEnabled(false);
                user_state="client";
                intent = new Intent(this, OneLogIn.class);
                intent.putExtra("user_state",user_state);
                startActivity(intent);
                finish();
                break;
            case R.id.demo:
                dismissbar();
                user_state="demo";
                // The ripple stays visible until passVerify hides it, for any reply state.
                loading.setVisibility(View.VISIBLE);
                loading.startRippleAnimation();
                // Both cards are disabled while this request runs, as on the snackbar retry path.
                demo.setEnabled(false);
                dorrora_client.setEnabled(false);
                calling_orange_service.Verification(ip,db,user_name,lang);
                break;
        }
    }


    /**
     * Builds the retry snackbar for "failed" or "no_network". Its action re-sends the demo
     * verification if a network is available; if not, it calls retry("no_network") again,
     * replacing bar with a new snackbar.
     */
    private void retry(final String state){
        bar = Snackbar.make(loading,bar_text,Snackbar.LENGTH_INDEFINITE);
            if (state.equals("failed"))
            {
                bar_text=new SpannableString(getString(R.string.failed));
                bar_button=new SpannableString(getString(R.string.retry));
                bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(this,R.color.snack_back));

            }
            else if(state.equals("no_network")) {
                bar_text = new SpannableString(getString(R.string.no_netwrok));
                bar_button=new SpannableString(getString(R.string.retry));
                bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snack_back));
            }
        bar.setText(bar_text);
        bar.setAction(bar_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_state="demo";
                if(isNetworkAvailable()){
                    loading.setVisibility(View.VISIBLE);
                    loading.startRippleAnimation();
                    demo.setEnabled(false);
                    dorrora_client.setEnabled(false);
                    calling_orange_service.Verification(ip, db, user_name, lang);
                }
                else if(!back_pressed){
                    retry("no_network");
                }
            }
        });
        // After the exiting back press the snackbar is built but not shown.
        if(!back_pressed) {
            bar.show();
        }
    }


    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // The verification call is static in CallingOrangeService; cancelling it on exit,
            // together with back_pressed, keeps a late reply from opening the main screen.
            if (CallingOrangeService.verify_call != null) {
                CallingOrangeService.verify_call.cancel();
            }
            back_pressed = true;
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return;
        }
        doubleBackToExitPressedOnce = true;
        message= new SpannableString(getString(R.string.back)); //if user press back button
        message.setSpan(new CustomTypefaceSpan("", typeface), 0, message.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Resets the double-press window 2000 ms after the first press, so presses further apart
        // never exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }



    /**
     * Used only by the snackbar retry action; the first tap on the demo card sends the request
     * without this check.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {
        this.state=state;
        loading.setVisibility(View.GONE);
        loading.stopRippleAnimation();
        setAction();

    }

    private void setAction() {
        if(!back_pressed)
        {
            // On failure the retry snackbar is shown and both cards are re-enabled so either
            // choice can be made again.
            if(state.equals("unsuccess") || state.equals("failed")) //if verification failed show failed message
            {
                if(!back_pressed) { //if user press back button and verification failed so don't show failed message
                    retry("failed");
                }
                demo.setEnabled(true);
                dorrora_client.setEnabled(true);

            }
            else if(state.equals("success")) //if verification success go to super screen
            {
                // Stores the demo connection values with a fixed currency name, the code "EGP" and
                // 0 as the login session.
                shared.createLoginSession(ip, db, user_name, password, lang, "\u062c\u0646\u064a\u0647 \u0645\u0635\u0631\u064a", "EGP", 0);
                // Records user_state "demo" as the status session.
                status_shared.createStatusSession(user_state);
                Intent intent=new Intent(this,SuperOneScreen.class);
                startActivity(intent);
                // The alarm is scheduled and this screen finished after the main screen starts, so
                // back does not return here.
                AlarmAction.setAlarm(this);
                finish();
            }
        }

    }


}
