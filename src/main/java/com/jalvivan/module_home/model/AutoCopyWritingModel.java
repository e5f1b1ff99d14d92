/*
 * Connects AutoCopyWritingView to the user repository for two remote calls. getResExtList returns
 * the Observable without subscribing, so the caller owns subscription. autoWz subscribes itself
 * and pushes the text result to the view.
 */
package com.jalvivan.module_home.model;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.module_home.view.AutoCopyWritingView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class AutoCopyWritingModel extends BaseViewModel<AutoCopyWritingView> {
    /**
     * The map goes to the repository unchanged, together with the view's lifecycle owner.
     */
    public Observable<List<ResExtBean>> getResExtList(Map<String, Object> hashMap) {
        return RepositoryManager.getInstance().getUserRepository().getResExtList(mView.getLifecycleOwner(),hashMap);
    }

    public void autoWz(String theme) {
        RepositoryManager.getInstance().getUserRepository().getAutoWz(theme,mView.getLifecycleOwner())
                .subscribe(new ProgressObserver<String>(mView.getFragmentActivity(),true) {
                    @Override
                    public void _onNext(String s) {
                        mView.returnContent(s);
                    }

                    // Errors are routed to returnContent as well, so the view receives error text
                    // in the same slot as generated content.
                    @Override
                    public void _onError(String msg, int code) {
                        mView.returnContent(msg);
                    }
                });
    }
}
