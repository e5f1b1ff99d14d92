/*
 * Binds the VIP layout to a VipActivity and a UserInfoBean. Each setter marks its variable's bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits and attaches
 * four click listeners only on full invalidation. It writes the display name into mboundView1 when
 * data changed or on full invalidation. Each click arrives in _internalCallbackOnClick with its
 * callback id and goes to the matching method on whatever mView holds at that moment.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.VipActivity;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * Bits of mDirtyFlags: 0x1 view, 0x2 data, 0x4 full invalidation (listeners).
 */
public class ActivityVipBindingImpl extends ActivityVipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These id-only views go into slots 6 to 9 of the array from mapBindings. Slots 0 to 5 are
        // the tagged views bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tqRecyclerView, 7);
        sViewsWithIds.put(R.id.ivSelWx, 8);
        sViewsWithIds.put(R.id.ivSelZfb, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters ivSelWx, ivSelZfb, recyclerView and
        // tqRecyclerView, taken from slots 8, 9, 6 and 7 as put in sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because both masks tested below, 0x4 and 0x6,
                // contain this bit.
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
            setView((VipActivity) variable);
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
     * Sets bit 0x1 only, which executeBindings never tests. Swapping the activity needs no rebind
     * because clicks read mView when they happen.
     */
    public void setView(@Nullable VipActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside mask 0x6, so the next pass recomputes the name. The bean is not observed,
     * so edits to its fields show only after another setData or invalidateAll.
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
        String dataNickNameJavaLangObjectNullDataAccountDataNickName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // The name falls back to account only when nickName is null: nickName "Ann" with
                // account "a1" shows "Ann", and nickName null shows "a1". A null data leaves both
                // strings null, so the text is set to null.
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.nickName;
                    // read data.account
                    dataAccount = data.account;
                }
                // read data.nickName ?? data.account
                dataNickNameJavaLangObjectNullDataAccountDataNickName = ((dataNickName) != (null)) ? (dataNickName) : (dataAccount);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Callback 1 on mboundView2 leads to onWxPay, 2 on mboundView3 to onZfbPay, 3 on
            // mboundView4 to onPaymentAgreement and 4 on mboundView5 to onPay.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataNickNameJavaLangObjectNullDataAccountDataNickName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view.onWxPay(), onZfbPay(), onPaymentAgreement(), onPay(); dropped while view is null
        VipActivity view = mView;
        if (view == null) {
            return;
        }
        // Any other sourceId falls through the switch and does nothing. Only ids 1 to 4 are
        // created in the constructor.
        switch(sourceId) {
            case 1: view.onWxPay(); break;
            case 2: view.onZfbPay(); break;
            case 3: view.onPaymentAgreement(); break;
            case 4: view.onPay(); break;
        }
    }
}
