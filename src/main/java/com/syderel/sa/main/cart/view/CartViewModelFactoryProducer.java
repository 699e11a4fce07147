/*
 * Gives CartActivity's view model lazy loader the activity's default view model factory as a
 * no-argument function.
 */
package com.syderel.sa.main.cart.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory for the view model.
 */
public final class CartViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        // Read from the activity each time invoke runs, not captured at construction.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public CartViewModelFactoryProducer(ComponentActivity activity) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
