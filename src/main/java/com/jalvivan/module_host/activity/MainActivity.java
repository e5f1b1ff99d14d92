/*
 * Sets up a two-page pager, home then mine, and links the bottom bar's selection to it. onAdd
 * shows a dialog with two actions: one navigates to the create-teleprompter route, and the other
 * hands off to the view model's createDirectory. returnDbData broadcasts an UPDATE_LINES event.
 */
package com.jalvivan.module_host.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.module_home.fragment.HomePageFragment;
import com.jalvivan.module_home.fragment.MinePageFragment;
import com.jalvivan.module_host.R;
import com.jalvivan.module_host.databinding.ActivityMainBinding;
import com.jalvivan.module_host.model.MainModel;
import com.jalvivan.module_host.view.MainView;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.wellemex.libcore.base.BaseFragmentAdapter;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * Main screen: the bottom menu switches between the home and mine pages; the centre button adds a
 * script or a folder.
 */
@CreateViewModel(MainModel.class)
public class MainActivity extends BaseMVVMActivity<MainModel, ActivityMainBinding> implements MainView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        // Titles and fragments pair by index: 0 is home, 1 is mine.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the other stays
        // merely started.
        mBinding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(),
                Arrays.asList(getString(R.string.host_home), getString(R.string.host_mine)),
                Arrays.<Fragment>asList(new HomePageFragment(), new MinePageFragment()),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    @Override
    public void initEvent() {
        // The bar's position is used directly as the page index, so its items must be ordered home
        // then mine; false switches pages without a scroll animation.
        mBinding.bbl.setOnItemSelectedListener(position -> mBinding.viewPager.setCurrentItem(position, false));
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    public void onAdd() {
        // The second action is a method reference, so the view model receives whatever argument
        // the dialog supplies.
        AddTeleprompterDialogFragment.show(getSupportFragmentManager(),
                () -> ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY).navigation(),
                mViewModel::createDirectory);
    }

    @Override
    public void returnDbData() {
        // Posted on the default EventBus; any subscriber to EventEntity receives it, with
        // UPDATE_LINES as its type.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_LINES));
    }
}
