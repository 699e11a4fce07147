/*
 * Supplies the activity's default view-model creation extras as a no-argument Kotlin function,
 * which OfferDetailsActivity hands to ViewModelLazy so the extras are read when its view model is
 * first requested.
 */
package com.syderel.sa.main.offers.offerDetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
