/*
 * Sends one keyword to the view model's autoWz call and shows the returned text with a copy
 * button. toGenerate checks the trimmed input and hides the empty state before making the request.
 * returnContent, the AutoCopyWritingView callback, switches between showing the text and showing
 * the empty state with tips. toCopy copies whatever text is currently displayed.
 */
package com.jalvivan.module_home.activity;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.libbasecoreui.utils.QuickClickUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityAudoWzBinding;
import com.jalvivan.module_home.model.AutoCopyWritingModel;
import com.jalvivan.module_home.view.AutoCopyWritingView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

@CreateViewModel(AutoCopyWritingModel.class)
public class AutoWzActivity extends BaseMVVMActivity<AutoCopyWritingModel, ActivityAudoWzBinding> implements AutoCopyWritingView {


    private String mkeyWords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audo_wz;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this).statusBarColor(R.color.black_33)
                .navigationBarColor(R.color.black_33)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        mBinding.setView(this);
    }

    public void toGenerate() {
        // Returns early when QuickClickUtils reports a fast click, so that tap reads no input and
        // sends no request.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        String keyWords = mBinding.editCopyWriting.getText().toString().trim();
        if (StringUtils.isEmpty(keyWords)) {
            ToastUtils.showShort("关键词不能为空!");
            return;
        }
        // The empty state is hidden before the request. returnContent shows it again if the result is
        // empty.
        mBinding.llEmpty.setVisibility(View.GONE);
        mkeyWords = keyWords;

        mViewModel.autoWz(mkeyWords);
    }

    public void toCopy() {
        // Reads the displayed text, not mkeyWords. When that text is empty, nothing is copied and
        // no toast is shown.
        String content = mBinding.tvContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        ClipboardUtils.copyText(content);
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void returnContent(String content) {
        // Non-empty content hides the empty state and tips and shows the copy button. Null or
        // empty content does the reverse and leaves tvContent's existing text in place.
        if (!StringUtils.isEmpty(content)) {
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.tvCopy.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(content);
        } else {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.tvTips.setVisibility(View.VISIBLE);
            mBinding.tvCopy.setVisibility(View.GONE);
        }
    }
}
