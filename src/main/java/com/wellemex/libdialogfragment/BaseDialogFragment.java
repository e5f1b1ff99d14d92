/*
 * Dialog base that inflates a data-binding layout and then, in onViewCreated, calls initView,
 * initEvent and initData in that order with the dialog's context. Events are wired before data
 * loads here, while the activity bases load data first. onStart styles the window each time the
 * dialog becomes visible, and show(manager) adds the dialog under the class's simple name.
 */
package com.wellemex.libdialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    protected B mBinding;

    public abstract int getLayoutRes();

    protected abstract void initView(Context context, View view);

    protected abstract void initEvent(Context context);

    protected abstract void initData(Context context);

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because DialogFragment places the returned root in the dialog's
        // window itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        initView(context, view);
        initEvent(context);
        initData(context);
    }

    /**
     * The window sits at getGravity() on a clear background; a bottom sheet spans the full width.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Styled in onStart because the dialog and its window exist by then, while onCreateView
        // runs before they are set up.
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        // For example, a subclass returning Gravity.BOTTOM gets MATCH_PARENT width, while the
        // default CENTER keeps WRAP_CONTENT. Height wraps content in both cases.
        window.setLayout(getGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so two instances of the same dialog class share
        // one tag in the manager.
        show(manager, getClass().getSimpleName());
    }
}
