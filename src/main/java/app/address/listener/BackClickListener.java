/*
 * Click handler that passes a back press to AddressDetailsActivity's OnBackPressedDispatcher,
 * letting registered back callbacks run before the activity's default handling.
 */
package app.address.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.address.view.AddressDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button on the address details screen: goes back (onBackPressed) and changes no address
 * state.
 */
public final class BackClickListener
  implements View.OnClickListener
{
  public final AddressDetailsActivity activity;
  
  public BackClickListener(AddressDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Held as ComponentActivity, the type that provides the dispatcher.
    ComponentActivity detailsActivity = this.activity;
    int i = AddressDetailsActivity.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
    detailsActivity.getOnBackPressedDispatcher().onBackPressed();
  }
}
