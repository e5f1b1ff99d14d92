/*
 * Swipe-refresh container that owns a vertical RecyclerView and drives page loads. A caller sets
 * the net config and then calls firstLoad with a builder, which installs the adapter and loads
 * page 1. Pulling down or calling refresh reloads page 1, and the scroll listener asks for
 * pageIndex + 1. Each load cancels the previous request, runs on the io scheduler and handles its
 * reply on the main thread, which is where loading, lastPage and pageIndex change.
 */
package com.wellemex.librecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;
import com.wellemex.librecyclerview.builder.RecyclerLoadParamsBuilder;
import com.wellemex.librecyclerview.listener.RecyclerViewLoadNetConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical list with pull-to-refresh and paging: page 1 replaces the rows, and when paging is on,
 * scrolling to the end asks for the next page until a page comes back shorter than PAGE_SIZE.
 */
public class RecyclerRefreshViewLayout extends SwipeRefreshLayout {
    private static final int PAGE_SIZE = 20;

    private final RecyclerView recyclerView;
    /**
     * Must be set before the first load, because load calls it directly.
     */
    private RecyclerViewLoadNetConfig config;
    private SingleTypeBindingAdapter adapter;
    private boolean loadMore;
    /**
     * True while a request is in flight, which keeps the scroll listener from asking for another
     * page.
     */
    private boolean loading;
    /**
     * Recomputed after each successful reply, a refresh included; once true it stops page requests
     * from scrolling.
     */
    private boolean lastPage;
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so the next
     * scroll to the end asks for the same page again.
     */
    private int pageIndex;
    private Disposable disposable;

    public RecyclerRefreshViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerRefreshViewLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom. For example, after
                // page 2 returns 20 rows, scrolling to the end requests page 3.
                if (loadMore && !loading && !lastPage && dy > 0 && !view.canScrollVertically(1)) {
                    load(pageIndex + 1);
                }
            }
        });
    }

    public void setRefreshRecyclerNetConfig(RecyclerViewLoadNetConfig config) {
        this.config = config;
    }

    public void firstLoad(RecyclerLoadParamsBuilder params) {
        adapter = params.getAdapter();
        loadMore = params.isLoadMore();
        recyclerView.setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        // Before firstLoad there is no adapter, so a refresh starts no request.
        if (adapter == null) {
            return;
        }
        setRefreshing(true);
        load(1);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRootViewBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public void setRecyclerViewBackgroundRes(int resId) {
        recyclerView.setBackgroundResource(resId);
    }

    @SuppressWarnings("unchecked")
    private void load(int page) {
        // Cancels the previous request so that a late reply cannot overwrite newer rows. For
        // instance, a pull-to-refresh during a next-page load drops that load.
        if (disposable != null) {
            disposable.dispose();
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        // The page number is passed both in params and as pageIndex, so the config can use either.
        disposable = config.getNetObservable(params, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The reply must be a List or null, because the config's type parameter is not
                    // checked here.
                    List list = (List) result;
                    if (page == 1) {
                        adapter.refresh(list);
                    } else {
                        adapter.loadMore(list);
                    }
                    pageIndex = page;
                    // With PAGE_SIZE 20, a reply of 20 rows keeps paging on, while 7 rows or null
                    // marks the last page.
                    lastPage = list == null || list.size() < PAGE_SIZE;
                    loading = false;
                    setRefreshing(false);
                }, e -> {
                    // On failure the rows and pageIndex stay as they were; only the in-flight flag
                    // and the spinner are reset.
                    loading = false;
                    setRefreshing(false);
                });
    }
}
