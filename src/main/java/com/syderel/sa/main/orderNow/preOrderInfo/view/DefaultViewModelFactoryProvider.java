package com.syderel.sa.main.orderNow.preOrderInfo.view;

import androidx.activity.ComponentActivity;

import i.q.ViewModelProvider;

import k.q.b.Function0;
import k.q.c.Intrinsics;
import k.q.c.Lambda;

/**
 * Gives ViewModelLazy the activity's default factory. The check throws if the activity returns
 * null.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;
    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
