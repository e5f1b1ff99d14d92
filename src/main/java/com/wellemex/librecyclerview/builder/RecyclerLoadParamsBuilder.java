/*
 * Fluent holder for the adapter and paging flag that RecyclerRefreshViewLayout.firstLoad reads.
 * build returns the same object, so setters called after build still take effect. Paging defaults
 * to on.
 */
package com.wellemex.librecyclerview.builder;

import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

public class RecyclerLoadParamsBuilder {
    private SingleTypeBindingAdapter adapter;
    private boolean loadMore = true;

    public RecyclerLoadParamsBuilder adapter(SingleTypeBindingAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public RecyclerLoadParamsBuilder isLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        return this;
    }

    public RecyclerLoadParamsBuilder build() {
        return this;
    }

    public SingleTypeBindingAdapter getAdapter() {
        return adapter;
    }

    public boolean isLoadMore() {
        return loadMore;
    }
}
