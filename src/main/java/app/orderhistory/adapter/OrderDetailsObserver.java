/*
 * Fills the order details screen from the order-details request's Resource. Loading and error
 * states only toggle loading or show an error. Success reads parts of one OrderDetailsResponse in
 * turn: tracking statuses into rv_track, order fields into labels, prices and button visibility,
 * notes into one text block, then products and offers into their lists. It also stores the order
 * id in pendingOrderId, which the cancel and add-note listeners read, so their actions only work
 * after a successful load.
 */
package app.orderhistory.adapter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Resource;
import app.checkout.observer.OffersAdapter;
import app.order.model.OrderDetails;
import app.order.model.OrderDetailsResponse;
import app.order.model.OrderNote;
import app.order.model.OrderProduct;
import app.order.model.OrderStatus;
import app.order.model.OrderSummary;
import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class OrderDetailsObserver<T> implements Observer<T> {
    public final OrderDetailsActivity activity;

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Matching by ordinal ties the branches to the status enum's declaration order; any other
        // value does nothing.
        int i = resource.status.ordinal();
        if (i == 0) {
            // loading
            OrderDetailsActivity activity = this.activity;
            activity.setLoading(true);
        } else if (i == 1) {
            // error
            this.activity.showError(resource.errorMessage);
        } else if (i == 2) {
            // success
            OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) resource.data;
            // Each part is read from resource.data separately behind a null check, so a null
            // response never throws here and leaves each part null.
            List<OrderStatus> statusList = orderDetailsResponse != null ? orderDetailsResponse.getStatusList() : null;
            OrderDetailsResponse orderDetailsResponse2 = (OrderDetailsResponse) resource.data;
            OrderSummary orderDetails = orderDetailsResponse2 != null ? orderDetailsResponse2.getOrderDetails() : null;
            OrderStatus orderStatus = orderDetails != null ? orderDetails.getOrderStatus() : null;
            Objects.requireNonNull(this.activity);
            // The tracking list is rebuilt only when statuses exist; with none, rv_track keeps
            // whatever adapter it had. When statuses exist, the order's current status must be
            // present, or checkNotNull throws a NullPointerException.
            if (statusList != null && (!statusList.isEmpty())) {
                Intrinsics.checkNotNull(orderStatus);
                ((RecyclerView) this.activity.findViewCached(R.id.rv_track)).setAdapter(new OrderTrackAdapter(statusList, orderStatus));
                RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findViewCached(R.id.rv_track)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            OrderDetailsResponse orderDetailsResponse3 = (OrderDetailsResponse) resource.data;
            OrderDetails orderDetails2 = orderDetailsResponse3 != null ? orderDetailsResponse3.getOrderDetails() : null;
            OrderDetailsResponse orderDetailsResponse4 = (OrderDetailsResponse) resource.data;
            Iterable<OrderNote> orderNotes = orderDetailsResponse4 != null ? orderDetailsResponse4.getOrderNotes() : null;
            ArrayList arrayList = null;
            if (orderNotes != null) {
                // Collects each note's text. The list is presized to the number of notes, or to 10
                // when orderNotes is not a Collection. It stays null when the response has no
                // notes, which the notes section treats the same as an empty list.
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderNotes, 10));
                for (OrderNote notes : orderNotes) {
                    arrayList.add(notes.getNotes());
                }
            }
            // Loading is switched off before the details check, so it ends on both the error path
            // and the normal path.
            this.activity.setLoading(false);
            // Without order details the generic error is shown, yet the products and offers below
            // are still filled from the same response.
            if (orderDetails2 == null) {
                this.activity.showError(this.activity.getString(R.string.something_went_wrong));
            } else {
                // pendingOrderId is stored before the button visibilities below use it. The cancel
                // button shows only when the id is non-null, isConfirmed is not TRUE and the
                // status id is not 5. The note button and note field show only when isConfirmed is
                // TRUE and the status id is not 5. A null isConfirmed counts as not confirmed, and
                // a null status id as not 5.
                this.activity.pendingOrderId = orderDetails2.getOrderId();
                String storeName = orderDetails2.getStoreName();
                if (storeName != null) {
                    ((TextView) this.activity.findViewCached(R.id.tv_store_name)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_store_name)).setText(storeName);
                }
                // The order number is prefixed with '#', e.g. 1042 is shown as "#1042".
                StringBuilder l = new StringBuilder();
                l.append('#');
                l.append(orderDetails2.getOrderNumber());
                ((TextView) this.activity.findViewCached(R.id.tv_order_num)).setText(l.toString());
                TextView orderDateView = (TextView) this.activity.findViewCached(R.id.tv_order_date);
                // Server timestamp is reformatted for display; unparsable dates are shown empty
                String date = orderDetails2.getCreatedAt();
                // A null or empty timestamp is shown as an empty string. Otherwise it is parsed
                // with a fixed US-locale 24-hour pattern. It is then reformatted in the device
                // locale as day, full month name, year, then 12-hour time with an AM/PM marker.
                if (!TextUtils.isEmpty(date)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat newSdf = new SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale.getDefault());
                    try {
                        Intrinsics.checkNotNull(date);
                        Date parsed = sdf.parse(date);
                        // If parse returns null, the raw server string is displayed unchanged.
                        if (parsed != null) {
                            date = newSdf.format(parsed);
                            Intrinsics.checkNotNullExpressionValue(date, "new_sdf.format(date)");
                        }
                    } catch (Exception e) {
                        // The stack trace is printed before the field is blanked, so the failure
                        // only shows in logs.
                        e.printStackTrace();
                        date = "";
                    }
                } else {
                    date = "";
                }
                orderDateView.setText(date);
                ((TextView) this.activity.findViewCached(R.id.tv_subtotal)).setText(this.activity.getString(R.string.price_currency, Float.valueOf(orderDetails2.getSubTotal() != null ? orderDetails2.getSubTotal().floatValue() : 0.0f)));
                ((TextView) this.activity.findViewCached(R.id.tv_vat)).setText(this.activity.getString(R.string.price_currency, Float.valueOf(orderDetails2.getTax() != null ? orderDetails2.getTax().floatValue() : 0.0f)));
                ((TextView) this.activity.findViewCached(R.id.tv_wallet)).setText(this.activity.getString(R.string.price_currency, Float.valueOf(orderDetails2.getPaidFromWallet() != null ? orderDetails2.getPaidFromWallet().floatValue() : 0.0f)));
                // When null, subtotal, tax, wallet and total above show 0.0 through
                // price_currency. Shipping is only revealed when above zero, and nothing here
                // hides it. For zero or null it keeps its visibility from the layout or an earlier
                // load.
                if (orderDetails2.getTotalShipping() != null && orderDetails2.getTotalShipping().floatValue() > 0.0f) {
                    ((TextView) this.activity.findViewCached(R.id.tv_shipping_label)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_shipping)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_shipping)).setText(this.activity.getString(R.string.price_currency, orderDetails2.getTotalShipping()));
                }
                // Discounts follow the same reveal-only rule as shipping.
                if (orderDetails2.getDiscounts() != null && orderDetails2.getDiscounts().floatValue() > 0.0f) {
                    ((TextView) this.activity.findViewCached(R.id.tv_discount_label)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_discount)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_discount)).setText(this.activity.getString(R.string.price_currency, orderDetails2.getDiscounts()));
                }
                ((TextView) this.activity.findViewCached(R.id.tv_total)).setText(this.activity.getString(R.string.price_currency, Float.valueOf(orderDetails2.getTotal() != null ? orderDetails2.getTotal().floatValue() : 0.0f)));
                ((Button) this.activity.findViewCached(R.id.btn_cancel_order)).setVisibility((this.activity.pendingOrderId == null || Intrinsics.areEqual(orderDetails2.isConfirmed(), Boolean.TRUE)) ? 8 : (orderDetails2.getOrderStatusId() == null || orderDetails2.getOrderStatusId().intValue() != 5) ? 0 : 8);
                ((Button) this.activity.findViewCached(R.id.btn_add_notes)).setVisibility(Intrinsics.areEqual(orderDetails2.isConfirmed(), Boolean.TRUE) ? (orderDetails2.getOrderStatusId() == null || orderDetails2.getOrderStatusId().intValue() != 5) ? 0 : 8 : 8);
                ((EditText) this.activity.findViewCached(R.id.et_notes)).setVisibility(Intrinsics.areEqual(orderDetails2.isConfirmed(), Boolean.TRUE) ? (orderDetails2.getOrderStatusId() == null || orderDetails2.getOrderStatusId().intValue() != 5) ? 0 : 8 : 8);
                // Notes are joined with prefix "- " and separator "\n- " and no limit, e.g. texts
                // a and b give "- a\n- b". AddNoteObserver appends later notes with the same
                // separator. With no notes, both notes views are hidden.
                if (arrayList == null || arrayList.isEmpty()) {
                    ((TextView) this.activity.findViewCached(R.id.tv_notes_label)).setVisibility(8);
                    ((TextView) this.activity.findViewCached(R.id.tv_notes)).setVisibility(8);
                } else {
                    ((TextView) this.activity.findViewCached(R.id.tv_notes_label)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_notes)).setVisibility(0);
                    ((TextView) this.activity.findViewCached(R.id.tv_notes)).setText(CollectionsKt.joinToString(arrayList, "\n- ", "- ", "", -1, "...", null));
                }
            }
            OrderDetailsResponse orderDetailsResponse5 = (OrderDetailsResponse) resource.data;
            List<OrderProduct> orderProducts = orderDetailsResponse5 != null ? orderDetailsResponse5.getOrderProducts() : null;
            Objects.requireNonNull(this.activity);
            // Products are handled even when order details were missing. A null or empty list
            // hides the divider, label and list; otherwise a new ProductSummaryAdapter is
            // attached.
            if (orderProducts == null || orderProducts.isEmpty()) {
                this.activity.findViewCached(R.id.divider_2).setVisibility(8);
                ((TextView) this.activity.findViewCached(R.id.tv_items)).setVisibility(8);
                ((RecyclerView) this.activity.findViewCached(R.id.rv_items)).setVisibility(8);
            } else {
                ((RecyclerView) this.activity.findViewCached(R.id.rv_items)).setAdapter(new ProductSummaryAdapter(orderProducts));
                RecyclerView.Adapter adapter2 = ((RecyclerView) this.activity.findViewCached(R.id.rv_items)).getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
            OrderDetailsResponse orderDetailsResponse6 = (OrderDetailsResponse) resource.data;
            ArrayList<Offer> orderOffers = orderDetailsResponse6 != null ? orderDetailsResponse6.getOrderOffers() : null;
            Objects.requireNonNull(this.activity);
            // Offers follow the same pattern as products, using the checkout OffersAdapter.
            if (orderOffers == null || orderOffers.isEmpty()) {
                this.activity.findViewCached(R.id.divider_4).setVisibility(8);
                ((TextView) this.activity.findViewCached(R.id.tv_offers)).setVisibility(8);
                ((RecyclerView) this.activity.findViewCached(R.id.rv_offers)).setVisibility(8);
                // Returning here only skips attaching an offers adapter, since this is the last
                // step of the success branch.
                return;
            }
            ((RecyclerView) this.activity.findViewCached(R.id.rv_offers)).setAdapter(new OffersAdapter(orderOffers));
            RecyclerView.Adapter adapter3 = ((RecyclerView) this.activity.findViewCached(R.id.rv_offers)).getAdapter();
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }
    }

    public OrderDetailsObserver(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }
}
