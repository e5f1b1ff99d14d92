/*
 * Opens each teleprompter screen with the script text in the "content" extra; the video preview
 * screen also gets the recorded file path in "videoPath". Each method starts the activity from the
 * given context and adds no intent flags, so the caller's context must be able to start activities
 * directly (an Activity context).
 */
package com.galtalio.module_teleprompter.manager;

import android.content.Context;
import android.content.Intent;

import com.galtalio.module_teleprompter.activity.TeleprompterPanelActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterSuspendActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoCameraActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoPreActivity;

public class IntentManager {
    public static void toTeleprompterPanelActivity(Context mContext, String content){
        Intent intent = new Intent(mContext, TeleprompterPanelActivity.class);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    public static void toTeleprompterSuspendActivity(Context mContext, String content){
        Intent intent = new Intent(mContext, TeleprompterSuspendActivity.class);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    public static void toTeleprompterVideoCameraActivity(Context mContext, String content){
        Intent intent = new Intent(mContext, TeleprompterVideoCameraActivity.class);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    /**
     * Both extras are read by key on the receiving side, so "videoPath" and "content" must match
     * what TeleprompterVideoPreActivity reads.
     */
    public static void toTeleprompterVideoPreActivity(Context mContext, String videoPath, String content){
        Intent intent = new Intent(mContext, TeleprompterVideoPreActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }
}
