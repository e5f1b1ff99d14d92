/*
 * Implements the setting binding: it maps twenty view slots of fragment_teleprompter_setting into
 * an array, hands most of them to the superclass fields and keeps the root and one
 * LinearLayoutCompat privately. Four click listeners, each tagged with a source id from 1 to 4,
 * are created in the constructor. executeBindings attaches them when the 0x2 dirty bit is set,
 * which happens through the constructor's call to invalidateAll. setView records the fragment and
 * sets bit 0x1. Clicks go to _internalCallbackOnClick, which reads the current fragment and calls
 * one of four handler methods on it, skipping the call while no fragment is set.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;

public class FragmentTeleprompterSettingBindingImpl extends FragmentTeleprompterSettingBinding implements com.galtalio.module_telepormpter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array, from tv_text_color at 5 to tv_margin_value
        // at 19. Slots 0 to 4 hold the root and the four clickable views, which have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_color, 5);
        sViewsWithIds.put(R.id.view_text_color, 6);
        sViewsWithIds.put(R.id.tv_bg_color, 7);
        sViewsWithIds.put(R.id.view_bg_color, 8);
        sViewsWithIds.put(R.id.rl_color, 9);
        sViewsWithIds.put(R.id.recyclerView_color, 10);
        sViewsWithIds.put(R.id.tv_text_size_title, 11);
        sViewsWithIds.put(R.id.seekbar_text_size, 12);
        sViewsWithIds.put(R.id.tv_text_size_value, 13);
        sViewsWithIds.put(R.id.tv_speed_title, 14);
        sViewsWithIds.put(R.id.seekbar_speed, 15);
        sViewsWithIds.put(R.id.tv_speed_value, 16);
        sViewsWithIds.put(R.id.tv_margin_title, 17);
        sViewsWithIds.put(R.id.seekbar_margin, 18);
        sViewsWithIds.put(R.id.tv_margin_value, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;

    public FragmentTeleprompterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 through 19, matching the largest index in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTeleprompterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot; for example, seekbarMargin comes from slot 18
        // via R.id.seekbar_margin, and tvResetSetting from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Resets tags only on the views taken from the unmapped slots 0 to 4, which are the ones
        // that receive listeners.
        this.ivCloseDialog.setTag(null);
        this.llSelectBgColor.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This LinearLayoutCompat has no field in the superclass; it is kept here only so
        // executeBindings can give it a click listener.
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.tvResetSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so from the initial all-ones value or any
                // pending 0x1, only 0x2 remains, and that bit drives listener setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x1 bit left by setView.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment) variable);
        }
        else {
            // Unknown variable ids are reported as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment View) {
        this.mView = View;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not test; listeners stay as they are, and
            // clicks reach the new fragment because they read mView when they fire.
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
            // Copies and clears the flags under the lock, so a setView that arrives during binding
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment view = mView;
        // Example: the listeners pair views with source ids as ivCloseDialog to 1, tvResetSetting
        // to 2, the LinearLayoutCompat to 3 and llSelectBgColor to 4; these pairs decide which
        // switch case each click reaches.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCloseDialog.setOnClickListener(mCallback27);
            this.llSelectBgColor.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback29);
            this.tvResetSetting.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment view = mView;



        // mView is read once into a local above, so each case checks and calls the same reference;
        // while no fragment is set, every click does nothing.
        switch(sourceId) {
            case 1: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onDismissDialogFragment();
                }
                break;
            }
            case 2: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onResetSetting();
                }
                break;
            }
            // Case 3 is reached from the LinearLayoutCompat kept in mboundView3, not from any
            // public view field.
            case 3: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onSelectTextColor();
                }
                break;
            }
            // Case 4 is reached from llSelectBgColor through the listener with source id 4.
            case 4: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onSelectBgColor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
