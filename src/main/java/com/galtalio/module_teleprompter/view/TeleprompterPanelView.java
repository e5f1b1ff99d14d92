/*
 * Adds four no-argument callbacks to BaseMVVMView, covering orientation, closing and settings
 * actions.
 */
package com.galtalio.module_teleprompter.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface TeleprompterPanelView extends BaseMVVMView {
    void onTypePortrait();

    void onTypeLand();

    void onFinishActivity();

    void onSetting();
}
