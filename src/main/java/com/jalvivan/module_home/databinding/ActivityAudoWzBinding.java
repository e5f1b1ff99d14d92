/*
 * The data-binding base class for the auto-writing screen. It exposes the input, the empty state,
 * the content, copy and tips views, and the activity as the bindable view variable.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.activity.AutoWzActivity;

public abstract class ActivityAudoWzBinding extends ViewDataBinding {
    public final EditText editCopyWriting;
    public final LinearLayout llEmpty;
    public final TextView tvContent;
    public final TextView tvCopy;
    public final TextView tvTips;
    /**
     * Read at click time by the implementation's handlers; null until setView is called.
     */
    @Bindable
    protected AutoWzActivity mView;

    protected ActivityAudoWzBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editCopyWriting, LinearLayout llEmpty, TextView tvContent, TextView tvCopy, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCopyWriting = editCopyWriting;
        this.llEmpty = llEmpty;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
        this.tvTips = tvTips;
    }

    public abstract void setView(AutoWzActivity view);
}
