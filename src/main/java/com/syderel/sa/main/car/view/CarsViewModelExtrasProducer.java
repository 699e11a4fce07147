package com.syderel.sa.main.car.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras for the view model.
 */
public final class CarsViewModelExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    /**
     * The activity's default extras carry the intent's extras as default arguments, so the factory
     * sees what started this activity.
     */
    @Override
    public CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }

    // The given producer is not used; the activity's defaults are always returned.
    public CarsViewModelExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
        // Arity zero, matching Function0.
        super(0);
        this.activity = activity;
    }
}
