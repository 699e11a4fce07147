/*
 * A zero-argument function that returns the given activity's default ViewModel creation extras.
 * PreOrderInfoActivity passes it to ViewModelLazy as the extras supplier, which invokes it when
 * the StoresViewModel is first created.
 */
package com.syderel.sa.main.orderNow.preOrderInfo.view;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        // super(0) records the function's arity as zero arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        // Throws a NullPointerException if the activity returns null extras, so the function never
        // returns null.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
