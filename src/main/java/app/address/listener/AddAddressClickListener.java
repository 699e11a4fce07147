/*
 * Click handler on the address list that starts AddressDetailsActivity with a plain Intent
 * carrying no extras, so that screen receives no address to edit.
 */
package app.address.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.address.view.AddressDetailsActivity;
import com.syderel.sa.main.address.view.AddressesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddAddressClickListener
  implements View.OnClickListener
{
  public final AddressesActivity activity;
  
  public AddAddressClickListener(AddressesActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Activity addressesActivity = this.activity;
    int i = AddressesActivity.NO_VALUE;
    // Checks that the held activity is non-null before it serves as the Intent's context.
    Intrinsics.checkNotNullParameter(addressesActivity, "this$0");
    addressesActivity.startActivity(new Intent(addressesActivity, AddressDetailsActivity.class));
  }
}
