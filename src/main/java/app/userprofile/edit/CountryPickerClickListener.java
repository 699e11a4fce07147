/*
 * Opens CountrySelectionActivity when the country field is clicked, provided the activity already
 * holds a country list. Otherwise the click does nothing.
 */
package app.userprofile.edit;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.editUserProfile.countryList.CountrySelectionActivity;
import com.syderel.sa.main.userProfile.model.Country;
import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerClickListener implements View.OnClickListener {

    public final EditUserProfileActivity activity;

    public CountryPickerClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditUserProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List<Country> countries = activity.countries;
        if (countries != null) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(countries, "countries");
            Intent intent = new Intent(activity, CountrySelectionActivity.class);
            // The list is passed as a Gson JSON string under "COUNTRIES", so the receiving
            // activity has to deserialize it with a matching type.
            intent.putExtra("COUNTRIES", new Gson().toJson(countries));
            // Request code 20 is what the activity's onActivityResult receives when the selection
            // screen returns.
            activity.startActivityForResult(intent, 20);
        }
    }

}
