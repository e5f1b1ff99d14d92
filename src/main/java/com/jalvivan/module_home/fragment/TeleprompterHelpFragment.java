/*
 * Shows the static help layout used as the home page's third tab; initView, initData and initEvent
 * are empty, so all it displays comes from fragment_teleprompter_help.
 */
package com.jalvivan.module_home.fragment;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.FragmentTeleprompterHelpBinding;
import com.jalvivan.module_home.model.TeleprompterHelpModel;
import com.jalvivan.module_home.view.TeleprompterHelpView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;

@CreateViewModel(TeleprompterHelpModel.class)
public class TeleprompterHelpFragment extends BaseMVVMFragment<TeleprompterHelpModel, FragmentTeleprompterHelpBinding> implements TeleprompterHelpView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_teleprompter_help;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
