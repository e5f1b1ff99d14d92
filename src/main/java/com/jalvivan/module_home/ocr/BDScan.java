package com.jalvivan.module_home.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.model.AccessToken;

/** Gets the Baidu OCR access token; the answer (token or error) goes to the listener. */
public class BDScan {
    public static void init(Context context, OnResultListener<AccessToken> listener) {
        OCR.getInstance(context).initAccessToken(listener, context.getApplicationContext());
    }
}
