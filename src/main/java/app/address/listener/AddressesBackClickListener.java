/*
 * Click handler that passes a back press to AddressesActivity's OnBackPressedDispatcher, so any
 * registered back callbacks run before the default of finishing the activity.
 */
package app.address.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.address.view.AddressesActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button on the address list screen: goes back (onBackPressed) and changes no address
 * state.
 */
public final class AddressesBackClickListener
  implements View.OnClickListener
{
  public final AddressesActivity activity;
  
  public AddressesBackClickListener(AddressesActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Held as ComponentActivity, the type that provides the dispatcher.
    ComponentActivity addressesActivity = this.activity;
    int i = AddressesActivity.NO_VALUE;
    Intrinsics.checkNotNullParameter(addressesActivity, "this$0");
    addressesActivity.getOnBackPressedDispatcher().onBackPressed();
  }
}
