/*
 * LiveData observer that treats each value as cart JSON. It parses the value with Gson into a
 * CartDraft and shows the combined count of items and offers in a badge TextView. A null value,
 * unparsable JSON or a missing list each count as zero. A total of zero hides the badge and clears
 * its text.
 */
package app.storage;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.cart.model.CartDraft;
import app.menu.model.ProductLine;
import com.syderel.sa.main.offers.model.Offer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class OffersBadgeObserver<T> implements Observer<T> {
    public final TextView textView;

    public OffersBadgeObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(T t) {
        ArrayList<ProductLine> itemList;
        ArrayList<Offer> offerList;
        // The cast means T must be String at runtime; any other type throws ClassCastException.
        String str = (String) t;
        CartDraft cartDraft = null;
        if (str != null) {
            try {
                cartDraft = new Gson().fromJson(str, CartDraft.class);
            } catch (Exception e) {
                // unreadable cart data counts as an empty cart
            }
        }
        int itemCount;
        if (cartDraft != null && (itemList = cartDraft.items) != null) {
            itemCount = itemList.size();
        } else {
            itemCount = 0;
        }
        int offerCount;
        if (cartDraft != null && (offerList = cartDraft.offers) != null) {
            offerCount = offerList.size();
        } else {
            offerCount = 0;
        }
        int total = itemCount + offerCount;
        TextView view = this.textView;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE; for example, 2 items and 1 offer give a
            // visible badge reading 3.
            view.setVisibility(total != 0 ? 0 : 8);
        }
        TextView countView = this.textView;
        if (countView != null) {
            CharSequence charSequence;
            if (total > 0) {
                String format = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(total)}, 1));
                charSequence = format;
            } else {
                charSequence = "";
            }
            countView.setText(charSequence);
        }
    }
}
