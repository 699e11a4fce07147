/*
 * Observes an Integer count and toggles the checkout text view: above zero sets it VISIBLE (0),
 * zero or negative sets it GONE (8). The view is looked up again on each change.
 */
package app.menu.order.chips;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import androidx.lifecycle.Observer;

public final class CheckoutVisibilityObserver<T> implements Observer<T> {
    public final MenuActivity activity;

    public CheckoutVisibilityObserver(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        TextView textView = (AppCompatTextView) this.activity.findViewById(R.id.tv_checkout);
        textView.setVisibility(num.intValue() > 0 ? 0 : 8);
    }
}
