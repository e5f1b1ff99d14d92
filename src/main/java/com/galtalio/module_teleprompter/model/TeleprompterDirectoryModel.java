/*
 * Reads and changes the lines stored under one directory through TeleprompterDbManager.
 * getTeleprompter returns an Observable with no schedulers set, which turns the directory's stored
 * JSON text into a list of entities. deleteLines and moveLines run their database call on the io
 * scheduler, then return to the main thread and call the view's returnDbData so it reloads.
 */
package com.galtalio.module_teleprompter.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.galtalio.module_teleprompter.view.TeleprompterDirectoryView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 台本夹viewModel
 */
public class TeleprompterDirectoryModel extends BaseViewModel<TeleprompterDirectoryView> {

    /**
     * The caller picks the threads, because no schedulers are set on the returned Observable. The
     * database read happens only once it is subscribed.
     */
    public Observable getTeleprompter(Long directoryId) {

        return Observable.create(new ObservableOnSubscribe<List<TeleprompterLinesEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TeleprompterLinesEntity>> emitter) throws Exception {
                List<TeleprompterLinesEntity> teleprompterLinesData = TeleprompterDbManager.getInstance().getTeleprompterLinesData(directoryId);
                List<TeleprompterLinesEntity> data = new ArrayList<>();
                // Only the first row found for the directory is used, and its linesContent must
                // hold a JSON array. If there is no row or the text is empty, an empty list is
                // emitted.
                if (teleprompterLinesData!=null && teleprompterLinesData.size()>0){
                    String linesContent = teleprompterLinesData.get(0).getLinesContent();
                    if (!TextUtils.isEmpty(linesContent)){
                        JsonArray jsonArray = GsonUtils.fromJson(linesContent, JsonArray.class);
                        for (int i = 0; i <jsonArray.size() ; i++) {
                            // Each array element is turned back into text and parsed on its own.
                            // An array of three objects therefore yields three entities in the
                            // same order.
                            TeleprompterLinesEntity linesEntity = GsonUtils.fromJson(String.valueOf(jsonArray.get(i)), TeleprompterLinesEntity.class);
                            data.add(linesEntity);
                        }
                    }
                }
                emitter.onNext(data);
            }
        });
    }

    /**
     * Deletes line id from directory directoryId on the io scheduler. On the main thread it then
     * shows a short toast and calls returnDbData so the view reloads.
     */
    public void deleteLines(Long directoryId,Long id){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TeleprompterDbManager.getInstance().deleteDirectoryLines(directoryId,id);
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
     * Follows the same flow as deleteLines but calls moveDirectoryToLines, and shows no toast on
     * success.
     */
    public void moveLines(Long directoryId,Long id){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TeleprompterDbManager.getInstance().moveDirectoryToLines(directoryId,id);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(Boolean aBoolean) {
                mView.returnDbData();
            }
        });
    }

}
