/*
 * start() packs the protocol type into the intent. onCreate reads the matching asset, fills in the
 * placeholders and splits the title from the body.
 */
package com.jalvivan.libbasecoreui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ResourceUtils;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.libbasecoreui.widget.MyActionBar;

/**
 * Shows assets/protocol/<type>.txt: its first line is the title, the rest the text, with
 * {appName} and {companyName} filled in from PrivacyConstantsUtils.
 */
public class PrivacyWebActivity extends AppCompatActivity {
    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class).putExtra("type", type);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        PrivacyConstantsUtils.ProtocolType type = (PrivacyConstantsUtils.ProtocolType) getIntent().getSerializableExtra("type");
        // The file name is the enum constant's name in lower case; a constant AGREEMENT would read
        // protocol/agreement.txt.
        String text = ResourceUtils.readAssets2String("protocol/" + type.name().toLowerCase() + ".txt", "UTF-8")
                .replace("{appName}", PrivacyConstantsUtils.appName).replace("{companyName}", PrivacyConstantsUtils.companyName);
        int cut = text.indexOf('\n');
        ((MyActionBar) findViewById(R.id.privacy_bar)).setTitle(text.substring(0, cut));
        ((TextView) findViewById(R.id.tv_content)).setText(text.substring(cut + 1).trim());
    }
}
