/*
 * Binds an order's status timeline, one row per entry in statusList, and marks progress up to
 * currentStatus. On each bind the adapter finds where currentStatus sits in the list by matching
 * ids. It uses that position to decide which dots are tinted as reached. It shows the circle only
 * on the row whose id matches, tints rejected rows differently, and hides the connecting lines at
 * the two ends.
 */
package app.orderhistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.order.model.OrderStatus;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OrderTrackAdapter extends RecyclerView.Adapter<OrderTrackViewHolder> {

    /**
     * The ordered timeline steps; row count and row order follow this list exactly.
     */
    public final List<OrderStatus> statusList;
    /**
     * Must be non-null, because every bind reads its id.
     */
    public final OrderStatus currentStatus;


    @Override
    public OrderTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_track, parent, false);
        return new OrderTrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderTrackViewHolder holder, int position) {

        OrderTrackViewHolder holderData = holder;
        OrderStatus item = this.statusList.get(position);
        // Stays -1 when no entry matches currentStatus. Otherwise it holds the first matching
        // index. Example: ids [1,2,3,4] with current id 3 give 2. This search runs again on every
        // bind.
        int activePosition = -1;
        Iterator<OrderStatus> nextItem = this.statusList.iterator();
        int index = 0;
        while (true) {
            if (!nextItem.hasNext()) {
                break;
            }
            OrderStatus status = nextItem.next();
            if (Objects.equals(status.getId(), this.currentStatus.getId())) {
                activePosition = index;
                break;
            }
            index++;
        }
        // Objects.equals also matches when both ids are null.
        boolean activeStatus = Objects.equals(item.getId(), this.currentStatus.getId());
        // Rows at or before the current step count as reached. With activePosition 2, rows 0–2 get
        // the pending tint and row 3 gets the default tint. With -1, no row is reached.
        boolean isStatusActive = activePosition >= position;
        boolean isFirstItem = position == 0;
        boolean isLastItem = position == this.statusList.size() - 1;
        // Status id 5 marks a rejected order
        boolean isRejected = item.getId() != null && item.getId() == 5;
        View view = holderData.itemView;
        TextView textView = (TextView) view.findViewById(R.id.tv_order_status);
        textView.setText(item.getName());
        View viewCircle = view.findViewById(R.id.view_circle);
        // INVISIBLE rather than GONE, so rows without the circle keep its space and stay aligned.
        viewCircle.setVisibility(activeStatus ? 0 : 4);
        viewCircle = view.findViewById(R.id.view_circle);
        Context context = holderData.view.getContext();
        viewCircle.setBackgroundTintList(ContextCompat.getColorStateList(context, isRejected ? R.color.coloStatusRejected : R.color.coloStatusPending));
        View statusView = view.findViewById(R.id.track_dot);
        context = holderData.view.getContext();
        // The rejected tint wins over the reached and default tints, whatever the row's position.
        int dotColor = isRejected ? R.color.coloStatusRejected : (isStatusActive ? R.color.coloStatusPending : R.color.coloStatusDefault);
        statusView.setBackgroundTintList(ContextCompat.getColorStateList(context, dotColor));
        View startLine = view.findViewById(R.id.start_line);
        int visibility;
        // The first row has no line above it and the last row none below; in a one-item list both
        // lines are hidden.
        if (isFirstItem) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        startLine.setVisibility(visibility);
        View endLine = view.findViewById(R.id.end_line);

        if (isLastItem) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        endLine.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }


    public OrderTrackAdapter(List<OrderStatus> statusList, OrderStatus currentStatus) {
        super();
        this.statusList = statusList;
        this.currentStatus = currentStatus;
    }
}
