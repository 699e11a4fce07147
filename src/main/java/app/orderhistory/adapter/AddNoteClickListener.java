/*
 * Handles taps on the send-note control of the order details screen. An empty note field only
 * shows an error message. Otherwise the typed text goes into a one-entry map under the key "notes"
 * and is handed to the repository's updateResponse resource as an add-note request for the pending
 * order. The outcome arrives through that resource, not here.
 */
package app.orderhistory.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.order.repository.OrderRepository;
import app.order.viewmodel.OrderViewModel;
import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AddNoteClickListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // TextUtils.isEmpty is true only for null or zero-length text, so a note made only of
        // spaces is still sent.
        if (TextUtils.isEmpty(((EditText) activity.findViewCached(R.id.et_notes)).getText())) {
            activity.showMessageRes(R.string.error_add_note);
        } else {
            OrderViewModel viewModel = activity.getViewModel();
            Integer num = activity.pendingOrderId;
            // pendingOrderId is set by a successful details load; if it is still null, this check
            // throws instead of sending.
            Intrinsics.checkNotNull(num);
            int orderId = num.intValue();
            String note = ((EditText) activity.findViewCached(R.id.et_notes)).getText().toString();
            OrderRepository repository = viewModel.repository;
            HashMap<String, String> notes = new HashMap<>();
            notes.put("notes", note);
            repository.updateResponse.setCall(repository.apiService.addOrderNote(orderId, notes));
            repository.updateResponse.load();
        }
    }

    public AddNoteClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }
}
