/*
 * Concrete mine page binding. The constructor maps fourteen slots and wires nine click listeners
 * that forward to the current MinePageView. It then calls invalidateAll. setView and invalidateAll
 * set bits in mDirtyFlags, and hasPendingBindings reports them. executeBindings only resets the
 * flags, since no view here takes a value from the variable.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.view.MinePageView;

/** Clicks read mView when they happen, so they are attached once in the constructor. */
public class FragmentMinePageBindingImpl extends FragmentMinePageBinding {
    /**
     * Ids for slots 8 to 13. The lower slots 0 to 7 are cleared in the constructor, and slots 1 to
     * 7 get click listeners.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerVip, 8);
        sViewsWithIds.put(R.id.toggleButtonLingsheng, 9);
        sViewsWithIds.put(R.id.tvKtVip, 10);
        sViewsWithIds.put(R.id.tvLevel, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.tvVipDesc, 13);
    }

    /**
     * Bit 0x1 marks a new view variable and 0x2 a full rebind. Starting at -1 (all bits set) keeps
     * the binding pending until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMinePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the highest index in the table, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentMinePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (Switch) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        // Each of slots 0 to 7 is cast to View, so every one must hold a view in the layout or
        // this loop throws.
        for (int i = 0; i < 8; i++) ((View) bindings[i]).setTag(null);
        ((View) bindings[1]).setOnClickListener(v -> { if (mView != null) mView.onDraft(); });
        ((View) bindings[2]).setOnClickListener(v -> { if (mView != null) mView.onFeedback(); });
        ((View) bindings[3]).setOnClickListener(v -> { if (mView != null) mView.onYszc(); });
        ((View) bindings[4]).setOnClickListener(v -> { if (mView != null) mView.onYhxy(); });
        ((View) bindings[5]).setOnClickListener(v -> { if (mView != null) mView.onCjwt(); });
        ((View) bindings[6]).setOnClickListener(v -> { if (mView != null) mView.onLxkf(); });
        ((View) bindings[7]).setOnClickListener(v -> { if (mView != null) mView.onAboutUs(); });
        // These two listeners use the named fields, which the super constructor has already
        // assigned, instead of array slots.
        this.tvName.setOnClickListener(v -> { if (mView != null) mView.onLogin(); });
        this.containerVip.setOnClickListener(v -> { if (mView != null) mView.onVip(); });
        setRootTag(root);
        // Runs last, after the listeners are attached, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: a pending 0x1 bit is dropped because a full rebind
            // covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after every
            // setView.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.view is accepted. Any other id returns false so the caller knows this binding
        // does not declare it.
        if (BR.view == variableId) {
            setView((MinePageView) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setView(MinePageView view) {
        // Null is allowed; the click listeners then do nothing.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered for BR.view are told before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the same lock as the setters means a setView that runs
            // during this call keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
