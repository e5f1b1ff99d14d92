/*
 * Shows the tutorial layout with this activity bound as its view variable, so the layout's back
 * control can call onBack, which simply closes the screen.
 */
package com.galtalio.module_teleprompter.activity;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityTutorialBinding;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * 使用教程: how scripts, folders and the three play modes are used.
 */
public class TutorialActivity extends BaseCommonActivity<ActivityTutorialBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
    }

    public void onBack() {
        finish();
    }
}
