/*
 * Base custom view that inflates its data-binding layout into itself from the constructor, then
 * calls initView, initData and initEvent in that order. These abstract methods run during the
 * superclass constructor, so a subclass's own field initializers have not run yet when they are
 * called.
 */
package com.wellemex.libcore.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCustomView<B extends ViewDataBinding> extends FrameLayout {
    protected B mBinding;

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The root is inflated without attaching and then added explicitly, so mBinding holds the
        // layout's own root rather than this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        addView(mBinding.getRoot());
        initView(context, attrs);
        initData(context);
        initEvent(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Context context, AttributeSet attrs);

    protected abstract void initData(Context context);

    protected abstract void initEvent(Context context);

    public void onDestroy() {
    }
}
