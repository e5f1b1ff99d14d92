/*
 * Binds the phone login layout to a PhoneLoginActivity. The constructor maps the inflated views
 * into fields, creates two click callbacks and marks everything dirty. requestRebind then
 * schedules a pass through executeBindings, which attaches the callbacks. A click reaches
 * _internalCallbackOnClick with its callback id and is forwarded to whatever activity mView holds
 * at that moment, so setView may come before or after the listeners are attached.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.jalvivan.libbasecoreui.widget.MyActionBar;

/**
 * Bits of mDirtyFlags: 0x1 view, 0x2 full invalidation (listeners).
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions go into slots 3 to 5 of the array that
        // mapBindings fills. Slots 0 to 2 are the tagged views that the expressions touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etCode, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: etPhone is slot 4 and etCode is slot 5, matching the
        // superclass order of etCode then etPhone. tvSubmit is tagged slot 2.
        super(bindingComponent, root, 0
                , (MyActionBar) bindings[3]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because the only mask tested in executeBindings is
                // this bit, so no replaced bit is lost.
                mDirtyFlags = 0x2L;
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
            setView((PhoneLoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable PhoneLoginActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on full invalidation. setView sets bit 0x1, which no
            // branch tests, because the callbacks read mView when clicked.
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvSubmit.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: view.onGetCode(), 2: view.onSubmit(); dropped while view is null
        PhoneLoginActivity view = mView;
        if (view == null) {
            return;
        }
        switch(sourceId) {
            case 1: view.onGetCode(); break;
            case 2: view.onSubmit(); break;
        }
    }
}
