/*
 * Plays the recorded video at the "videoPath" extra and lets the user keep it or shoot again.
 * Saving broadcasts a media-scanner request for the file, shows the path in a toast and finishes.
 * The action bar's right text reopens the camera screen with the same prompt content and then
 * finishes. Playback state in Jzvd is static, so back presses go to the player first and all
 * videos are released on pause.
 */
package com.galtalio.module_teleprompter.activity;

import android.content.Intent;
import android.net.Uri;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.libbasecoreui.listener.OnBaseClick;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterVideoPreBinding;
import com.galtalio.module_teleprompter.manager.IntentManager;
import com.wellemex.libcore.base.BaseCommonActivity;

import java.io.File;

public class TeleprompterVideoPreActivity extends BaseCommonActivity<ActivityTeleprompterVideoPreBinding> {

    private String videoPath;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teleprompter_video_pre;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_22)
                .navigationBarColor(R.color.gray_f8)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        videoPath = getIntent().getStringExtra("videoPath");
        content = getIntent().getStringExtra("content");

        // Playback starts as soon as the view is built, with an empty title.
        mBinding.jzVideo.setUp(videoPath, "");
        mBinding.jzVideo.startVideo();

        mBinding.setView(this);

    }

    public void onSaveVideo() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(videoPath)));
        sendBroadcast(intent);
        ToastUtils.showShort("视频保存至"+videoPath);
        finish();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mBinding.myActionBar.setRightTextClick(new OnBaseClick<Integer>() {
            @Override
            public void onClick(Integer value) {
                IntentManager.toTeleprompterVideoCameraActivity(TeleprompterVideoPreActivity.this, content);
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Returns early when the player handled the back press itself.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }
}
