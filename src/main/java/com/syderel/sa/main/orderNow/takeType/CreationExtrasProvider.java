/*
 * Kotlin zero-argument function that returns the activity's default ViewModel creation extras when
 * invoked, for use by ViewModelLazy. The activity is read only inside invoke, so this can be built
 * in the activity's constructor.
 */
package com.syderel.sa.main.orderNow.takeType;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    @Override
    public CreationExtras invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }

    public CreationExtrasProvider(Function0<CreationExtras> defaultExtras, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
