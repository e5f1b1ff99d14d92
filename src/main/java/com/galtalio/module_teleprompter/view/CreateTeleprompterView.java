/*
 * Declares nothing beyond BaseMVVMView, giving a typed view contract with no callbacks.
 */
package com.galtalio.module_teleprompter.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface CreateTeleprompterView extends BaseMVVMView {
}
