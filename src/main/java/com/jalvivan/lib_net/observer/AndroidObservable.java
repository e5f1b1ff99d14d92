/*
 * Wraps an Observable so a subscription can follow a screen. with(owner) adds the io and
 * main-thread schedulers and remembers the owner. subscribeActual then disposes the upstream when
 * that owner is destroyed, and removes its lifecycle observer when the stream ends.
 */
package com.jalvivan.lib_net.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An Observable that with(owner) runs on io, delivers on the main thread and disposes when the
 * owner is destroyed.
 */
public class AndroidObservable<T> extends Observable<T> {
    private final Observable<T> source;
    private final LifecycleOwner owner;

    public AndroidObservable(Observable<T> source) {
        this(source, null);
    }

    private AndroidObservable(Observable<T> source, LifecycleOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    /**
     * Returns a new instance; the receiver keeps its unscheduled source and no owner.
     */
    public AndroidObservable<T> with(LifecycleOwner owner) {
        return new AndroidObservable<>(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), owner);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Without with(), the source runs on the subscribing thread with no lifecycle binding.
        if (owner == null) {
            source.subscribe(observer);
            return;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // One-slot array, so the doFinally lambda can remove the same observer that doOnSubscribe
        // added.
        LifecycleEventObserver[] bound = new LifecycleEventObserver[1];
        // Lifecycle calls must run on the main thread; a caller may subscribe from another one.
        source.doOnSubscribe(d -> onMain(() -> {
            // Subscribing to an owner that is already destroyed disposes at once and adds no
            // observer.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) d.dispose();
            else lifecycle.addObserver(bound[0] = (o, e) -> {
                if (e == Lifecycle.Event.ON_DESTROY) d.dispose();
            });
        })).doFinally(() -> onMain(() -> {
            if (bound[0] != null) lifecycle.removeObserver(bound[0]);
        })).subscribe(observer);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else AndroidSchedulers.mainThread().scheduleDirect(r);
    }
}
