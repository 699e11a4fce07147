package com.syderel.sa.stores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.auth.TokenManager;

import com.google.gson.JsonParser;
import com.syderel.sa.R;
import com.syderel.sa.testing.AppTest;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens one tab of the main screen for the seeded user. Until the tab shell (MainActivity) and the
 * login screen are built, the session comes from the backend's login and code endpoints and the
 * tab's fragment runs in {@link Host}; then this becomes logIn(PHONE) and a tap on the tab.
 */
public abstract class TabTest extends AppTest {
    public static final String PHONE = "0500000001";

    protected Activity openTab(Class<? extends Fragment> tab) {
        session();
        return host(tab);
    }

    protected void session() {
        try {
            OkHttpClient http = new OkHttpClient();
            http.newCall(new Request.Builder().url(backend.baseUrl() + "login")
                    .post(new FormBody.Builder().add("telephone", PHONE).build()).build()).execute().close();
            try (Response response = http.newCall(new Request.Builder().url(backend.baseUrl() + "check/code")
                    .post(new FormBody.Builder().add("telephone", PHONE).add("code", backend.lastCodeSentTo(PHONE)).build()).build()).execute()) {
                TokenManager.token = JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonObject("data").get("access_token").getAsString();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        TokenManager.initialized = true;
    }

    protected Activity host(Class<? extends Fragment> tab) {
        return start(new Intent(app(), Host.class).putExtra("tab", tab.getName()));
    }

    /** The main screen's fragment container holding the one tab. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fragmentContainer);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
                    getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("tab"))).commitNow();
        }
    }
}
