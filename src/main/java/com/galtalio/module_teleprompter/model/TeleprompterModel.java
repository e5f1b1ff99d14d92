/*
 * Backs the top-level list of lines and directories with TeleprompterDbManager. Each write method
 * wraps one or two database calls in an Observable, runs it on the io scheduler and observes the
 * result on the main thread. On success it calls the view's returnDbData so the list is read
 * again. getTeleprompter instead returns an Observable with no schedulers set, which emits the
 * whole stored list once subscribed.
 */
package com.galtalio.module_teleprompter.model;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.galtalio.module_teleprompter.view.TeleprompterView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 台本列表viewModel
 */
public class TeleprompterModel extends BaseViewModel<TeleprompterView> {

    /**
     * The subscriber must choose the schedulers, because getTeleprompterData runs on whichever
     * thread subscribes.
     */
    public Observable getTeleprompter() {

        return Observable.create(new ObservableOnSubscribe<List<TeleprompterLinesEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TeleprompterLinesEntity>> emitter) throws Exception {
                emitter.onNext(TeleprompterDbManager.getInstance().getTeleprompterData());
            }
        });

    }

    public void moveLines(TeleprompterLinesEntity entity,Long directory_id){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The entry is first removed from the list by its id, then moveLinesToDirectory
                // stores it under directory_id. Both calls run in the same io task, so
                // returnDbData fires only after both have finished.
                TeleprompterDbManager.getInstance().deleteLines(entity.getId());
                TeleprompterDbManager.getInstance().moveLinesToDirectory(entity,directory_id);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(Boolean aBoolean) {
                mView.returnDbData();
            }
        });

    }



    /**
     * Unlike the other write methods, the Observable comes straight from saveTeleprompterLines.
     * The ProgressObserver here is built with the one-argument constructor, and a toast is shown
     * before the reload.
     */
    public void createDirectory(TeleprompterLinesEntity entity){
        TeleprompterDbManager.getInstance().saveTeleprompterLines(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity()) {
            @Override
            public void _onNext(Boolean aBoolean) {
                ToastUtils.showShort("创建台本夹成功");
                mView.returnDbData();
            }
        });
    }

    /**
     * Removes the entry with this id on the io scheduler. It then shows a toast and reloads the
     * view on the main thread.
     */
    public void deleteLines(Long id){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TeleprompterDbManager.getInstance().deleteLines(id);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(Boolean aBoolean) {
                ToastUtils.showShort("删除成功");
                mView.returnDbData();
            }
        });
    }

    /**
     * Renames the directory with this id to name on the io scheduler. It then shows a toast and
     * triggers returnDbData so the new name appears.
     */
    public void updateDirectoryName(String name,Long id){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TeleprompterDbManager.getInstance().updateDirectoryName(name,id);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(Boolean aBoolean) {
                ToastUtils.showShort("修改成功");
                mView.returnDbData();
            }
        });

    }

}
