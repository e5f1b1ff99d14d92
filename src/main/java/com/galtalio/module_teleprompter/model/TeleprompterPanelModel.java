/*
 * Empty view model that binds TeleprompterPanelView to BaseViewModel and adds no behaviour.
 */
package com.galtalio.module_teleprompter.model;

import com.galtalio.module_teleprompter.view.TeleprompterPanelView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class TeleprompterPanelModel extends BaseViewModel<TeleprompterPanelView> {
}
