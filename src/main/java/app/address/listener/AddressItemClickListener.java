/*
 * Click handler for one row of the address list: it passes the row's view and its Address to a
 * two-argument callback supplied by the caller. The callback, holder and address are fixed when
 * the listener is built, so a recycled row needs a new listener to report a different address.
 */
package app.address.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.address.model.Address;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AddressItemClickListener
  implements View.OnClickListener
{
  public final Function2 onClickAction;
  public final AddressViewHolder holder;
  public final Address address;
  
  public AddressItemClickListener(Function2 onClickAction, AddressViewHolder holder, Address address)
  {
    this.onClickAction = onClickAction;
    this.holder = holder;
    this.address = address;
  }
  
  @Override
  public final void onClick(View view)
  {
    Function2 action = this.onClickAction;
    RecyclerView.ViewHolder viewHolder = this.holder;
    Address clickedAddress = this.address;
    Intrinsics.checkNotNullParameter(action, "$onClick");
    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
    Intrinsics.checkNotNullParameter(clickedAddress, "$address");
    // The holder's root view is passed on, not the clicked view argument, so the callback always
    // gets the whole row.
    View itemView = viewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    action.invoke(itemView, clickedAddress);
  }
}
