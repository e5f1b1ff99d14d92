package com.wellemex.libcore.mvvm.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view model class that a base screen creates for itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreateViewModel {
    Class<? extends com.wellemex.libcore.mvvm.viewmodel.BaseViewModel> value();
}
