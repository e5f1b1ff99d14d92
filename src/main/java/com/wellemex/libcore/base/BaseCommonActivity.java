/*
 * Base activity that sets a data-binding layout as its content and then runs a fixed set-up order
 * in onCreate: optional status bar styling, ARouter injection, optional EventBus registration,
 * then the initView, initData and initEvent hooks. Subclasses supply getLayoutId and override the
 * hooks and flags. The answer from isRegisterEvent must not change over the activity's life,
 * because onDestroy asks it again to decide whether to unregister.
 */
package com.wellemex.libcore.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCommonActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (isNeedLoadStatusBar()) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                    .fitsSystemWindows(true).init();
        }
        // Injection runs before the init hooks, so routed extras are already in their fields when
        // initView reads them.
        ARouter.getInstance().inject(this);
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * true: the base sets up a default status bar; screens that style the bars themselves answer false.
     */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
