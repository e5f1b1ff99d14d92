/*
 * Scrolls a RecyclerView on its own by posting a repeating task that nudges the list a couple of
 * pixels every timeAutoPoll milliseconds. start() and stop() set the running and canRun flags, and
 * the task reads both on each tick to decide whether to post itself again. A scroll listener and
 * the task both check for the bottom of the list. Unless infinite looping is on, reaching the
 * bottom clears canRun so the chain of ticks ends. A status listener hears about starts, stops and
 * each time the bottom is reached.
 */
package com.galtalio.module_teleprompter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 名称：AutoPollRecyclerView<br>
 * 功能描述 : 自动 向下 滚动的recycleview<br>
 * 触摸屏幕时停止滚动
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay in milliseconds between ticks; at 40 ms and 2 px per tick the list moves about 25
     * ticks × 2 px = 50 px per second, not counting drawing time.
     */
    private long timeAutoPoll = 40;//控制速度

    private boolean running; //标示是否正在自动滚动
    /**
     * Cleared when the bottom is reached without infinite looping; the task then stops reposting
     * even though running is still true.
     */
    private boolean canRun;//控制是否启动自动滚动

    AutoPollTask autoPollTask; // 定义一个任务，让recycleview移动
    // 无限滚动
    private boolean isInfiniteLoop = false;
    private boolean isScrollStop = true;//正在播放点击页面是否停止
    private AutoPollRecyclerStatusListener autoPollRecyclerStatusListener;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        autoPollTask = new AutoPollTask(this); // 传入当前对象，任务中只持有弱引用
    }


    /**
     * 初始化
     */
    private void init() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否滑动到底部
                if (isSlideToBottom(recyclerView)) {
                    // onScrolled fires for every scroll, manual drags included, so dragging to the
                    // end also halts auto scrolling in finite mode.
                    if (!isInfiniteLoop) {
                        canRun = false;
                    }
                    Logger.d("isSlideToBottom");
                    if (autoPollRecyclerStatusListener != null) {
                        autoPollRecyclerStatusListener.onResetLoop();
                    }
                }

            }

        });
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom means the visible extent plus the scrolled offset covers the whole range, e.g.
        // extent 800 + offset 1200 >= range 2000. A list whose content fits inside the view
        // already counts as at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * 把任务运行起来，第二个参数为多长时间后执行这个任务
     */
    public void start() {
        // The same task object is used, so stop() removes the pending tick before a new one is
        // posted and ticks never double up. The listener sees onStopLoop before onStartLoop.
        if (running) { // 如果有在运行 先停止，重新开启
            stop();
        }
        canRun = true;// 可以运行
        running = true; // 正在运行
        postDelayed(autoPollTask, timeAutoPoll); // 把任务执行起来，第二个参数为多长时间后执行这个任务
        if (autoPollRecyclerStatusListener != null) {
            autoPollRecyclerStatusListener.onStartLoop();
        }
    }

    //停止recycleview 并且重置接下来的判断值
    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(autoPollTask);
        if (autoPollRecyclerStatusListener != null) {
            autoPollRecyclerStatusListener.onStopLoop();
        }
    }


    /**
     * 手指按下时停止自动滚动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { // 当手指触屏的时候 stop
            if (running && isScrollStop) {
                stop();
            }
        }
        // The event still reaches RecyclerView, so the finger can drag the list once auto
        // scrolling has stopped.
        return super.onTouchEvent(ev);
    }


    // 使用静态的任务类，避免内存泄漏
    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }


        @Override
        public void run() {
            // A tick still queued after the view has been collected finds no view and returns
            // without doing anything.
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView == null) {
                return;
            }
            if (!recyclerView.isInfiniteLoop) {
                // 滚到最后
                if (isSlideToBottom(recyclerView)) {
                    recyclerView.canRun = false;
                    return;
                } else {
                    // Resetting canRun here lets scrolling go on after the list has been moved
                    // back up from the bottom, as long as running is still set.
                    recyclerView.canRun = true;
                }
            }
            if (recyclerView.running && recyclerView.canRun) {
                // The task reposts itself, so one start() keeps ticking until one of the checks
                // above fails. A layout that scrolls only vertically ignores the horizontal step.
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, recyclerView.timeAutoPoll);
            }
        }
    }

    public void setTimeAutoPoll(long timeAutoPoll) {
        this.timeAutoPoll = timeAutoPoll;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        isInfiniteLoop = infiniteLoop;
    }

    public void setIsScrollStop(boolean scrollStop) {
        isScrollStop = scrollStop;
    }

    public void setAutoPollRecyclerStatusListener(AutoPollRecyclerStatusListener autoPollRecyclerStatusListener) {
        this.autoPollRecyclerStatusListener = autoPollRecyclerStatusListener;
    }

    public interface AutoPollRecyclerStatusListener {
        void onStartLoop();
        void onStopLoop();
        void onResetLoop();
    }
}
