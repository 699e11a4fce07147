package app.address.listener;

import androidx.lifecycle.Observer;

import app.base.Resource;
import app.base.Status;

import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressDetailsActivity;

import java.util.Objects;

public final class AddressSaveObserver<T> implements Observer<T> {

  public final AddressDetailsActivity activity;

  public AddressSaveObserver(AddressDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(T t) {

    Resource saveResource = (Resource) t;
    Status saveStatus = saveResource.status;

    // These are Status ordinals. Going by the branches, 2 is success, 0 is loading and 1 is
    // error. Reordering the Status constants changes this mapping.
    switch (saveStatus.ordinal()) {
      case 2:
        AddressDetailsActivity.setLoading(activity, false);
        // An existing address has a non-zero id; otherwise a new one was added
        boolean isEdit = false;
        if (activity.address != null && activity.address.getAddressId() != 0) {
          isEdit = true;
        }
        String msg = activity.getString(isEdit ? R.string.address_updated_successfully : R.string.address_added_successfully);
        activity.showToast(msg);
        // The toast is shown and loading cleared before leaving the screen.
        activity.finish();
        break;

      case 0:
        AddressDetailsActivity.setLoading(activity, true);
        break;

      case 1:
        AddressDetailsActivity.setLoading(activity, false);
        // Throws if the error resource has no message.
        activity.showToast(Objects.requireNonNull(saveResource.errorMessage));
    }
  }
}
