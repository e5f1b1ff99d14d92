/*
 * Abstract binding for the tool page: one text view as a final field and a bindable ToolFragment
 * that receives clicks; subclasses fill the field and implement setView.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.fragment.ToolFragment;

public abstract class FragmentToolBinding extends ViewDataBinding {
    public final TextView tvTj;
    /**
     * The subclass's listeners read this when a click arrives, not when they are attached.
     */
    @Bindable
    protected ToolFragment mView;

    protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTj = tvTj;
    }

    public abstract void setView(ToolFragment view);
}
