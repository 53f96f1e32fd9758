/*
 * Shows a static FAQ screen: the layout is inflated, the toolbar is given the FAQ title, and the
 * question-and-answer string resource is placed into a single text view.
 */
package com.welvilix.calculatorvault.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;

public class AppFaqActivity extends FaceDownActivity {
    public TextView informationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_faq);
        AppUtils.setupToolbar(this,getString(R.string.faq));
        informationText=findViewById(R.id.txtInformation);
        // The whole FAQ body comes from one string resource, so changing the content means editing
        // that resource rather than this code.
        informationText.setText(R.string.basic_que_ans);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
