/*
 * Fields are read from AppConfigInfo once in onCreate, so values still empty at that moment show
 * as blank text.
 */
package com.jalvivan.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

/** App name, version and company from AppConfigInfo. */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide tv_app_name, tv_version and tv_company for the lookups below.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppConfigInfo.APP_NAME);
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AppConfigInfo.VERSION_NAME);
        ((TextView) findViewById(R.id.tv_company)).setText(AppConfigInfo.APP_COMPANY);
    }
}
