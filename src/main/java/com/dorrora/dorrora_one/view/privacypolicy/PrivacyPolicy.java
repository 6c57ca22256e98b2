/*
 * Shows the privacy policy screen in the system language and waits for a tap. The agree button
 * records acceptance through CollapseCode and moves on to ClientDemo, while tapping the policy
 * text opens the full policy page in a browser.
 */
package com.dorrora.dorrora_one.view.privacypolicy;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.clientdemo.ClientDemo;

public class PrivacyPolicy extends AppCompatActivity implements View.OnClickListener{

    Button Agree_Continue;
    TextView dorrora_privacy_policy;
    Intent i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set the locale from the system language
        switch (Resources.getSystem().getConfiguration().locale.getLanguage()) {
            case "en":
                new Localization().simple_setLocale("en", this);
                break;
            case "ar":
                new Localization().simple_setLocale("ar", this);
                break;
            case "English":
                new Localization().simple_setLocale("en", this);
                break;
            case "Arabic":
                new Localization().simple_setLocale("ar", this);
                break;
            default:
                new Localization().simple_setLocale("en", this);
                break;
        }
        setContentView(R.layout.activity_privacy_policy);

        Agree_Continue = (Button) findViewById(R.id.agree_continue);
        Agree_Continue.setOnClickListener(this);
        // Built once here and used by the agree branch, which refers to this.i because onClick
        // declares a local i that hides this field.
        i = new Intent(this, ClientDemo.class);

        dorrora_privacy_policy = (TextView)findViewById(R.id.dorrora_privacy_policy);
        dorrora_privacy_policy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {

            case R.id.agree_continue:
                // The button is disabled first so further taps on it are ignored while acceptance
                // is recorded and ClientDemo starts.
                Agree_Continue.setEnabled(false);
                new CollapseCode().AcceptPrivacyPolicy(getApplicationContext());
                startActivity(this.i);
                // Finishing removes this screen from the back stack, so back from ClientDemo does
                // not return here.
                finish();
                break;
            case R.id.dorrora_privacy_policy:
                // ACTION_VIEW with the policy URL lets the device's browser show the page, while
                // this screen stays open behind it.
                i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy/"));
                startActivity(i);
                break;
        }
    }

}
