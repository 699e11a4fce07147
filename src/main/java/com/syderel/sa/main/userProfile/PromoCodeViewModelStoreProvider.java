/*
 * Function0 handed to ViewModelLazy as its store producer. invoke() returns the activity's
 * ViewModelStore, so the view model lives as long as that store.
 */
package com.syderel.sa.main.userProfile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PromoCodeViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
