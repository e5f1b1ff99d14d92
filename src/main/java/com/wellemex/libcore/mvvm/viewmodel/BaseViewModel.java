package com.wellemex.libcore.mvvm.viewmodel;

import com.wellemex.libcore.mvvm.factory.CreateViewModel;

public class BaseViewModel<V> {
    protected V mView;

    /**
     * Creates the model named by the view's @CreateViewModel and attaches the view to it.
     */
    @SuppressWarnings("unchecked")
    public static <M extends BaseViewModel> M create(Object view) {
        try {
            M model = (M) view.getClass().getAnnotation(CreateViewModel.class).value()
                    .getDeclaredConstructor().newInstance();
            model.mView = view;
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
