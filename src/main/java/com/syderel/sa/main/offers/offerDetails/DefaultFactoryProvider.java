/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function,
 * which OfferDetailsActivity hands to ViewModelLazy to build its OffersViewModel when first
 * requested.
 */
package com.syderel.sa.main.offers.offerDetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
