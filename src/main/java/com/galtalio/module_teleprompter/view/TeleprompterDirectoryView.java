/*
 * View contract adding the single returnDbData callback to BaseMVVMView.
 */
package com.galtalio.module_teleprompter.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface TeleprompterDirectoryView extends BaseMVVMView {
    void returnDbData();
}
