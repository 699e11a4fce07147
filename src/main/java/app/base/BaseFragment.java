package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.storage.StoredLocaleLoader;

import i.n.b.m_2;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import k.q.c.j_2;
import k.q.c.r;

public class BaseFragment extends m_2 {

    /**
     * Emptied in X.
     */
    public Map<Integer, View> viewCache = (new LinkedHashMap());


    @Override
    public void S(Bundle savedInstanceState) {
        Context context = this.t0();
        j_2.e(context, "requireContext()");
        Context applicationContext = context.getApplicationContext();
        Locale locale;
        // From API 24 the first entry of the locale list is used in place of the older locale
        // field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = applicationContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = applicationContext.getResources().getConfiguration().locale;
        }
        r language = new r();
        language.f = "";
        f.h.a.b.i0(null, new StoredLocaleLoader(language, applicationContext, null), 1, null);
        // A non-empty stored language overrides the system locale.
        if (((CharSequence) language.f).length() > 0) {
            locale = new Locale((String) language.f);
        }
        // The configuration is only updated when the locale differs from the JVM default, so
        // repeated creates with the same locale change nothing.
        if (!Locale.getDefault().equals(locale)) {
            Locale.setDefault(locale);
            Configuration configuration = C().getConfiguration();
            configuration.locale = locale;
            C().updateConfiguration(configuration, C().getDisplayMetrics());
            configuration.setLocale(locale);
            t0().createConfigurationContext(configuration);
            // Failures while applying the override are ignored so fragment creation goes on.
            try {
                s0().applyOverrideConfiguration(configuration);
            } catch (Exception e) {
                // ignored
            }
        }
        // The superclass runs after the locale update, so the fragment is created under the new
        // locale.
        super.S(savedInstanceState);
    }

    @Override
    public void X() {
        H = true;
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

}
