/*
 * WebViewClient for the payment page. It hands every navigation to
 * OnlinePaymentActivity.handlePaymentCallback instead of letting the WebView load it, and hides
 * the activity's progress bar whenever a page finishes. If the activity's lastUrl fails to load
 * while caching is off, it retries that URL once with the default cache mode. Both
 * shouldOverrideUrlLoading overloads return true, so the WebView never follows a link itself; the
 * callback decides what gets loaded.
 */
package app.payment.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.syderel.sa.R;
import com.syderel.sa.onlinePayment.view.OnlinePaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWebViewClient extends WebViewClient {
        public final OnlinePaymentActivity activity;

        public PaymentWebViewClient(OnlinePaymentActivity activity) {
            this.activity = activity;
        }

        /**
         * This overload and the String overload below both funnel into the same callback, so
         * behaviour is the same whichever one the platform calls.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            OnlinePaymentActivity.handlePaymentCallback(activity, view, request.getUrl().toString());

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            OnlinePaymentActivity.handlePaymentCallback(activity, view, url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including a page reloaded by the retry in
            // onReceivedError.
            activity._$_findCachedViewById(R.id.progressBar).setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // a page that failed without cache is loaded once more with the default cache mode
            if (view.getSettings().getCacheMode() == WebSettings.LOAD_NO_CACHE && Intrinsics.areEqual(activity.lastUrl, failingUrl)) {
                view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                view.loadUrl(activity.lastUrl);
            } else if (Intrinsics.areEqual(activity.lastUrl, failingUrl)) {
                Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
            }
            else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

    }
