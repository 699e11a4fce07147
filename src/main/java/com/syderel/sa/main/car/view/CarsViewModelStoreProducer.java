/*
 * Gives CarsActivity's view model lazy loader the activity's view model store as a no-argument
 * function.
 */
package com.syderel.sa.main.car.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store.
 */
public final class CarsViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        // Looked up on each invoke call, so the lazy loader keeps the model in this activity's
        // store.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public CarsViewModelStoreProducer(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
