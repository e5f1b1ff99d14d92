/*
 * Callback through which a screen receives a produced text string.
 */
package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface AutoCopyWritingView extends BaseMVVMView {
    void returnContent(String content);
}
