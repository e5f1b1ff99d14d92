/*
 * Abstract binding for a list item holding two text views, content and copy, as final fields; it
 * has no binding variables.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemToGenerateCopywritingBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final TextView tvCopy;

    protected ItemToGenerateCopywritingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
    }
}
