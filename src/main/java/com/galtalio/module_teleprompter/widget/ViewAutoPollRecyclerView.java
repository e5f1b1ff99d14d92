/*
 * Shows a teleprompter script as a vertically scrolling list of text lines inside an
 * AutoPollRecyclerView and drives its countdown, play and pause states. initContentText reads
 * type, so setType comes first; it adjusts the layout for the type and then builds the rows.
 * buildContentListAndUI splits the text into rows and pads them with empty rows before and after,
 * and the inner adapter binds those rows using the outer view's size and color settings. Later
 * setting changes rebuild the rows and refresh the adapter. timerState ties together the
 * countdown, play and pause calls, and taps on rows go through onContentClick.
 */
package com.galtalio.module_teleprompter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.lib_net.observer.CommonObserver;
import com.jalvivan.libbasecoreui.utils.TimerUtils;
import com.jalvivan.libbasecoreui.utils.UIUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ViewAutoPollRecyclerViewBinding;
import com.galtalio.module_teleprompter.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.wellemex.libcore.base.BaseCustomView;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 提词器展示的
 */
public class ViewAutoPollRecyclerView extends BaseCustomView<ViewAutoPollRecyclerViewBinding> {

    /**
     * Passed to TextView.setTextSize, so the value is in scaled pixels (sp).
     */
    int tvContentSize = 20;
    /**
     * Parsed with Color.parseColor on each bind; it is set to black for type 2 and back to white
     * for type 1 on reset.
     */
    String tvContentColor = "#ffffff";
    int contentMargin = (int) UIUtils.getResource().getDimension(R.dimen.dp_16);
    /**
     * Zero or less means fall back: width to the screen width, height to a type-based default
     * chosen in buildContentListAndUI.
     */
    int contentWidthPixels;
    int contentHeightPixels;
    /**
     * When true, adapter position 0 is a separate placeholder row that is never bound to text; it
     * is set only for type 1.
     */
    boolean isAddEmptyHead = false;
    boolean inAutoLoop = false;
    boolean isSuspendDialog = false;
    /**
     * Read by initContentText, buildContentListAndUI, onStopPlay, onContentClick and
     * onResetSetting; types 1, 2 and 3 pick different layouts, colors, heights and touch behavior.
     */
    private int type;
    /**
     * Only onStartPlayLoop (sets 1) and onStopPlay (sets 2) change it in this class, so the
     * countdown runs only from the initial 0.
     */
    private int timerState;//判断是否计时 中 0、初始化 1、计时中 2、暂停中
    private List<String> contentList;
    private AutoPollAdapter adapter;
    private Rect contentTextLineHeightRect;
    private String contentText;
    private boolean isInfiniteLoop;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private Disposable countdownDisposable;

    public ViewAutoPollRecyclerView(Context context) {
        super(context);
    }

    public ViewAutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_auto_poll_recycler_view;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        mBinding.setView(this);
    }

    @Override
    public void initEvent(Context context) {

    }

    public void setType(int type) {
        this.type = type;
    }

    // 首次初始化的时候
    public void initContentText(String contentText) {
        isAddEmptyHead = (type == 1);// 列表头部使用占位行
        if (type == 2) {
            // Type 2 moves the red line down, switches the text to black, hides the play-status
            // icon and lets touches pass without stopping the scroll. It also sets the countdown
            // image's layout params to 60 dp square.
            RelativeLayout.LayoutParams lpRedLine = (RelativeLayout.LayoutParams) mBinding.viewRedLine.getLayoutParams();
            lpRedLine.topMargin = (int) UIUtils.getResource().getDimension(R.dimen.dp_52);
            mBinding.viewRedLine.setLayoutParams(lpRedLine);
            tvContentColor = "#000000";
            mBinding.ivPlayStatus.setVisibility(GONE);
            mBinding.recyclerView.setIsScrollStop(false);
            RelativeLayout.LayoutParams lpPlayTime = (RelativeLayout.LayoutParams) mBinding.ivPlayTime.getLayoutParams();
            lpPlayTime.width = (int) UIUtils.getResource().getDimension(R.dimen.dp_60);
            lpPlayTime.height = (int) UIUtils.getResource().getDimension(R.dimen.dp_60);
        } else if (type == 3) {
            // Type 3 is like type 2 but keeps the current text color and hides the countdown image
            // instead of resizing it.
            mBinding.ivPlayStatus.setVisibility(GONE);
            RelativeLayout.LayoutParams lpRedLine = (RelativeLayout.LayoutParams) mBinding.viewRedLine.getLayoutParams();
            lpRedLine.topMargin = (int) UIUtils.getResource().getDimension(R.dimen.dp_52);
            mBinding.viewRedLine.setLayoutParams(lpRedLine);
            mBinding.recyclerView.setIsScrollStop(false);
            mBinding.ivPlayTime.setVisibility(GONE);
        }
        this.contentText = contentText;
        // Passes false because the adapter does not exist yet; it is created below from the built
        // list.
        buildContentListAndUI(false);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AutoPollAdapter(getContext(), contentList);
        mBinding.recyclerView.setAdapter(adapter);
        //自动播放
        if (inAutoLoop) {
            // With inAutoLoop set, scrolling starts at once and skips the countdown.
            onStartPlayLoop();
        }
    }

    //计算内容数组
    public void buildContentListAndUI(boolean needRefreshAdapter) {
        // The placeholder TextView takes the current size first, because both the line-height
        // measurement and the line splitting below read from it.
        mBinding.llEmptyPlaceholder.tvContent.setTextSize(tvContentSize);
        contentTextLineHeightRect = null;// 字号可能已变，行高重新测量
        // Example: a 1080 px wide screen with a 48 px margin leaves 1080 - 96 = 984 px for each
        // line.
        int contentWidth = contentWidthPixels > 0 ? contentWidthPixels : getResources().getDisplayMetrics().widthPixels;
        int contentViewWidth = contentWidth - contentMargin * 2;
        int contentHeight = contentHeightPixels;
        if (contentHeight <= 0) {
            // Type 1 falls back to the full screen height and type 2 to 124 dp; any other type
            // gets no trailing padding rows.
            if (type == 1) {
                contentHeight = getResources().getDisplayMetrics().heightPixels;
            } else if (type == 2) {
                contentHeight = (int) UIUtils.getResource().getDimension(R.dimen.dp_124);
            } else {
                contentHeight = 0;
            }
        }
        // Trailing empty rows fill roughly one content height, so the list can keep scrolling
        // after the last text line. For example, 1920 px at a 40 px line height gives 48 rows, and
        // type 2 then drops 2.
        int contentLines = contentHeight / getContentTextLineHeight();
        if (type == 2) {
            contentLines = contentLines - 2;
        }
        Logger.d("emptyCount" + contentLines);
        // 按可用宽度把文字拆分成行
        contentList = StringUtils.generateTextList(mBinding.llEmptyPlaceholder.tvContent, contentText, contentViewWidth);
        addEmptyPlaceholder(false, 1);// 添加开头的占位空行
        addEmptyPlaceholder(true, contentLines);// 添加末尾的占位空行
        // Only later rebuilds pass true, and the adapter then takes the new list.
        if (needRefreshAdapter) {
            adapter.onRefresh(contentList);
        }
    }

    /**
     * The height is the tight bounding box of a three-character sample's glyphs, not the font's
     * line spacing, so it can be smaller than a rendered row.
     */
    public int getContentTextLineHeight() {
        // The height is cached until buildContentListAndUI sets a text size again.
        if (contentTextLineHeightRect == null) {
            contentTextLineHeightRect = new Rect();
            mBinding.llEmptyPlaceholder.tvContent.getPaint().getTextBounds("占位符", 0, 3, contentTextLineHeightRect);
        }
        Logger.d("contentTextLineHeightRect.height()" + contentTextLineHeightRect.height());
        return contentTextLineHeightRect.height();
    }

    public void onStartPlay() {
        onStartPlay(mBinding.ivPlayTime);
    }

    // 开始播放
    public void onStartPlay(ImageView ivPlayTime) {
        // State 0 runs the countdown and state 2 resumes at once; in state 1, already playing, the
        // call only hides the play-status icon.
        if (timerState == 0) {//空闲
            ivPlayTime.setVisibility(VISIBLE);
            // Values 3, 2 and 1 swap the countdown image. Value 0 notifies the first-play
            // listener, hides the image and starts the scroll loop.
            TimerUtils.countdown(3).subscribe(new CommonObserver<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    countdownDisposable = d;
                }

                @Override
                public void onNext(Integer integer) {
                    super.onNext(integer);
                    if (integer == 3) {
                        ivPlayTime.setImageResource(R.mipmap.ic_tele_play_time_3);
                    } else if (integer == 2) {
                        ivPlayTime.setImageResource(R.mipmap.ic_tele_play_time_2);
                    } else if (integer == 1) {
                        ivPlayTime.setImageResource(R.mipmap.ic_tele_play_time_1);
                    } else if (integer == 0) {// 首次播放 回调 开始的状态
                        if (viewAutoPollRecyclerViewListener != null) {
                            viewAutoPollRecyclerViewListener.onFirstStartPlay();
                        }
                        ivPlayTime.setVisibility(GONE);
                        onStartPlayLoop();
                    }
                }
            });
        } else if (timerState == 2) {// 暂停
            onStartPlayLoop();
        }
        mBinding.ivPlayStatus.setVisibility(GONE);
    }

    /**
     * Used for the first start, for resuming and for auto-start; AutoPollRecyclerView.start
     * restarts the tick chain if it is already running.
     */
    public void onStartPlayLoop() {
        timerState = 1;
        mBinding.recyclerView.start();
        mBinding.ivPlayTime.setVisibility(GONE);
    }

    public void onStopPlay() {
        // Does nothing unless playing, so a second pause, or a pause while the countdown is still
        // running, leaves the state unchanged.
        if (timerState != 1) return;
        timerState = 2;
        // Only type 1 shows the paused icon; types 2 and 3 hid it in initContentText.
        if (type == 1) {
            mBinding.ivPlayStatus.setVisibility(VISIBLE);
        }
        mBinding.recyclerView.stop();
    }

    public void updateTextSize(int value) {
        this.tvContentSize = value;
        // Rebuilds the rows because a new size changes both where lines break and how many padding
        // rows fit.
        buildContentListAndUI(true);
    }

    public void updateTextColor(String value) {
        this.tvContentColor = value;
        // A color change does not move line breaks, so rebinding the rows is enough.
        adapter.notifyDataSetChanged();
    }

    public void updatePollInterval(int value) {
        // Takes effect from the next repost, since each tick reads the delay when it posts itself
        // again.
        mBinding.recyclerView.setTimeAutoPoll(value);
    }

    public void updateContentMargin(int margin) {
        this.contentMargin = margin;
        buildContentListAndUI(true);
    }

    public void updateContentWidthAndHeight(int width, int height) {
        // Only stored; the new size is used on the next rebuild, such as a size, margin or reset
        // change.
        this.contentWidthPixels = width;
        this.contentHeightPixels = height;
    }

    public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
        private Context mContext;
        private List<String> mData;

        public AutoPollAdapter(Context mContext, List<String> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public int getItemViewType(int position) {
            // -1 marks the head placeholder; every other row uses the default type.
            if (isAddEmptyHead && position == 0) {
                return -1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = (viewType == -1) ? (
                    LayoutInflater.from(mContext).inflate(R.layout.item_teleprompter_panel_text_empty, parent, false)) :
                    (LayoutInflater.from(mContext).inflate(R.layout.item_teleprompter_panel_text, parent, false));
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // 第一位是占位行，只响应点击
            if (isAddEmptyHead && position == 0) {
                holder.llEmptyPlaceholder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onContentClick();
                    }
                });
                return;
            }
            String currentContent = "";
            if (isAddEmptyHead) {
                // With the head row, adapter positions are one ahead of list indexes; an infinite
                // list wraps them back onto the real rows.
                currentContent = mData.get((position - 1) % mData.size());
            } else if (isInfiniteLoop) {
                // In infinite mode, position 10 of a 4-row list maps to row 10 % 4 = 2, so the
                // rows repeat.
                currentContent = mData.get(position % mData.size());
            } else {
                currentContent = mData.get(position);
            }

            holder.content.setText(currentContent);
            // Color and size are read from the outer view at bind time, so notifyDataSetChanged
            // applies new settings to every visible row.
            holder.content.setTextColor(Color.parseColor(tvContentColor));
            holder.content.setTextSize(tvContentSize);
            holder.content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClick();
                }
            });
        }


        @Override
        public int getItemCount() {
            if (isInfiniteLoop) {
                // Integer.MAX_VALUE makes the list effectively endless, and modulo indexing in
                // onBindViewHolder folds positions back onto the data.
                return Integer.MAX_VALUE;
            } else {
                return mData.size();
            }
        }

        /**
         * Swaps in the list from the latest rebuild and rebinds every row.
         */
        public void onRefresh(List<String> mDataRefresh) {
            this.mData.clear();
            this.mData = mDataRefresh;
            notifyDataSetChanged();
        }

        class BaseViewHolder extends RecyclerView.ViewHolder {
            TextView content;
            RelativeLayout llEmptyPlaceholder;

            public BaseViewHolder(View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.tv_content);
                llEmptyPlaceholder = itemView.findViewById(R.id.ll_empty_placeholder);
            }
        }
    }

    private void onContentClick() {
        // Type 1 pauses on a tap; types 2 and 3 only pass the tap on to the listener.
        if (type == 1) {
            onStopPlay();
        }
        if (viewAutoPollRecyclerViewListener != null) {
            viewAutoPollRecyclerViewListener.onContentClick();
        }
    }


    private void addEmptyPlaceholder(boolean isLastPlaceholder, int emptyCount) {
        // Head rows are inserted at index 0 and tail rows appended at the end, so an emptyCount of
        // 0 or less, such as a negative type 2 count, adds nothing.
        for (int i = 0; i < emptyCount; i++) {
            if (!isLastPlaceholder) {
                contentList.add(0, "");
            } else {
                contentList.add(contentList.size(), "");
            }
        }
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        // Both the adapter's item count and the scroller's bottom handling read this flag; the
        // adapter is not notified here, so the count changes only when the adapter is next
        // refreshed.
        isInfiniteLoop = infiniteLoop;
        mBinding.recyclerView.setInfiniteLoop(infiniteLoop);
    }

    public void onResetSetting() {
        // Restores the default size, color and margin; type 3 keeps its current color.
        tvContentSize = 20;
        if (type == 1) {
            tvContentColor = "#ffffff";
        } else if (type == 2) {
            tvContentColor = "#000000";
        }
        contentMargin = (int) UIUtils.getResource().getDimension(R.dimen.dp_16);
        buildContentListAndUI(true);
    }

    public void onResetLoop(boolean isStop) {
        // The jump to the top is posted, so it runs from the message queue after this method
        // returns and after any pause below.
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.recyclerView.scrollToPosition(0);
            }
        });
        if (isStop) {
            onStopPlay();
        }
    }

    public AutoPollRecyclerView getAutoPollRecyclerView() {
        return mBinding.recyclerView;
    }

    public interface ViewAutoPollRecyclerViewListener {
        void onContentClick();

        void onFirstStartPlay();
    }

    private ViewAutoPollRecyclerViewListener viewAutoPollRecyclerViewListener;

    public void setAutoPollRecyclerStatusListener(AutoPollRecyclerView.AutoPollRecyclerStatusListener listener) {
        // Passes the listener straight to the inner scroller, which reports start, stop and
        // bottom-reached events to it.
        mBinding.recyclerView.setAutoPollRecyclerStatusListener(listener);
    }

    public void setSuspendDialog(boolean b) {
        this.isSuspendDialog = b;
    }

    public void setInAutoLoop(boolean b) {
        this.inAutoLoop = b;
    }

    public void setViewAutoPollRecyclerViewListener(ViewAutoPollRecyclerViewListener l) {
        this.viewAutoPollRecyclerViewListener = l;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick and countdown so none runs after destroy.
        mBinding.recyclerView.stop();
        // Null when the countdown was never started.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
