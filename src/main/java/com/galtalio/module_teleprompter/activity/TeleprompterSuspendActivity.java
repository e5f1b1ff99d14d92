/*
 * Shows the prompt text from the "content" intent extra in an auto-looping scroll list, next to a
 * teleprompter settings fragment that is given the same list. When onStartTeleprompterPlay is
 * called, it opens a floating window through EasyFloat that builds its own scroller from the same
 * text. That window has play/stop, reset, previous/next line, drag-to-resize, a 90° rotate toggle
 * and close controls. The content field is the only state the activity and the floating window
 * share, so initView must run before showFloat reads it. The two scrollers are separate objects
 * and are released separately.
 */
package com.galtalio.module_teleprompter.activity;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.utils.UIUtils;
import com.jalvivan.libbasecoreui.widget.ScaleImage;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterSuspendBinding;
import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;
import com.galtalio.module_teleprompter.manager.FragmentManager;
import com.galtalio.module_teleprompter.model.TeleprompterSuspendModel;
import com.galtalio.module_teleprompter.view.TeleprompterSuspendView;
import com.galtalio.module_teleprompter.widget.AutoPollRecyclerView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.orhanobut.logger.Logger;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

@CreateViewModel(TeleprompterSuspendModel.class)
public class TeleprompterSuspendActivity extends BaseMVVMActivity<TeleprompterSuspendModel, ActivityTeleprompterSuspendBinding>
        implements TeleprompterSuspendView {

    /**
     * Read once in initView; it is null if the extra is absent. The value feeds both the
     * in-activity list and every floating window built later.
     */
    private String content;
    /**
     * Holds a reference to the in-activity scroller, passed in through setViewAutoPollRecyclerView
     * before the fragment is added.
     */
    private TeleprompterSettingFragment teleprompterSettingFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teleprompter_suspend;
    }

    @Override
    public void initView() {
        super.initView();
        // Transparent status bar with light icons and no fitsSystemWindows, so the layout draws
        // under the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.black_33).statusBarDarkFont(false)
                .fitsSystemWindows(false).init();

        content = getIntent().getStringExtra("content");

        mBinding.setView(this);

        //当前设置类型是提词器设置
        teleprompterSettingFragment = FragmentManager.getTeleprompterSettingFragment(2);
        // The list reference is handed over before the add transaction, so the fragment already
        // has it when its own lifecycle callbacks run.
        teleprompterSettingFragment.setViewAutoPollRecyclerView(mBinding.recyclerViewContentLoop);

        // commit() is asynchronous, so the fragment's views exist only after the main thread runs
        // the transaction.
        getSupportFragmentManager().beginTransaction().add(
                R.id.fl_content, teleprompterSettingFragment).commit();

        // Type and loop mode are set before initContentText, the same order the floating window
        // follows for its scroller.
        mBinding.recyclerViewContentLoop.setType(2);
        mBinding.recyclerViewContentLoop.setInAutoLoop(true);
        mBinding.recyclerViewContentLoop.initContentText(content);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Only the reset event needs work here: the list is told to reset itself with false, and
        // start and stop are ignored.
        mBinding.recyclerViewContentLoop.setAutoPollRecyclerStatusListener(new AutoPollRecyclerView.AutoPollRecyclerStatusListener() {
            @Override
            public void onStartLoop() {

            }

            @Override
            public void onStopLoop() {

            }

            @Override
            public void onResetLoop() {
                mBinding.recyclerViewContentLoop.onResetLoop(false);
            }
        });

    }

    @Override
    public void onStartTeleprompterPlay() {
        showFloat();
    }


    /**
     * 显示系统弹窗
     */
    private void showFloat() {

        // Uses the application context because, with ShowPattern.ALL_TIME, the window is not bound
        // to this activity.
        EasyFloat.with(BaseApplication.getContext())
                // 设置浮窗显示类型，默认只在当前Activity显示，可选一直显示、仅前台显示
                .setShowPattern(ShowPattern.ALL_TIME)
                // 设置浮窗固定坐标，ps：设置固定坐标，Gravity属性和offset属性将无效
                .setLocation(100, 100)
                // 设置Activity浮窗的出入动画，可自定义，实现相应接口即可（策略模式），无需动画直接设置为null
                .setAnimator(null)
                // 设置系统浮窗的不需要显示的页面
                .setFilter(TeleprompterVideoCameraActivity.class, TeleprompterPanelActivity.class)
                // 设置浮窗的布局，并传入布局的点击事件回调
                .setLayout(R.layout.floating_teleprompter_suspend, new OnInvokeView() {
                    @Override
                    public void invoke(android.view.View view) {

                        // Every control is looked up in the freshly inflated float layout. The
                        // listeners below capture these locals, so each window instance drives
                        // only its own views.
                        FrameLayout rlContainer = view.findViewById(R.id.rl_container);
                        View rlTopAction = view.findViewById(R.id.rl_top_action);

                        ScaleImage ivScale = view.findViewById(R.id.iv_scale);
                        ImageView ivPlayReset = view.findViewById(R.id.iv_play_reset);
                        ImageView ivPlayPreLine = view.findViewById(R.id.iv_play_pre_line);
                        ImageView ivPlayNextLine = view.findViewById(R.id.iv_play_next_line);

                        ImageView ivPlayStatus = view.findViewById(R.id.iv_floating_play_status);
                        FrameLayout flSuspendClose = view.findViewById(R.id.fl_suspend_close);
                        FrameLayout flSuspendRotate = view.findViewById(R.id.fl_suspend_rotate);
                        ViewAutoPollRecyclerView viewAutoPollRecyclerView = view.findViewById(R.id.recyclerView_content_loop);

                        // Configures the float scroller before its text is set: type 2,
                        // suspend-dialog mode, infinite loop, and a starting content area of
                        // dp_240 by dp_184.
                        viewAutoPollRecyclerView.setType(2);

                        viewAutoPollRecyclerView.setSuspendDialog(true);
                        viewAutoPollRecyclerView.setInfiniteLoop(true);

                        viewAutoPollRecyclerView.updateContentWidthAndHeight(
                                (int) UIUtils.getResource().getDimension(R.dimen.dp_240),
                                (int) UIUtils.getResource().getDimension(R.dimen.dp_184));


                        viewAutoPollRecyclerView.initContentText(content);

                        // Hides the top action bar 2 seconds after the window opens. Each tap on
                        // the content shows it again and schedules another hide.
                        onTopActionGone(rlTopAction);
                        viewAutoPollRecyclerView.setViewAutoPollRecyclerViewListener(new ViewAutoPollRecyclerView.ViewAutoPollRecyclerViewListener() {
                            @Override
                            public void onFirstStartPlay() {

                            }

                            @Override
                            public void onContentClick() {
                                rlTopAction.setVisibility(View.VISIBLE);
                                onTopActionGone(rlTopAction);
                            }

                        });

                        // This LayoutParams object is captured once and changed in place on every
                        // scale event, so width and height build up across drags.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

                        ScaleImage.OnScaledListener onScaledListener = new ScaleImage.OnScaledListener() {
                            @Override
                            public void onScaled(float x, float y, MotionEvent event) {

                                // The drag delta is the touch position minus the x,y reported by
                                // the scale handle.
                                float tempX;
                                float tempY;
                                if (!flSuspendRotate.isSelected()) {
                                    tempX = (event.getX() - x);
                                    tempY = (event.getY() - y);
                                } else {
                                    tempX = (event.getX() - x);
                                    tempY = (event.getY() - y);
                                }

                                int tempWidth = params.width;
                                int tempHeight = params.height;

                                Logger.d("tempX====" + tempX + "tempY====" + tempY);
                                // Each side is clamped to at least dp_240. For example, if dp_240
                                // is 600 px and the params are 600x600, a delta of (+50, -30)
                                // gives 650x600, because the height is held at its minimum.
                                tempWidth = (int) Math.max(tempWidth + (int) tempX,
                                        UIUtils.getResource().getDimension(R.dimen.dp_240));
                                tempHeight = (int) Math.max(tempHeight + (int) tempY,
                                        UIUtils.getResource().getDimension(R.dimen.dp_240));
                                params.width = tempWidth;
                                params.height = tempHeight;
                                Logger.d("tempWidth====" + tempWidth + "tempHeight====" + tempHeight);
                                rlContainer.setLayoutParams(params);

                                // Keeps the scroller dp_60 shorter than the container, then
                                // rebuilds its content list and UI for the new size.
                                viewAutoPollRecyclerView.updateContentWidthAndHeight(
                                        tempWidth, (int) (tempHeight - UIUtils.getResource().getDimension(R.dimen.dp_60)));
                                viewAutoPollRecyclerView.buildContentListAndUI(true);
                            }
                        };
                        ivScale.setOnScaledListener(onScaledListener);

                        ivPlayReset.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Resets the float's own scroller; the in-activity list is not
                                // touched.
                                viewAutoPollRecyclerView.onResetLoop(false);
                            }
                        });

                        // 屏幕旋转 未选--->90度
                        flSuspendRotate.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {

                                // The selected state records whether the container is currently
                                // turned 90°. Unselected animates 0→90 and selected animates 90→0,
                                // both over 50 ms.
                                boolean isSelected = flSuspendRotate.isSelected();


                                int tempWidthCurrent = rlContainer.getWidth();
                                int tempHeightCurrent = rlContainer.getHeight();
                                int tempWidth = isSelected ? (int) UIUtils.getResource().getDimension(R.dimen.dp_240) :
                                        (int) UIUtils.getResource().getDimension(R.dimen.dp_240);
                                int tempHeight = isSelected ? (int) UIUtils.getResource().getDimension(R.dimen.dp_240) :
                                        (int) UIUtils.getResource().getDimension(R.dimen.dp_240);


                                Logger.d("tempWidth====" + tempWidth + "tempHeight====" + tempHeight);
                                ObjectAnimator objectAnimator = null;

                                if (!isSelected) {
                                    // 竖屏->横屏
                                    objectAnimator = ObjectAnimator.ofFloat(rlContainer, "rotation", 0, 90);
                                } else {
                                    objectAnimator = ObjectAnimator.ofFloat(rlContainer, "rotation", 90, 0);
                                    // 横屏->竖屏
                                }
                                objectAnimator.setDuration(50);
                                objectAnimator.start();


                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

                                // Rotating in either direction resets the size to dp_240 square,
                                // so any size set by an earlier drag is lost.
                                params.height = tempHeight;
                                params.width = tempWidth;
                                rlContainer.setLayoutParams(params);

                                viewAutoPollRecyclerView.updateContentWidthAndHeight(
                                        tempWidth, (int) (tempHeight - UIUtils.getResource().getDimension(R.dimen.dp_60)));

                                viewAutoPollRecyclerView.buildContentListAndUI(true);

                                // The scale handle is visible only in the unrotated state, so
                                // resizing is possible only while upright.
                                ivScale.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                                flSuspendRotate.setSelected(!isSelected);
                            }
                        });

                        // 上一行
                        ivPlayPreLine.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                Logger.d("ivPlayPreLine");
                                // Scrolls up by the same line height plus 20 that the next-line button
                                // scrolls down.
                                viewAutoPollRecyclerView.getAutoPollRecyclerView().smoothScrollBy(0,
                                        -(viewAutoPollRecyclerView.getContentTextLineHeight() + 20));
                            }
                        });

                        // Scrolls down by one content line height plus 20 px, which mirrors the
                        // previous-line button.
                        ivPlayNextLine.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                Logger.d("ivPlayNextLine");
                                viewAutoPollRecyclerView.getAutoPollRecyclerView().smoothScrollBy(0,
                                        viewAutoPollRecyclerView.getContentTextLineHeight() + 20);
                            }
                        });

                        // 播放 OR 不播放
                        ivPlayStatus.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                Logger.d("ivPlayStatus");

                                // The selected state mirrors playback. When unselected, a tap
                                // starts play and marks the button selected; when selected, a tap
                                // stops play and clears it.
                                boolean isSelected = ivPlayStatus.isSelected();
                                if (!isSelected)
                                    viewAutoPollRecyclerView.onStartPlay();
                                else
                                    viewAutoPollRecyclerView.onStopPlay();
                                ivPlayStatus.setSelected(!isSelected);
                            }
                        });

                        flSuspendClose.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {

                                Logger.d("flSuspendClose");
                                // Releases the float's scroller before the window is dismissed.
                                viewAutoPollRecyclerView.onDestroy();
                                EasyFloat.dismiss();
                            }
                        });


                    }

                    // Hides the given view after 2000 ms. Earlier pending hides are not cancelled
                    // when a new one is scheduled.
                    private void onTopActionGone(View rl_top_action) {
                        UIUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_top_action.setVisibility(View.GONE);
                            }
                        }, 2000);
                    }
                })
                .show();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the in-activity list. The floating window's scroller is released by its
        // close button, so finishing this activity leaves the window running.
        mBinding.recyclerViewContentLoop.onDestroy();
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

}
