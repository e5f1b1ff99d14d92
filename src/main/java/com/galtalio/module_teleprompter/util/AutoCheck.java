/*
 * Each checkAsr call clears the error list and refills it, so results never carry over between
 * checks. The handler receiving the message reads the outcome through obtainErrorMessage on the
 * obj. Both methods are synchronized, so the handler thread sees a finished list.
 */
package com.galtalio.module_teleprompter.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks what speech recognition needs before ASR_START (permissions, the long-speech options) and
 * reports to the handler with what 100 and itself as obj.
 */
public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
    }

    public synchronized void checkAsr(Map<String, Object> params) {
        errors.clear();
        for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                errors.add("缺少权限 " + p);
            }
        }
        // Only an Integer 0 passes. Long speech with a timeout of Integer 800, a Long 0, a String
        // "0" or no value at all adds the error.
        if (Boolean.TRUE.equals(params.get("enable.long.speech")) && !Integer.valueOf(0).equals(params.get("vad.endpoint-timeout"))) {
            errors.add("长语音需要 vad.endpoint-timeout 为 0");
        }
        handler.obtainMessage(100, this).sendToTarget();
    }

    public synchronized String obtainErrorMessage() {
        // No errors gives the pass text; otherwise each error appears on its own line.
        return errors.isEmpty() ? "识别检查通过" : String.join("\n", errors);
    }
}
