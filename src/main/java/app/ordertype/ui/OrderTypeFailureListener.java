/*
 * Handles a failed Play Services task on the order-type screen. It hides the loading indicator and
 * shows the exception's message as a toast, falling back to the generic something-went-wrong
 * string when the message is null.
 */
package app.ordertype.ui;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class OrderTypeFailureListener implements OnFailureListener {
    public OrderTypeFailureListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        SelectOrderTypeActivity activity = this.activity;
        activity.setLoadingVisible(false);
        String message = exc.getMessage();
        if (message == null) {
            message = activity.getString(R.string.something_went_wrong);
        }
        activity.showToast(message);
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
