/*
 * Gson type token that captures List<? extends Country> as a full generic type, so a JSON array
 * can be deserialized into a country list.
 */
package app.userProfile.picker.country;

import com.syderel.sa.main.userProfile.model.Country;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CountryListTypeToken extends TypeToken<List<? extends Country>> {
}
