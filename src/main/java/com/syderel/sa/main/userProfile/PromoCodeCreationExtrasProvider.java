/*
 * Function0 that the PromoCodeActivity view-model lazy calls for CreationExtras. invoke() returns
 * the activity's default view-model creation extras.
 */
package com.syderel.sa.main.userProfile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    // extrasProducer is not used; the activity's default extras are always returned
    public PromoCodeCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        // Arity 0 tells the Kotlin Lambda base that it takes no arguments, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
