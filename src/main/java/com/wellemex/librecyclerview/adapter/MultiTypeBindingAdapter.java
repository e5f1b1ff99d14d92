package com.wellemex.librecyclerview.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.List;

/**
 * One layout per view type: an item that is a {@link MultiTypeItem} gives its own view type, a
 * type added with addItemViewType gets its layout, any other type the constructor's layout.
 */
public class MultiTypeBindingAdapter<T> extends SingleTypeBindingAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final int defaultLayoutRes;

    public MultiTypeBindingAdapter(Context context, List<T> list, int layoutRes) {
        super(context, list, layoutRes);
        defaultLayoutRes = layoutRes;
    }

    public void addItemViewType(int viewType, int layoutRes) {
        layouts.put(viewType, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        return item instanceof MultiTypeItem ? ((MultiTypeItem) item).getViewType() : 0;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return layouts.get(viewType, defaultLayoutRes);
    }

    public interface MultiTypeItem {
        int getViewType();
    }
}
