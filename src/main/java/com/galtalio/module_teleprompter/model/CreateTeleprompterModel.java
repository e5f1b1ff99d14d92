/*
 * Empty view model that binds CreateTeleprompterView to BaseViewModel and adds no behaviour.
 */
package com.galtalio.module_teleprompter.model;

import com.galtalio.module_teleprompter.view.CreateTeleprompterView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class CreateTeleprompterModel extends BaseViewModel<CreateTeleprompterView> {
}
