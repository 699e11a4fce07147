/*
 * Shows the activity's city selection dialog when the city field is clicked, but only once a city
 * list has arrived. Before that the click does nothing. The same dialog instance is reused on
 * every click, and its title and items are overwritten each time.
 */
package app.userprofile.edit;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.City;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CityPickerClickListener implements View.OnClickListener {
    public final EditUserProfileActivity activity;

    public CityPickerClickListener(EditUserProfileActivity editUserProfileActivity) {
        this.activity = editUserProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        EditUserProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List<City> cities = activity.cities;
        if (cities != null) {
            SelectionDialogFragment citySelectionDialog = activity.citySelectionDialog;
            String title = activity.getString(R.string.city);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.city)");
            // Throws if the activity has no citySelectionDialog. Title and items must be set
            // before show() so the dialog displays the current list.
            Objects.requireNonNull(citySelectionDialog);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(cities, "items");
            citySelectionDialog.title = title;
            citySelectionDialog.items = cities;
            activity.citySelectionDialog.show(activity.getSupportFragmentManager(), activity.citySelectionDialog.getTag());
        }
    }

}
