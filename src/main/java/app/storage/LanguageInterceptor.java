/*
 * OkHttp interceptor that rebuilds each request with the current app language in a lang header,
 * keeping its URL, method, body and tags, and then forwards it. An UnknownHostException becomes an
 * IOException carrying the no_connection string from the app resources, or a null message when no
 * app context is available. Any other exception is rewrapped with only its message, so its type
 * and cause are lost.
 */
package app.storage;

import android.content.Context;
import android.content.res.Resources;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LanguageInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // copy of the request with the app language added to its headers
        HttpUrl url = original.url();
        String method = original.method();
        RequestBody body = original.body();
        Map<Class<?>, Object> tags;
        if (original.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(original.getTags$okhttp());
        }
        Headers.Builder headersBuilder = original.headers().newBuilder();
        // add appends, so a lang header already on the request is kept alongside this one.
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
            return chain.proceed(request);
        } catch (Exception e) {
            if (e instanceof UnknownHostException) {
                Context appContext = SydeRelApplication.appContext;
                Resources resources;
                String message;
                if (appContext != null && (resources = appContext.getResources()) != null) {
                    // The string is read with the application resources as they stand; no
                    // configuration is built for the app language, unlike in AuthTokenInterceptor.
                    message = resources.getString(R.string.no_connection);
                } else {
                    message = null;
                }
                throw new IOException(message);
            } else {
                throw new IOException(e.getMessage());
            }
        }
    }
}
