/*
 * Drives a settings panel for a scrolling teleprompter view: text size, scroll speed, side margin,
 * and text and background colors. Each change is applied straight to the ViewAutoPollRecyclerView
 * given through setViewAutoPollRecyclerView, then reported to the optional
 * TeleprompterSettingListener. The "type" argument decides which controls show and which default
 * colors are painted. The content view must be set before initView runs (background setup uses it
 * unless type is 3) and before any seek bar moves, since none of those calls check it for null.
 * selectColorType, set by onSelectTextColor or onSelectBgColor, decides which color a palette pick
 * changes.
 */
package com.galtalio.module_teleprompter.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.FragmentTeleprompterSettingBinding;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterSettingColorBinding;
import com.galtalio.module_teleprompter.model.TeleprompterSettingModel;
import com.galtalio.module_teleprompter.view.TeleprompterSettingView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.ArrayList;
import java.util.List;

@CreateViewModel(TeleprompterSettingModel.class)
public class TeleprompterSettingFragment extends BaseMVVMFragment<TeleprompterSettingModel, FragmentTeleprompterSettingBinding> implements BaseBindingItemPresenter, TeleprompterSettingView {

    private TeleprompterSettingListener teleprompterSettingListener;
    private TeleprompterSettingCloseListener teleprompterSettingCloseListener;
    private ViewAutoPollRecyclerView recyclerViewContentLoop;

    /**
     * Read from the "type" argument; 0 if absent. Types 1 and 3 use white text on black, any other
     * value black text on white; 3 also hides the background picker and 2 shows the reset button.
     */
    private int type;
    /**
     * 1 means palette picks change the text color; any other value changes the background. It
     * starts at 1, so a pick before either selector is tapped changes the text.
     */
    private int selectColorType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teleprompter_setting;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        type = getArguments().getInt("type", 0);

        mBinding.setView(this);

        List<String> listColor = getListColor();

        SingleTypeBindingAdapter colorAdapter = new SingleTypeBindingAdapter<>(getContext(), listColor, R.layout.item_teleprompter_setting_color);

        // Paints each swatch from its hex string. Color.parseColor accepts both #RRGGBB and
        // #AARRGGBB and throws IllegalArgumentException on anything else, so every palette entry
        // must use one of those forms.
        colorAdapter.setItemDecorator((BaseDataBindingDecorator<String, ItemTeleprompterSettingColorBinding>) (binding, position, item, color) -> {
            binding.viewColor.setBackgroundColor(Color.parseColor(color));
        });

        mBinding.recyclerViewColor.setAdapter(colorAdapter);

        // A horizontal layout manager shows the palette as one scrolling row.
        mBinding.recyclerViewColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        colorAdapter.setItemPresenter(this);

        initContentUIForType();
    }

    private void initContentUIForType() {
        // Worked case: type 2 hides the close icon, shows reset and keeps the background row; type
        // 3 shows close and hides the background row; type 0 hides both close and reset.
        mBinding.ivCloseDialog.setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        mBinding.tvResetSetting.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mBinding.llSelectBgColor.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        initContentTextColor();
        // Type 3 has no background picker, so its background is neither painted nor pushed to the
        // content view here.
        if (type != 3) {
            initContentBgColor();
        }
    }

    @Override
    public void onItemClick(int position, Object o) {

    }

    /**
     * Applies a palette pick in three steps: the preview swatch, then the content view, then the
     * listener. Text color goes to the content view as the raw string, while the background is
     * parsed to an int first; the listener gets selectColorType (1 text, 2 background) and the
     * unparsed string.
     */
    public void onSelectItemColor(String color){
        if (selectColorType == 1) {
            mBinding.viewTextColor.setBackgroundColor(Color.parseColor(color));
        } else {
            mBinding.viewBgColor.setBackgroundColor(Color.parseColor(color));
        }
        if (selectColorType == 1) {
            recyclerViewContentLoop.updateTextColor(color);
        }else{
            recyclerViewContentLoop.setBackgroundColor(Color.parseColor(color));
        }
        if (teleprompterSettingListener != null) {
            teleprompterSettingListener.onSelectColor(selectColorType, color);
        }
    }

    /**
     * Only switches the target and shows the palette row; no color changes until a swatch is
     * picked.
     */
    public void onSelectBgColor(){
        selectColorType = 2;
        mBinding.rlColor.setVisibility(View.VISIBLE);
    }

    public void onSelectTextColor(){
        selectColorType = 1;
        mBinding.rlColor.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mBinding.seekbarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value goes to the content view and the listener unchanged, with no
                // unit conversion.
                mBinding.tvTextSizeValue.setText(progress + "");
                recyclerViewContentLoop.updateTextSize(progress);
                if (teleprompterSettingListener != null) {
                    teleprompterSettingListener.onTextSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.seekbarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvSpeedValue.setText(String.valueOf(progress));
                // a higher speed value means a shorter poll interval
                int pollInterval = 40 - progress * 2;
                recyclerViewContentLoop.updatePollInterval(pollInterval);
                if (teleprompterSettingListener != null) {
                    teleprompterSettingListener.onPollInterval(pollInterval);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.seekbarMargin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvMarginValue.setText(progress + "");
                // ConvertUtils.dp2px scales by screen density, so at density 3.0 a progress of 10
                // becomes 30 px. The label shows dp, while the content view and the listener
                // receive pixels.
                int margin = ConvertUtils.dp2px(progress);
                recyclerViewContentLoop.updateContentMargin(margin);
                if (teleprompterSettingListener != null) {
                    teleprompterSettingListener.onMargin(margin);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sixteen palette entries, in display order; the first two include an alpha byte and the rest
     * are plain RGB.
     */
    private List<String> getListColor(){
        List<String> list = new ArrayList<>();
        list.add("#ff000000");
        list.add("#ff6C7878");
        list.add("#FFFFFF");
        list.add("#FF0000");
        list.add("#FD3880");
        list.add("#FFA9AA");
        list.add("#FA864B");
        list.add("#FCF487");
        list.add("#FEBE16");
        list.add("#FDD9E7");
        list.add("#FE609B");
        list.add("#901C49");
        list.add("#C4C3FC");
        list.add("#413599");
        list.add("#86AAF4");
        list.add("#479DF4");
        return list;
    }

    @Override
    public void onDismissDialogFragment() {
        if (teleprompterSettingCloseListener != null) {
            teleprompterSettingCloseListener.onDismissDialogFragment();
        }
    }

    /**
     * Restores the default swatches, background and a poll interval of 40, then lets the content
     * view reset itself. Unlike the initial setup, the background is reset for every type. The
     * seek bars are not moved, and the listener is not notified.
     */
    @Override
    public void onResetSetting() {
        initContentTextColor();
        initContentBgColor();
        recyclerViewContentLoop.updatePollInterval(40);
        recyclerViewContentLoop.onResetSetting();
    }

    /**
     * Only the preview swatch changes here; the content view's text color is left as it is.
     */
    public void initContentTextColor() {
        if (type == 1 || type == 3) {
            mBinding.viewTextColor.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            mBinding.viewTextColor.setBackgroundColor(getResources().getColor(R.color.host_black));
        }
    }

    /**
     * Unlike initContentTextColor, this also repaints the content view, so recyclerViewContentLoop
     * must already be set.
     */
    public void initContentBgColor() {
        if (type == 1 || type == 3) {
            mBinding.viewBgColor.setBackgroundColor(getResources().getColor(R.color.host_black));
            recyclerViewContentLoop.setBackgroundColor(getResources().getColor(R.color.host_black));
        } else {
            mBinding.viewBgColor.setBackgroundColor(getResources().getColor(R.color.white));
            recyclerViewContentLoop.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void setTeleprompterSettingListener(TeleprompterSettingListener teleprompterSettingListener) {
        this.teleprompterSettingListener = teleprompterSettingListener;
    }

    public void setTeleprompterSettingCloseListener(TeleprompterSettingCloseListener teleprompterSettingCloseListener) {
        this.teleprompterSettingCloseListener = teleprompterSettingCloseListener;
    }

    public void setViewAutoPollRecyclerView(ViewAutoPollRecyclerView recyclerViewContentLoop) {
        this.recyclerViewContentLoop = recyclerViewContentLoop;
    }

    /**
     * Receives each setting after it has been applied to the content view: the raw text size
     * progress, the derived poll interval, the margin in pixels, and the color target (1 text, 2
     * background) with its hex string.
     */
    public interface TeleprompterSettingListener{
        void onTextSize(int textSize);
        void onPollInterval(int pollInterval);
        void onMargin(int margin);
        void onSelectColor(int type, String color);
    }

    public interface TeleprompterSettingCloseListener{
        void onDismissDialogFragment();
    }
}
