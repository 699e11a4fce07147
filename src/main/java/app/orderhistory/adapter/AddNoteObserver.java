/*
 * Reacts to the add-note request's Resource states on the order details screen. While loading, the
 * send button's label is blanked and a progress bar is shown. On error or success the label and
 * progress bar are restored. An error then shows a toast. Success appends the note to the
 * displayed notes, reveals the notes views, clears the input and shows a success message.
 */
package app.orderhistory.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.Resource;
import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddNoteObserver<T> implements Observer<T> {
    public final OrderDetailsActivity activity;

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Matching by ordinal ties the branches to the status enum's declaration order; any other
        // ordinal leaves the views untouched.
        int i = resource.status.ordinal();
        if (i == 0) {
            // loading
            ((Button) this.activity.findViewCached(R.id.btn_add_notes)).setText("");
            ((ProgressBar) this.activity.findViewCached(R.id.noteBtnProgressBar)).setVisibility(0);
        } else if (i == 1) {
            // error
            ((Button) this.activity.findViewCached(R.id.btn_add_notes)).setText(this.activity.getString(R.string.str_send_note));
            ((ProgressBar) this.activity.findViewCached(R.id.noteBtnProgressBar)).setVisibility(8);
            String message = resource.errorMessage;
            // A null server message falls back to the generic string resource.
            if (message == null) {
                message = this.activity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
            }
            this.activity.showToast(message);
        } else if (i == 2) {
            // success
            ((Button) this.activity.findViewCached(R.id.btn_add_notes)).setText(this.activity.getString(R.string.str_send_note));
            ((ProgressBar) this.activity.findViewCached(R.id.noteBtnProgressBar)).setVisibility(8);
            // The note is read from the input field and added with the same "\n- " separator used
            // when notes are first listed, e.g. "- a" plus "b" gives "- a\n- b". The field must be
            // read here, before it is cleared below.
            StringBuilder q = new StringBuilder();
            q.append(((TextView) this.activity.findViewCached(R.id.tv_notes)).getText().toString());
            q.append("\n- ");
            q.append((Object) ((EditText) this.activity.findViewCached(R.id.et_notes)).getText());
            ((TextView) this.activity.findViewCached(R.id.tv_notes)).setText(q.toString());
            ((TextView) this.activity.findViewCached(R.id.tv_notes)).setVisibility(0);
            ((TextView) this.activity.findViewCached(R.id.tv_notes_label)).setVisibility(0);
            ((EditText) this.activity.findViewCached(R.id.et_notes)).getText().clear();
            this.activity.showMessageRes(R.string.str_success_add_note);
        }
    }

    public AddNoteObserver(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }
}
