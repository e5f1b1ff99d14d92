/*
 * The data-binding base class for the copywriting screen. It exposes the edit box and the refresh
 * list as final fields and holds the screen's activity as the bindable view variable.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.activity.AutoCopyWritingActivity;
import com.wellemex.librecyclerview.recyclerview.RecyclerRefreshViewLayout;

public abstract class ActivityAudoCopywritingBinding extends ViewDataBinding {
    public final EditText editCopyWriting;
    public final RecyclerRefreshViewLayout recyclerViewLayout;
    /**
     * The implementation's click handlers read this field when a click happens. It stays null
     * until setView is called.
     */
    @Bindable
    protected AutoCopyWritingActivity mView;

    protected ActivityAudoCopywritingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editCopyWriting, RecyclerRefreshViewLayout recyclerViewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCopyWriting = editCopyWriting;
        this.recyclerViewLayout = recyclerViewLayout;
    }

    public abstract void setView(AutoCopyWritingActivity view);
}
