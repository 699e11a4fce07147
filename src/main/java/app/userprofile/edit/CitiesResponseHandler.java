/*
 * Kotlin-style callback that receives a Resource holding a CitiesResponse. It stores the city list
 * on the edit-profile activity, where CityPickerClickListener reads it.
 */
package app.userprofile.edit;

import app.base.Resource;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.CitiesResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CitiesResponseHandler extends Lambda implements Function1 {
    public final EditUserProfileActivity activity;

    public CitiesResponseHandler(EditUserProfileActivity editUserProfileActivity) {
        super(1);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        List list;
        Resource resource = (Resource) obj;
        EditUserProfileActivity editUserProfileActivity = this.activity;
        CitiesResponse citiesResponse = (CitiesResponse) resource.data;
        // Any Resource whose data is null clears activity.cities. The city picker then ignores
        // clicks until a later Resource carries data.
        if (citiesResponse != null) {
            list = citiesResponse.getCities();
        } else {
            list = null;
        }
        editUserProfileActivity.cities = list;
        return Unit.INSTANCE;
    }
}
