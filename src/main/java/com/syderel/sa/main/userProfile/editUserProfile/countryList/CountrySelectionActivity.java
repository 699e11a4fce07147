/*
 * Country picker. onCreate reads a JSON list of countries from the "COUNTRIES" extra, fails when
 * the list is missing or empty, and shows it in a RecyclerView through ListItemsAdapter. The
 * adapter is given a CountryClickHandler, which returns a picked country to the caller as JSON
 * under "SELECTED_COUNTRY" and finishes. An optional filter field gets a CountrySearchWatcher
 * bound to the same RecyclerView.
 */
package com.syderel.sa.main.userProfile.editUserProfile.countryList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.model.Country;
import com.google.gson.Gson;

import app.userprofile.edit.ListItemsAdapter;
import app.userProfile.picker.country.CountryListTypeToken;
import app.userProfile.picker.country.CountrySearchWatcher;

import java.lang.reflect.Type;
import java.security.InvalidParameterException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectionActivity extends AppCompatActivity {
    /**
     * Empty holder with a marker-argument constructor and no other members.
     */
    public static final Companion companion = new Companion(null);
    public List<Country> countries;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null) return view;

        View newView = getDelegate().findViewById(id);
        if (newView != null) {
            viewCache.put(id, newView);
            return newView;
        }
        return null;
    }

    /**
     * Kotlin one-argument function whose arity is set by super(1).
     */
    static final class CountryClickHandler extends Lambda<Unit> implements Function1<Country, Unit> {
        final CountrySelectionActivity activity;

        CountryClickHandler(CountrySelectionActivity activity) {
            super(1);
            this.activity = activity;
        }

        // Hands the picked country back as JSON and closes the screen
        @Override
        public Unit invoke(Country country) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_COUNTRY", new Gson().toJson(country));
            // The result code is 0 and the country travels only in the JSON extra, so the caller
            // has to read "SELECTED_COUNTRY" from the returned intent.
            activity.setResult(0, intent);
            activity.finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);
        Intent intent = getIntent();
        List<Country> list;
        if (intent.hasExtra("COUNTRIES")) {
            String countriesJson = intent.getStringExtra("COUNTRIES");
            // The type token carries the generic List<Country> type, which a plain class literal
            // would lose to erasure, so Gson builds a Country object for each element.
            Type listType = new CountryListTypeToken().getType();
            list = new Gson().fromJson(countriesJson, listType);
        } else {
            list = null;
        }
        countries = list;
        boolean isEmpty = true;
        if (!(countries == null || countries.isEmpty())) isEmpty = false;
        // Null and empty are treated alike: no extra, a JSON null and "[]" all throw before the
        // list is shown.
        if (isEmpty) {
            throw new InvalidParameterException("NULL COUNTRIES LIST");
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.countriesRecyclerView);
        recyclerView.setAdapter(new ListItemsAdapter(countries, (new CountryClickHandler(this))));
        EditText countryFilterEditText = (EditText) findCachedView(R.id.countryFilterEditText);
        // The filter field is optional in the layout. Without it the list is shown unfiltered.
        if (countryFilterEditText != null) {
            // This second lookup hits viewCache and returns the same RecyclerView that was given
            // the adapter above.
            RecyclerView countriesRecyclerView = (RecyclerView) findCachedView(R.id.countriesRecyclerView);
            countryFilterEditText.addTextChangedListener(new CountrySearchWatcher(this, countriesRecyclerView));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
