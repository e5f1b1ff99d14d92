/*
 * Fragment base that pairs a data-binding layout with a view model named by the subclass's
 * @CreateViewModel. The model is created once in onAttach and the binding is inflated in
 * onCreateView. onViewCreated registers with EventBus if asked and then runs initView, initData
 * and initEvent. onDestroyView undoes the registration, so it lasts as long as the view, not the
 * whole fragment.
 */
package com.wellemex.libcore.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMVVMFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends Fragment implements BaseMVVMView {
    protected VM mViewModel;
    protected B mBinding;
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a FragmentActivity. The stored activity is what
        // getFragmentActivity returns.
        mActivity = (FragmentActivity) context;
        // Guarded so that a fragment attached again after a detach keeps its existing model and
        // that model's state.
        if (mViewModel == null) {
            mViewModel = BaseViewModel.create(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can create its view more than once, so registration is tied to each view.
        // Registering the same subscriber twice would make EventBus throw.
        if (isRegisterEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * The fragment itself, so work tied to it ends when the fragment is destroyed.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }
}
