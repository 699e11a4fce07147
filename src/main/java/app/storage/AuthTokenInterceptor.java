/*
 * OkHttp interceptor that rebuilds each outgoing request with three added headers: a bearer token,
 * an XMLHttpRequest marker and the current app language. It then forwards the request. A 401
 * response counts as a lost session: the cart count is cleared on an IO coroutine, the local cart
 * cache is cleared, the stored token is removed synchronously, a toast is posted on the main
 * dispatcher and the app restarts, and the response is still returned. An UnknownHostException
 * becomes an IOException carrying the localized no-connection text. Any other exception is
 * rewrapped as an IOException holding only its message.
 */
package app.storage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.toast.ToastCoroutine;
import app.auth.TokenRemoverKt;
import app.cart.localcache.CartLocalCached;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    /**
     * Fixed at construction, so a token that changes later is not seen by this instance.
     */
    public final String token;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // copy of the request with token, ajax marker and app language added to its headers
        HttpUrl url = original.url();
        String method = original.method();
        RequestBody body = original.body();
        // Tags are copied so the rebuilt request keeps whatever tag objects the caller attached.
        Map<Class<?>, Object> tags;
        if (original.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(original.getTags$okhttp());
        }
        Headers.Builder headersBuilder = original.headers().newBuilder();
        // Headers.Builder.add appends rather than replaces, so a request that already carries one
        // of these headers ends up with two values for it.
        headersBuilder.add("Authorization", "Bearer " + this.token);
        headersBuilder.add("X-Requested-With", "XMLHttpRequest");
        headersBuilder.add("lang", SydeRelApplication.getCurrentLanguage());
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map<Class<?>, Object> requestTags;
        if (tags.isEmpty()) {
            requestTags = MapsKt.emptyMap();
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        Request request = new Request(url, method, headers, body, requestTags);
        try {
            Response response = chain.proceed(request);
            if (response.code() == 401) {
                // session is no longer valid: clear local data, drop the token, tell the user and restart
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, c) -> new ClearCartCount().invoke(c));
                new CartLocalCached().clear();
                Context context = SydeRelApplication.appContext;
                if (context != null) {
                    // runBlocking holds the network thread until the token is removed, so the
                    // token is gone before the restart below runs.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TokenRemoverKt.removeToken(context, c));
                }
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ToastCoroutine(R.string.you_logged_in_from_another_device, null));
                SydeRelApplication.restartApp();

            }
            // After the cleanup, the 401 response is still passed back to the caller unchanged.
            return response;
        } catch (Exception e) {
            // Exceptions thrown by the 401 cleanup also land here, because that code sits inside
            // the try.
            if (e instanceof UnknownHostException) {
                Context appContext = SydeRelApplication.appContext;
                Resources resources;
                Configuration current;
                if (appContext != null && (resources = appContext.getResources()) != null) {
                    current = resources.getConfiguration();
                } else {
                    current = null;
                }
                // The current configuration is copied and its locale replaced by the app language,
                // so the message follows the in-app language choice.
                Configuration configuration = new Configuration(current);

                String lang = SydeRelApplication.getCurrentLanguage();
                configuration.setLocale(new Locale(lang));
                CharSequence message = null;
                Context context = SydeRelApplication.appContext;
                if (context != null) {
                    Context localized = context.createConfigurationContext(configuration);
                    if (localized != null) {
                        message = localized.getText(R.string.no_connection);
                    }
                }
                // With no app context, message stays null and String.valueOf turns it into the
                // text "null".
                throw new IOException(String.valueOf(message));
            } else
                throw new IOException(e.getMessage());
        }
    }

    public AuthTokenInterceptor(String token) {
        this.token = token;
    }
}
