package com.syderel.sa.onlinePayment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.payment.token.ClearCartAction;
import app.payment.token.TokenViewModel;
import app.payment.ui.FinishActivityAction;
import app.payment.ui.PaymentCloseListener;
import app.payment.ui.PaymentWebViewClient;

import com.syderel.sa.R;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Online payment page of an order (extras order_number, iframeUrl, hasOffers, Store_title). Every
 * URL the page goes to passes through handlePaymentCallback: the success redirect clears the cart
 * and opens the success screen, the failure redirect shows the payment error, others are loaded.
 */
public final class OnlinePaymentActivity extends BaseActivity {
    public String lastUrl;
    public TokenViewModel viewModel;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public View _$_findCachedViewById(int id) {
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                _$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_payment);
        viewModel = new ViewModelProvider(this).get(TokenViewModel.class);
        _$_findCachedViewById(R.id.iv_close).setOnClickListener(new PaymentCloseListener(this));
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // PaymentWebViewClient retries a failed page once with LOAD_DEFAULT.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PaymentWebViewClient(this));
        handlePaymentCallback(this, webView, getIntent().getStringExtra("iframeUrl"));
    }

    /**
     * The gateway ends on .../payment/success or .../payment/failure; any other page is loaded
     * in the web view and becomes lastUrl.
     */
    public static void handlePaymentCallback(OnlinePaymentActivity activity, WebView webView, String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        if (path != null && path.endsWith("/payment/success")) {
            activity.onPaymentSuccess();
        } else if (path != null && path.endsWith("/payment/failure")) {
            activity.showErrorDialog(activity.getString(R.string.something_went_wrong), new FinishActivityAction(activity));
        } else if (url != null) {
            activity.lastUrl = url;
            activity._$_findCachedViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    /**
     * Same ending as a wallet payment: the local cart and its counts are cleared, then the success
     * screen opens with the order number and store title.
     */
    public final void onPaymentSuccess() {
        viewModel.tokenManager.clearCart();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ClearCartAction(this).invoke(c));
        SydeRelApplication.errorState.setValue(getIntent().getBooleanExtra("hasOffers", false));
        Intent intent = new Intent(this, SuccessOrderingActivity.class);
        intent.putExtra("order_number", getIntent().getStringExtra("order_number"));
        intent.putExtra("Store_title", getIntent().getStringExtra("Store_title"));
        startActivity(intent);
        finish();
    }
}
