/*
 * Empty view model that binds TeleprompterSettingView to BaseViewModel and adds no behaviour.
 */
package com.galtalio.module_teleprompter.model;

import com.galtalio.module_teleprompter.view.TeleprompterSettingView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class TeleprompterSettingModel extends BaseViewModel<TeleprompterSettingView> {
}
