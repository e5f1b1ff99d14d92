/*
 * Abstract binding base for a layout that exposes no child views and no variables, only forwarding
 * its root.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomePage2Binding extends ViewDataBinding {

    protected FragmentHomePage2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
