/*
 * Kotlin-style callback that receives a Resource holding a CountriesResponse. It stores the
 * country list on the edit-profile activity, where CountryPickerClickListener reads it.
 */
package app.userprofile.edit;

import app.base.Resource;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.CountriesResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountriesResponseHandler extends Lambda implements Function1 {
    public final EditUserProfileActivity activity;

    public CountriesResponseHandler(EditUserProfileActivity editUserProfileActivity) {
        super(1);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        List list;
        Resource resource = (Resource) obj;
        EditUserProfileActivity editUserProfileActivity = this.activity;
        CountriesResponse countriesResponse = (CountriesResponse) resource.data;
        // Any Resource whose data is null clears activity.countries. The country picker then
        // ignores clicks until a later Resource carries data.
        if (countriesResponse != null) {
            list = countriesResponse.getCountries();
        } else {
            list = null;
        }
        editUserProfileActivity.countries = list;
        return Unit.INSTANCE;
    }
}
