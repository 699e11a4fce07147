/*
 * Function0 handed to ViewModelLazy as its factory producer. invoke() returns the activity's
 * default ViewModelProvider.Factory, which is read when the view model is first created.
 */
package com.syderel.sa.main.userProfile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PromoCodeViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
