/*
 * Plays a teleprompter script on a self-scrolling list, taking the text from the "content" intent
 * extra. The list's status listener tracks whether scrolling has started or stopped, and shows the
 * bottom controls only while it is stopped. The orientation buttons take effect only after
 * scrolling has started at least once, and they stop playback before switching. The settings
 * dialog gets the list itself to adjust it, and onDestroy releases the list.
 */
package com.galtalio.module_teleprompter.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterPanelBinding;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterSettingDialogFragment;
import com.galtalio.module_teleprompter.model.TeleprompterPanelModel;
import com.galtalio.module_teleprompter.view.TeleprompterPanelView;
import com.galtalio.module_teleprompter.widget.AutoPollRecyclerView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

@CreateViewModel(value = TeleprompterPanelModel.class)
public class TeleprompterPanelActivity
        extends BaseMVVMActivity<TeleprompterPanelModel, ActivityTeleprompterPanelBinding>
        implements TeleprompterPanelView {

    public String tag = "TeleprompterPanelActivity====>";
    /**
     * 0 until scrolling first starts, 1 while it runs, 2 after it stops. It never returns to 0, so
     * orientation switching stays allowed once scrolling has started once.
     */
    private int timerState;
    private String content;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teleprompter_panel;
    }

    @Override
    public void initView() {
        super.initView();
        content = getIntent().getStringExtra("content");
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black_33)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();

        // The screen starts in the portrait choice, so the first tap on portrait does nothing.
        mBinding.tvTypePortrait.setSelected(true);
        mBinding.tvTypeLand.setSelected(false);

        mBinding.setView(this);

        mBinding.recyclerView.setType(1);
        mBinding.recyclerView.initContentText(content);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        mBinding.recyclerView.setAutoPollRecyclerStatusListener(new AutoPollRecyclerView.AutoPollRecyclerStatusListener() {
            @Override
            public void onStartLoop() {
                timerState = 1;
                mBinding.rlBottomAction.setVisibility(View.GONE);
            }

            @Override
            public void onStopLoop() {
                timerState = 2;
                mBinding.rlBottomAction.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResetLoop() {
                // A reset request from the list is passed straight back to the list's own
                // onResetLoop with true.
                mBinding.recyclerView.onResetLoop(true);
            }
        });
    }

    @Override
    public void onTypePortrait() {
        // Nothing changes before the first scroll or when portrait is already selected, which
        // avoids needless orientation changes and playback stops.
        if (timerState == 0) {
            return;
        }
        if (mBinding.tvTypePortrait.isSelected()) {
            return;
        }
        mBinding.recyclerView.onStopPlay();
        // Portrait is restored by clearing the requested orientation rather than forcing portrait,
        // so the system decides the final orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mBinding.tvTypePortrait.setSelected(true);
        mBinding.tvTypeLand.setSelected(false);
    }

    @Override
    public void onTypeLand() {
        if (timerState == 0) {
            return;
        }
        if (mBinding.tvTypeLand.isSelected()) {
            return;
        }
        // Playback stops before the forced landscape switch, the same order the portrait path
        // uses.
        mBinding.recyclerView.onStopPlay();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mBinding.tvTypePortrait.setSelected(false);
        mBinding.tvTypeLand.setSelected(true);
    }

    @Override
    public void onFinishActivity() {
        finish();
    }

    @Override
    public void onSetting() {
        TeleprompterSettingDialogFragment teleprompterSettingDialogFragment = new TeleprompterSettingDialogFragment();
        // The dialog works on the list directly, so its setting changes apply to the running
        // teleprompter.
        teleprompterSettingDialogFragment.setViewAutoPollRecyclerView(mBinding.recyclerView);
        teleprompterSettingDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list's own resources after the activity teardown.
        mBinding.recyclerView.onDestroy();
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }
}
