/*
 * The data-binding base class for the draft list screen. It exposes only the RecyclerView, and the
 * layout declares no variables.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDraftListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ActivityDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
