/*
 * A view model for TeleprompterHelpView that adds no members to its base class.
 */
package com.jalvivan.module_home.model;

import com.jalvivan.module_home.view.TeleprompterHelpView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class TeleprompterHelpModel extends BaseViewModel<TeleprompterHelpView> {
}
