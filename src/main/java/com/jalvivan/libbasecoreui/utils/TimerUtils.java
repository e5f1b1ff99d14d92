package com.jalvivan.libbasecoreui.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TimerUtils {
    /** Emits n, n-1, ..., 0 on the main thread: the first at once, then one a second. */
    public static Observable<Integer> countdown(int n) {
        return Observable.range(0, n + 1).concatMap(i ->
                Observable.just(n - i).delay(i == 0 ? 0 : 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()));
    }
}
