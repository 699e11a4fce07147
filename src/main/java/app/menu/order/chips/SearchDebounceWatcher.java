package app.menu.order.chips;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces typing: each change cancels the pending message and sends what again after delayMs,
 * so the handler runs once typing pauses.
 */
public final class SearchDebounceWatcher implements TextWatcher {
    public final Handler handler;
    public final int what;
    public final long delayMs;

    public SearchDebounceWatcher(Handler handler, int what, long delayMs) {
        this.handler = handler;
        this.what = what;
        this.delayMs = delayMs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.handler.removeMessages(this.what);
        this.handler.sendEmptyMessageDelayed(this.what, this.delayMs);
    }
}
