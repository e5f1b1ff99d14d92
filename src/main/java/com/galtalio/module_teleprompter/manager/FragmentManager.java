/*
 * Builds a TeleprompterSettingFragment with its type in the arguments Bundle under "type", so the
 * value survives fragment recreation.
 */
package com.galtalio.module_teleprompter.manager;

import android.os.Bundle;

import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;

public class FragmentManager {
    /** type 1 panel, 2 floating, 3 camera (see TeleprompterSettingFragment). */
    public static TeleprompterSettingFragment getTeleprompterSettingFragment(int type) {
        TeleprompterSettingFragment fragment = new TeleprompterSettingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
