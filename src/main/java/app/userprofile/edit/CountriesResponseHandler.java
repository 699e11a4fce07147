package app.userprofile.edit;

import app.base.Resource;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.CountriesResponse;

import java.util.List;

import k.q.b.l_2;
import k.q.c.k_2;

/**
 * Stores the countries from every resource update on the activity, whatever the update's status.
 */
public final class CountriesResponseHandler extends k_2 implements l_2 {
    public final EditUserProfileActivity activity;

    public CountriesResponseHandler(EditUserProfileActivity editUserProfileActivity) {
        super(1);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object p(Object obj) {
        List list;
        Resource resource = (Resource) obj;
        EditUserProfileActivity editUserProfileActivity = this.activity;
        CountriesResponse countriesResponse = (CountriesResponse) resource.data;
        // A missing response resets the list to null, which turns the country picker into a no-op
        // until data arrives.
        if (countriesResponse != null) {
            list = countriesResponse.getCountries();
        } else {
            list = null;
        }
        editUserProfileActivity.countries = list;
        return k.l_2.a;
    }
}
