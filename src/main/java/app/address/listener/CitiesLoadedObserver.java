/*
 * Fills the region spinner on the address details screen when the cities request succeeds, shows
 * the error message as a toast when it fails, and ignores loading. The cities are stored on the
 * activity so CitySelectedListener can map spinner positions back to city ids. The spinner is
 * preselected to the region of the address being edited.
 */
package app.address.listener;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.lifecycle.Observer;

import app.base.HeaderSpinnerAdapter;
import app.base.Resource;
import app.base.Status;

import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressDetailsActivity;
import com.syderel.sa.main.userProfile.model.CitiesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CitiesLoadedObserver<T> implements Observer<T> {

  public final AddressDetailsActivity activity;

  public CitiesLoadedObserver(AddressDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(T t) {

    Resource listResource = (Resource) t;
    Status listStatus = listResource.status;

    if (listStatus == Status.Error) {
      // requireNonNull throws if an error state arrives without a message.
      activity.showToast(Objects.requireNonNull(listResource.errorMessage));
    }

    if (listStatus == Status.Success) {

      int selectedIndex = 0;
      List<String> cityNames = new ArrayList<>();
      cityNames.add(activity.getString(R.string.select_region));
      CitiesResponse response = ((CitiesResponse) listResource.data);
      // cities is replaced on every success, and becomes null when the response is null.
      activity.cities = response != null ? response.getCities() : null;
      if (activity.cities != null && !activity.cities.isEmpty()) {

        // Position 0 holds the placeholder entry, so city i is shown at position i + 1
        for (int i = 0; i < activity.cities.size(); i++) {
          cityNames.add(Objects.requireNonNull(activity.cities.get(i).getName()));
          if (activity.address != null) {
            Integer regionId = activity.address.getRegionId();
            int cityId = Objects.requireNonNull(activity.cities.get(i).getId());
            // With region id 7 and cities with ids 3 and 7, selectedIndex becomes 2; with no match
            // it stays 0 and the placeholder stays selected.
            if (regionId != null && regionId == cityId) {
              selectedIndex = i + 1;
            }
          }
        }
      }

      SpinnerAdapter adapter = new HeaderSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, cityNames);
      ((Spinner) activity.findCachedViewById(R.id.spRegion)).setAdapter(adapter);
      if (selectedIndex != 0) {
        ((Spinner) activity.findCachedViewById(R.id.spRegion)).setSelection(selectedIndex);
      }
      ((Spinner) activity.findCachedViewById(R.id.spRegion)).setOnItemSelectedListener(new CitySelectedListener(activity));
    }
  }
}
