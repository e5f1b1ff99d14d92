/*
 * Implemented by TeleprompterPageFragment, which answers returnDbData by reloading its list.
 */
package com.galtalio.module_teleprompter.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface TeleprompterView extends BaseMVVMView {
    void onTutorial();

    void onCreateTeleprompter();

    void returnDbData();
}
