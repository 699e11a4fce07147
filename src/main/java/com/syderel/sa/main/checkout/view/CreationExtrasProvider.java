/*
 * Hands the activity's default CreationExtras to ViewModelLazy in CheckoutActivity, as a Function0
 * that is only called when the view model is first created. The constructor's Function0 argument
 * is ignored, and CheckoutActivity passes null for it.
 */
package com.syderel.sa.main.checkout.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    @Override
    public CreationExtras invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
