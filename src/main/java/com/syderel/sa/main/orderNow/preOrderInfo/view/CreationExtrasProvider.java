package com.syderel.sa.main.orderNow.preOrderInfo.view;

import androidx.activity.ComponentActivity;

import i.q.w0.CreationExtras;

import k.q.b.Function0;
import k.q.c.Intrinsics;
import k.q.c.Lambda;

/**
 * Gives view model construction the activity's default creation extras. The check throws if they
 * are null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
