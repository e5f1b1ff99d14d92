/*
 * Fills the user info layout from a UserInfoBean and forwards the logout click to a
 * UserInfoActivity. Each setter records its variable's bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, then recomputes the display strings when data
 * changed or on full invalidation. It attaches the single click listener only on full invalidation
 * and writes the strings into two text views. The click handler reads mView at click time.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.activity.UserInfoActivity;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * Bits of mDirtyFlags: 0x1 view, 0x2 data, 0x4 full invalidation (listener).
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, all four slots that mapBindings fills are tagged views that the
        // expressions touch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because both masks tested in executeBindings, 0x4
                // and 0x6, contain this bit, so the replaced view and data bits lose nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((UserInfoActivity) variable);
        }
        else if (BR.data == variableId) {
            setData((UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only, which no branch of executeBindings tests, since the click callback reads
     * mView itself when the row is clicked.
     */
    public void setView(@Nullable UserInfoActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x6, so the next pass recomputes and rewrites both text views. Null is
     * allowed and leaves every string null.
     */
    public void setData(@Nullable UserInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoBean data = mData;
        String dataNickName = null;
        String dataAccount = null;
        String dataPhone = null;
        String dataNickNameJavaLangObjectNullDataAccountDataNickName = null;

        // With data null, all three strings stay null. Otherwise the name line falls back to
        // account only when nickName is null: nickName "Tom" with account "a1" shows "Tom", while
        // nickName null with account "a1" shows "a1".
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.nickName;
                    // read data.account
                    dataAccount = data.account;
                    // read data.phone
                    dataPhone = data.phone;
                }
                // read data.nickName ?? data.account
                dataNickNameJavaLangObjectNullDataAccountDataNickName = ((dataNickName) != (null)) ? (dataNickName) : (dataAccount);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener on mboundView3 is set only on full invalidation and stays attached
            // across later data or view changes.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView1 gets the nickname-or-account string and mboundView2 gets the phone.
            TextViewBindingAdapter.setText(this.mboundView1, dataNickNameJavaLangObjectNullDataAccountDataNickName);
            TextViewBindingAdapter.setText(this.mboundView2, dataPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view.onLogout(); dropped while view is null
        UserInfoActivity view = mView;
        if (view != null) {
            view.onLogout();
        }
    }
}
