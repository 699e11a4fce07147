/*
 * Promo-code entry screen. onCreate wires the back and submit buttons and observes
 * OffersViewModel.promoCodeResult through a PromoCodeFunctionObserver that is given a
 * PromoCodeStateHandler built around this activity. The view model comes from a ViewModelLazy
 * built in the constructor from three providers, for the store, the factory and the creation
 * extras.
 */
package com.syderel.sa.main.userProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.syderel.sa.R;

import app.base.BaseActivity;
import app.home.viewmodel.OffersViewModel;
import app.userprofile.promo.PromoCodeClickListener;
import app.userprofile.promo.PromoCodeCloseListener;
import app.userprofile.promo.PromoCodeFunctionObserver;
import app.userprofile.promo.PromoCodeStateHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PromoCodeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Kotlin Lazy over OffersViewModel. The instance is created on the first getValue() and then
     * kept in this activity's ViewModelStore.
     */
    public final Lazy viewModel;

    public PromoCodeActivity() {
        PromoCodeViewModelFactoryProvider factoryProvider = new PromoCodeViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OffersViewModel.class), new PromoCodeViewModelStoreProvider(this), factoryProvider, new PromoCodeCreationExtrasProvider(null, this));
    }

    /**
     * Shows the progress bar for true and sets it GONE for false. It takes the activity as a
     * parameter instead of using this.
     */
    public static final void setLoading(PromoCodeActivity activity, boolean loading) {
        ((ProgressBar) activity.findCachedView(R.id.loadingProgressBar)).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        ((ImageView) findCachedView(R.id.back)).setOnClickListener(new PromoCodeCloseListener(this));
        ((AppCompatButton) findCachedView(R.id.btn_submit)).setOnClickListener(new PromoCodeClickListener(this));
        LiveData promoCodeResult = ((OffersViewModel) viewModel.getValue()).promoCodeResult;
        PromoCodeStateHandler stateHandler = new PromoCodeStateHandler(this);
        // Passing this as the lifecycle owner means LiveData delivers values only while the
        // activity is started and drops the observer when it is destroyed.
        promoCodeResult.observe(this, new PromoCodeFunctionObserver(stateHandler));
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        final View view = viewCache.get(id);
        if (view != null) return view;

        final View newView = getDelegate().findViewById(id);
        if (newView != null) {
            viewCache.put(id, newView);
            return newView;
        }
        return null;
    }

}
