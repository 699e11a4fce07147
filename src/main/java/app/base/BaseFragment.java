/*
 * Base fragment that, before calling super.onCreate, picks a locale. When that locale differs from
 * the JVM default, it pushes it into the default, into the fragment's resources and into the host
 * activity's override configuration. The starting locale is the application's first configured
 * locale, replaced by a stored language code when StoredLocaleLoader fills one in. viewCache is an
 * Integer-keyed map of views that onDestroyView empties through clearViewCache.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.storage.StoredLocaleLoader;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

public class BaseFragment extends Fragment {

    public Map<Integer, View> viewCache = (new LinkedHashMap());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Context applicationContext = context.getApplicationContext();
        Locale locale;
        // API 24 and later expose a locale list, so its first entry is taken; older levels only
        // have the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = applicationContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = applicationContext.getResources().getConfiguration().locale;
        }
        Ref.ObjectRef language = new Ref.ObjectRef();
        language.element = "";
        try {
            // Blocks until the loader finishes, so the holder, which starts empty, is read only
            // after the loader has had its chance to fill it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new StoredLocaleLoader(language, applicationContext).invoke(c));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (((CharSequence) language.element).length() > 0) {
            locale = new Locale((String) language.element);
        }
        // Only a changed locale triggers the update, so repeated onCreate calls with the same
        // locale leave the configuration alone.
        if (!Locale.getDefault().equals(locale)) {
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            configuration.setLocale(locale);
            requireContext().createConfigurationContext(configuration);
            try {
                // Any exception from applying the override to the activity is caught and dropped,
                // so the default and resource updates above still stand.
                requireActivity().applyOverrideConfiguration(configuration);
            } catch (Exception e) {
                // ignored
            }
        }
        // super.onCreate runs last, after the locale has been written into the resources.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

}
