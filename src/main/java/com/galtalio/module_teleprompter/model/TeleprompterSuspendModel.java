/*
 * Empty view model that binds TeleprompterSuspendView to BaseViewModel and adds no behaviour.
 */
package com.galtalio.module_teleprompter.model;

import com.galtalio.module_teleprompter.view.TeleprompterSuspendView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class TeleprompterSuspendModel extends BaseViewModel<TeleprompterSuspendView> {
}
