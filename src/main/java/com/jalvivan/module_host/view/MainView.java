/*
 * The main screen implements this callback so MainModel can tell it a save has finished.
 */
package com.jalvivan.module_host.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface MainView extends BaseMVVMView{

  void returnDbData();
}
