/*
 * Records the id of the city picked in the region spinner, using the cities list that
 * CitiesLoadedObserver stored on the activity.
 */
package app.address.listener;

import android.view.View;
import android.widget.AdapterView;

import com.syderel.sa.main.address.view.AddressDetailsActivity;

import java.util.Objects;

public final class CitySelectedListener implements AdapterView.OnItemSelectedListener {

  public final AddressDetailsActivity activity;

  public CitySelectedListener(AddressDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Position 0 is the placeholder entry, so position i maps to city i - 1
    if (i != 0 && i <= activity.cities.size()) {
      // Picking the placeholder leaves addressIndex at its previous value, and position 2 stores
      // the id of cities[1].
      activity.addressIndex = Objects.requireNonNull(activity.cities.get(i - 1).getId());
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }
}
