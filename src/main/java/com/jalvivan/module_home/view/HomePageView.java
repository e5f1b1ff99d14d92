package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

/**
 * View contract for the home page that adds nothing to BaseMVVMView.
 */
public interface HomePageView extends BaseMVVMView {
}
