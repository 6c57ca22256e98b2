package com.dorrora.dorrora_one.view.superscreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.onesplash.OneSplash;

/**
 * Opened by ExceptionHandler in a fresh task after a crash. It says that something failed and
 * lets the user start the app again from the splash.
 */
public class UnCaughtedExceptionScreen extends BaseActivity implements View.OnClickListener {

    Button restart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncaught_exception_screen);
        restart = (Button) findViewById(R.id.restart);
        restart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(UnCaughtedExceptionScreen.this, OneSplash.class);
        // CLEAR_TASK with NEW_TASK drops every activity left in this task. The splash then starts
        // a fresh stack, and Back cannot lead to a screen from before the crash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
