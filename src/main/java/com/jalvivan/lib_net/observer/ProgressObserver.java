/*
 * Subscribers pass the activity that hosts the dialog. Subclasses implement _onNext and may
 * override _onError to replace the default toast. The dialog is dismissed by whichever of onNext,
 * onError or onComplete arrives first.
 */
package com.jalvivan.lib_net.observer;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.exception.ApiException;
import com.wellemex.libdialogfragment.manager.LoadingFragmentManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog while the call runs (unless showLoading is false), hands data to
 * _onNext and failures to _onError(msg, code), which toasts the msg by default.
 */
public abstract class ProgressObserver<T> implements Observer<T> {
    private final FragmentActivity activity;
    private final boolean showLoading;
    /**
     * True only while this observer's own dialog is shown, so dismiss acts once and never closes a
     * dialog it did not open.
     */
    private boolean loading;

    public ProgressObserver(FragmentActivity activity) {
        this(activity, true);
    }

    public ProgressObserver(FragmentActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    public abstract void _onNext(T t);

    public void _onError(String msg, int code) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null activity silently skips the dialog.
        if (showLoading && activity != null) {
            loading = true;
            LoadingFragmentManager.getInstance().showLoadingDialog(activity, "");
        }
    }

    @Override
    public void onNext(T t) {
        // Dismissed before the handler runs; later onNext or onComplete calls find loading false
        // and do nothing.
        dismiss();
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // ApiException keeps its code (a server code, an HTTP status, -1 or -2); any other error
        // is reported with code -1.
        if (e instanceof ApiException) _onError(e.getMessage(), ((ApiException) e).code);
        else _onError(e.getMessage() == null ? e.toString() : e.getMessage(), -1);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loading) {
            loading = false;
            LoadingFragmentManager.getInstance().dismissLoadingDialog();
        }
    }
}
