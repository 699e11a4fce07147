/*
 * Validates the address details form and, when every check passes, copies the fields into the
 * activity's Address and sends it through the repository's shared save-result holder. The checks
 * run in a fixed order and stop at the first failure, whose message appears as a toast. A failed
 * text field is then focused with its text selected, but the city check only shows a message. A
 * screen without an address gets a new Address, which is saved with id 0; otherwise the existing
 * Address is changed in place and saved under its own id.
 */
package app.address.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.android.util.AuthApi;
import app.address.data.AddressRepository;
import app.address.model.Address;
import app.cities.viewmodel.CitiesViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressDetailsActivity;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAddressClickListener
  implements View.OnClickListener
{
  public final AddressDetailsActivity activity;
  
  public SaveAddressClickListener(AddressDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    AddressDetailsActivity detailsActivity = this.activity;
    int i = AddressDetailsActivity.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
    // Marks the pending request as a save; the delete listener sets this flag to true before it
    // uses the same result holder.
    detailsActivity.removing = false;
    // Stays false on any failed check, which skips the whole save block below.
    boolean valid = false;
    // the first invalid field, focused after its message is shown
    EditText field = null;
    // Set together with field in every text-field branch; a non-null value means a field must be
    // focused, and null (the city case or success) means none.
    String fieldName = null;
    String message;
    // TextUtils.isEmpty treats null text and zero-length text alike, so a field holding only
    // spaces counts as filled and passes.
    if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etAddressType)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.address_type) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…g(R.string.address_type))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etAddressType);
      fieldName = "etAddressType";
    }
    else if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etAddressTitle)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.address_title) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…(R.string.address_title))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etAddressTitle);
      fieldName = "etAddressTitle";
    }
    else if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etStreetName)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.street_name) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…ng(R.string.street_name))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etStreetName);
      fieldName = "etStreetName";
    }
    else if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etFlatNum)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.flat_num) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…tring(R.string.flat_num))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etFlatNum);
      fieldName = "etFlatNum";
    }
    else if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etFloorNum)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.floor_num) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…ring(R.string.floor_num))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etFloorNum);
      fieldName = "etFloorNum";
    }
    else if (TextUtils.isEmpty(((AppCompatEditText)detailsActivity.findCachedViewById(R.id.etPhoneNum)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.phone_num) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…ring(R.string.phone_num))");
      detailsActivity.showToast(message);
      field = (AppCompatEditText)detailsActivity.findCachedViewById(R.id.etPhoneNum);
      fieldName = "etPhoneNum";
    }
    // mobile number: "05" or "5", an allowed digit, then seven digits
    else if (!Pattern.compile("(05|5)([503649187])([0-9]{7})").matcher(String.valueOf(((AppCompatEditText)detailsActivity.findCachedViewById(R.id.etPhoneNum)).getText())).matches())
    {
      message = detailsActivity.getString(R.string.invalid_mobile_number);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.invalid_mobile_number)");
      detailsActivity.showToast(message);
      field = (AppCompatEditText)detailsActivity.findCachedViewById(R.id.etPhoneNum);
      fieldName = "etPhoneNum";
    }
    else if (TextUtils.isEmpty(((EditText)detailsActivity.findCachedViewById(R.id.etLandmark)).getText()))
    {
      message = detailsActivity.getString(R.string.required_field, new Object[] { detailsActivity.getString(R.string.landmark) });
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.requi…tring(R.string.landmark))");
      detailsActivity.showToast(message);
      field = (EditText)detailsActivity.findCachedViewById(R.id.etLandmark);
      fieldName = "etLandmark";
    }
    else if (detailsActivity.addressIndex == -1)
    {
      detailsActivity.showMessageRes(R.string.please_select_your_city);
    }
    else
    {
      valid = true;
    }
    // Runs for every failed text field, with the field found in that branch.
    if (fieldName != null)
    {
      Intrinsics.checkNotNullExpressionValue(field, fieldName);
      AuthApi.CommonUtils.focusAndSelectAll(field);
    }
    if (valid)
    {
      // A new Address is made only when the screen has none; its addressId keeps the int default
      // 0, which becomes the id in the URL path.
      if (detailsActivity.address == null) {
        detailsActivity.address = new Address();
      }
      // Each setter reads the activity's address again; after the block above it is non-null, so
      // these checks are expected to pass.
      Address address = detailsActivity.address;
      if (address != null) {
        address.setType(((EditText)detailsActivity.findCachedViewById(R.id.etAddressType)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        address.setTitle(((EditText)detailsActivity.findCachedViewById(R.id.etAddressTitle)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        // The stored city index is boxed and saved as the region id with no mapping in between.
        address.setRegionId(Integer.valueOf(detailsActivity.addressIndex));
      }
      address = detailsActivity.address;
      if (address != null) {
        address.setStreet(((EditText)detailsActivity.findCachedViewById(R.id.etStreetName)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        address.setAppartmentNumber(((EditText)detailsActivity.findCachedViewById(R.id.etFlatNum)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        address.setFloorNumber(((EditText)detailsActivity.findCachedViewById(R.id.etFloorNum)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        // String.valueOf turns null text into "null" instead of throwing; the empty check above
        // has already ruled null out.
        address.setPhone(String.valueOf(((AppCompatEditText)detailsActivity.findCachedViewById(R.id.etPhoneNum)).getText()));
      }
      address = detailsActivity.address;
      if (address != null) {
        address.setLandmark(((EditText)detailsActivity.findCachedViewById(R.id.etLandmark)).getText().toString());
      }
      address = detailsActivity.address;
      if (address != null) {
        // Shipping notes are copied without any check, so an empty note is saved as an empty
        // string.
        address.setNotes(((EditText)detailsActivity.findCachedViewById(R.id.etShippingNotes)).getText().toString());
      }
      CitiesViewModel viewModel = detailsActivity.getViewModel();
      Address savedAddress = detailsActivity.address;
      Intrinsics.checkNotNull(savedAddress);
      Intrinsics.checkNotNullParameter(savedAddress, "address");
      AddressRepository repository = viewModel.repository;
      // The id comes from the address itself: 0 for an Address made above, or the existing id when
      // editing.
      int addressId = savedAddress.getAddressId();
      Intrinsics.checkNotNullParameter(savedAddress, "address");
      // Replaces the holder's call and then loads it, in the same order the delete listener uses.
      repository.saveResultLive.setCall(repository.api.saveAddress(addressId, savedAddress));
      repository.saveResultLive.load();
    }
  }
}
