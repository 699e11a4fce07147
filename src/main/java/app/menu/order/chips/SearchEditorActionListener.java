/*
 * Handles the search bar's editor. It counts the IME search action or an Enter key-down as a
 * submit, and returns true only then, so every other action falls through to default handling.
 */
package app.menu.order.chips;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

/**
 * The keyboard's search action, or the enter key, runs the search with the search bar text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MenuActivity activity;

    public SearchEditorActionListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // For a plain IME action the event is null, and the null check covers that. Key-up is not
        // counted, so one Enter press submits once.
        boolean enter = event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
            return false;
        }
        this.activity.applySearchQuery(view.getText().toString());
        return true;
    }
}
