/*
 * A zero-argument function that returns the activity's ViewModelStore. ViewModelLazy invokes it to
 * find or keep the StoresViewModel, tying the view model's lifetime to that store.
 */
package com.syderel.sa.main.orderNow.preOrderInfo.view;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override 
    public ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws instead of returning null if the activity has no store.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
