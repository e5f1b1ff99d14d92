/*
 * Control passes from the layout's record button to onRecord, from the scroller's onFirstStartPlay
 * callback to startRecord, and from a tap during recording to stopRecord, which hands the file to
 * the preview screen and finishes. The camera is opened in onResume and released in onPause.
 * Preview starts once both the camera and the surface exist, whichever arrives second. A non-null
 * mediaRecorder means recording. The record button's selected flag means countdown or recording.
 * onRecordFailed clears that flag and stops the scroller on each recording failure.
 */
package com.galtalio.module_teleprompter.activity;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityCameraBinding;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterSettingDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterVideoScaleDialogFragment;
import com.galtalio.module_teleprompter.manager.IntentManager;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;
import com.wellemex.libcore.base.BaseCommonActivity;

import java.io.File;

/**
 * Camera preview with the script scrolling over it (type 3). Record counts down 3-2-1, then records
 * while the script scrolls; the second tap stops and opens the preview of the file.
 */
public class TeleprompterVideoCameraActivity extends BaseCommonActivity<ActivityCameraBinding>
        implements SurfaceHolder.Callback {

    /**
     * Script text from the "content" extra, shown by the scroller and later passed on to the
     * preview screen.
     */
    private String content;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    /**
     * Set anew for each recording and read by stopRecord to either open or delete the file.
     */
    private String videoPath;
    /**
     * Tracks the surface lifecycle, because Camera.setPreviewDisplay needs a created surface.
     */
    private boolean surfaceReady;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        content = getIntent().getStringExtra("content");
        mBinding.setView(this);
        mBinding.recyclerView.setType(3);
        mBinding.recyclerView.initContentText(content);
        // The surface callbacks below keep surfaceReady current and start or stop the preview.
        mBinding.surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void initEvent() {
        mBinding.recyclerView.setViewAutoPollRecyclerViewListener(new ViewAutoPollRecyclerView.ViewAutoPollRecyclerViewListener() {
            @Override
            public void onContentClick() {
            }

            @Override
            public void onFirstStartPlay() {
                startRecord();
            }
        });
    }

    public void onRecord() {
        // A recorder exists only while recording, so this tap stops it.
        if (mediaRecorder != null) {
            stopRecord();
        } else if (!mBinding.tvRecord.isSelected()) {
            // selected from the countdown on, so a second tap cannot start another one
            mBinding.tvRecord.setSelected(true);
            // Starts the scroller's play sequence; recording itself begins only when the scroller
            // reports onFirstStartPlay.
            mBinding.recyclerView.onStartPlay(mBinding.ivPlayTime);
        }
    }

    public void onSetting() {
        TeleprompterSettingDialogFragment dialog = new TeleprompterSettingDialogFragment();
        dialog.setType(3);
        // The dialog gets this scroller, so the settings it changes act on the running display.
        dialog.setViewAutoPollRecyclerView(mBinding.recyclerView);
        dialog.show(getSupportFragmentManager());
    }

    public void onVideoScale() {
        new TeleprompterVideoScaleDialogFragment().show(getSupportFragmentManager());
    }

    private void startRecord() {
        // camera is null when Camera.open failed or was refused in onResume.
        if (camera == null) {
            onRecordFailed("相机不可用");
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Names the file from the current millisecond count, so a count of 123456 gives
        // VID_123456.mp4 in the app's movies folder.
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
        // The camera must be unlocked before MediaRecorder.setCamera; releaseRecorder locks it
        // again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder requires sources before the output format, the format before encoders and
        // size, and all of them before prepare; reordering these calls throws
        // IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 1280x720 at 30 fps and 6,000,000 bits per second, about 6 Mbps. A size the camera cannot
        // deliver can make prepare or start fail, which lands in the catch below.
        mediaRecorder.setVideoSize(1280, 720);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoEncodingBitRate(6_000_000);
        // 90 matches the display orientation set in onResume, so the saved file plays back in the
        // same portrait orientation as the preview.
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.setPreviewDisplay(mBinding.surfaceView.getHolder().getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            mBinding.tvRecord.setText("停止");
        } catch (Exception e) {
            releaseRecorder();
            onRecordFailed("录制失败");
        }
    }

    private void stopRecord() {
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no frame was written; the file is unusable
            saved = false;
            new File(videoPath).delete();
        }
        // Runs on both outcomes, so the camera is relocked whether or not a file was kept.
        releaseRecorder();
        if (saved) {
            // The preview screen receives both the file and the script, and this screen closes.
            IntentManager.toTeleprompterVideoPreActivity(this, videoPath, content);
            finish();
        } else {
            onRecordFailed("录制时间太短");
        }
    }

    private void onRecordFailed(String msg) {
        ToastUtils.showShort(msg);
        mBinding.recyclerView.onStopPlay();
        mBinding.tvRecord.setSelected(false);
    }

    private void releaseRecorder() {
        // Returns at once when nothing is recording, so callers need no check of their own.
        if (mediaRecorder == null) return;
        mediaRecorder.release();
        mediaRecorder = null;
        // Hands the camera back to this activity; it must still be open here, which holds in
        // onPause because the recorder is released before the camera.
        camera.lock();
        mBinding.tvRecord.setText("录制");
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws RuntimeException when the camera is in use or refused, and
            // returns null when there is no back-facing camera; both cases leave camera null.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showShort("相机不可用");
            return;
        }
        // Turns the preview 90 degrees for the portrait screen.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    private void startPreview() {
        // Called from both onResume and surfaceCreated; only the later of the two finds both
        // conditions true and starts the preview.
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(mBinding.surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            ToastUtils.showShort("相机预览失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaRecorder != null) {
            try {
                // stop throws when nothing was recorded. The recording is abandoned either way, so
                // the exception is dropped.
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            // Must come before camera.release because releaseRecorder calls camera.lock.
            releaseRecorder();
            onRecordFailed("录制已中断");
        }
        if (camera != null) {
            // Frees the camera while the activity is in the background; onResume opens it again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        // The preview has to stop before its surface goes away; the camera itself stays open until
        // onPause.
        if (camera != null) camera.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.recyclerView.onDestroy();
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }
}
