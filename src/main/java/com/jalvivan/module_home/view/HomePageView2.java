package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.AppVersionBean;

/**
 * View contract with two callbacks: one shows a loading message, the other shows content from an
 * AppVersionBean.
 */
public interface HomePageView2 extends BaseMVVMView {
    void showLoading(String text);

    void showContent(AppVersionBean appVersionBean);
}
