/*
 * Deletes the address shown in AddressDetailsActivity through the repository's shared save-result
 * holder. It sets the activity's removing flag to true first; SaveAddressClickListener sets the
 * same flag to false before it uses that holder.
 */
package app.address.listener;

import android.view.View;

import app.address.data.AddressRepository;
import app.address.model.Address;
import app.cities.viewmodel.CitiesViewModel;

import com.syderel.sa.main.address.view.AddressDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAddressClickListener
  implements View.OnClickListener
{
  public final AddressDetailsActivity activity;
  
  public DeleteAddressClickListener(AddressDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    AddressDetailsActivity detailsActivity = this.activity;
    int i = AddressDetailsActivity.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
    detailsActivity.removing = true;
    CitiesViewModel viewModel = detailsActivity.getViewModel();
    Address address = detailsActivity.address;
    // Throws NullPointerException when the screen holds no address, as when it opened without one.
    Intrinsics.checkNotNull(address);
    int addressId = address.getAddressId();
    AddressRepository repository = viewModel.repository;
    // setCall followed by load is the same pair of calls the save listener makes on this holder.
    repository.saveResultLive.setCall(repository.api.deleteAddress(addressId));
    repository.saveResultLive.load();
  }
}
