/*
 * Saves a teleprompter lines entity through the database manager on an IO thread. It then switches
 * to the main thread, where a success emission shows a toast and calls the view's returnDbData.
 * The view must be attached because it is read both when subscribing and in the callback.
 */
package com.jalvivan.module_host.model;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.module_host.view.MainView;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseViewModel<MainView> {

  public void createDirectory(TeleprompterLinesEntity entity) {
    TeleprompterDbManager.getInstance().saveTeleprompterLines(entity)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressObserver<Boolean>(mView.getFragmentActivity()) {
          @Override
          public void _onNext(Boolean aBoolean) {
            ToastUtils.showShort("创建台本夹成功");
            // Runs only after the save emits, so the view reloads data that already holds the new
            // entry.
            mView.returnDbData();
          }
        });
  }
}
