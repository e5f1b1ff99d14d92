package com.wellemex.librecyclerview.listener;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Gives the observable of one page (pageIndex from 1; params already hold pageNum and pageSize).
 * T is the page's list type.
 */
public interface RecyclerViewLoadNetConfig<T> {
    Observable<T> getNetObservable(Map<String, Object> params, int pageIndex);
}
