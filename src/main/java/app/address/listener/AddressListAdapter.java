/*
 * Binds a fixed list of addresses to address rows in a RecyclerView: each row shows a title, the
 * formatted address and an optional phone line, and a tap passes the row's view and address to the
 * caller's click callback, such as AddressClickAction.
 */
package app.address.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.address.model.Address;

import com.syderel.sa.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressListAdapter extends RecyclerView.Adapter {

  public final List<Address> addresses;

  public final Function2<View, Address, Unit> onClick;

  public AddressListAdapter(List<Address> addresses, Function2<? super View, ? super Address, Unit> onProductClicked) {
    this.addresses = addresses;
    // The unchecked cast narrows the wildcard callback type, and the callback is only invoked with
    // a View and an Address.
    this.onClick = (Function2<View, Address, Unit>) onProductClicked;
  }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

  @Override
  public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // 1. Inflate
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);

    // 2. Create view holder
    AddressViewHolder holder = new AddressViewHolder(view);

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AddressViewHolder holder = (AddressViewHolder) viewHolder;
      Address address = this.addresses.get(position);
      String type = address.getType();
      ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(type == null || type.isEmpty() ? address.getTitle() : type + " - " + address.getTitle());
      TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_address_details);
      Context context = holder.itemView.getContext();
      textView.setText(address.formatAddress(context));
      String phone = address.getPhone();
      ((TextView) holder.itemView.findViewById(R.id.tv_address_phone)).setText(TextUtils.isEmpty(phone) ? "" : holder.itemView.getContext().getString(R.string.address_phone, phone));
      Function2<View, Address, Unit> onProductClicked = this.onClick;
      // A new listener on every bind keeps a recycled row from reporting the address it showed
      // before.
      holder.itemView.setOnClickListener(new AddressItemClickListener(onProductClicked, holder, address));
  }
}
