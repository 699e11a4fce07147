/*
 * Fills the order history list, one row per OrderSummary. Each row shows the order number after
 * '#', a reformatted creation time, a status label and color, and the total in the price_currency
 * string. A click on a row is routed to the onItemClicked callback through ItemClickListener,
 * which receives the callback, the holder and the order. OrdersActivity supplies the list and
 * OrderClickAction as the callback.
 */
package app.orderhistory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.order.model.OrderSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    public final List<OrderSummary> orders;

    public final Function2<View, OrderSummary, Unit> onItemClicked;

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        OrderSummary order = orders.get(position);
        Function2<View, OrderSummary, Unit> itemClicked = onItemClicked;
        ((TextView) holder.itemView.findViewById(R.id.tv_order_num)).setText(new StringBuilder().append('#').append(order.getOrderNumber()).toString());
        TextView dateView = (TextView) holder.itemView.findViewById(R.id.tv_order_date);
        String orderDate = order.getCreatedAt();
        // An empty or null creation time leaves the date blank, and so does a value that fails to
        // parse. A value that parses is shown in the device locale with a 12-hour clock.
        if (!TextUtils.isEmpty(orderDate)) {
            // The server time is parsed with the US locale, so digits and separators are read the
            // same way on every device. New formatters are built on every bind.
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale.getDefault());
            try {
                Date date = serverFormat.parse(orderDate);
                if (date != null) {
                    orderDate = displayFormat.format(date);
                }
            } catch (Exception e) {
                // Parse failures are only logged; the row then shows a blank date instead of the
                // raw string.
                e.printStackTrace();
                orderDate = "";
            }
        } else {
            orderDate = "";
        }
        dateView.setText(orderDate);
        // Without a status object only statusText is shown, in the default status color.
        if (order.getOrderStatus() == null) {
            ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(order.getStatus());
            ((TextView) holder.itemView.findViewById(R.id.tv_order_status))
                    .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.coloStatusDefault));
        } else {
            TextView statusView = (TextView) holder.itemView.findViewById(R.id.tv_order_status);
            String statusName = order.getOrderStatus().getName();
            // A status object without a name falls back to the order's plain status text.
            statusView.setText(statusName == null ? order.getStatus() : statusName);
            TextView statusColorView = (TextView) holder.itemView.findViewById(R.id.tv_order_status);
            Context context = holder.view.getContext();
            String statusColor = order.getOrderStatus().getColorHex();
            // Fall back to the default status color when the given color can't be parsed
            int parsedColor;
            // Color.parseColor throws for malformed values, and a null hex leads to a
            // NullPointerException; the catch turns each of these cases into the default status
            // color.
            try {
                parsedColor = Color.parseColor(statusColor);
            } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
                parsedColor = ContextCompat.getColor(context, R.color.coloStatusDefault);
            }
            statusColorView.setTextColor(parsedColor);
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_order_total))
                .setText(holder.itemView.getResources().getString(R.string.price_currency, order.getTotal()));
        // A new listener is attached on every bind, so a recycled row always reports the order it
        // currently shows.
        holder.itemView.setOnClickListener(new ItemClickListener(itemClicked, holder, order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public OrdersAdapter(List<? extends OrderSummary> items, Function2<? super View, ? super OrderSummary, Unit> onItemClicked) {
        super();
        // The list is stored as passed, not copied; the casts only narrow the wildcard types.
        this.orders = (List<OrderSummary>) items;
        this.onItemClicked = (Function2<View, OrderSummary, Unit>) onItemClicked;
    }
}
