/*
 * Shows one discount that arrives as JSON. onCreate parses the "DISCOUNT_KEY" extra into
 * DiscountDetails and refuses to start without it. It then fills the code, message, value,
 * page-number and barcode views from those values. Views are fetched through findCachedView, which
 * fills viewCache on first use.
 */
package com.syderel.sa.main.userProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.model.DiscountDetails;
import com.google.gson.Gson;

import app.userprofile.promo.MyDiscountClickListener;
import app.storage.CartUtils;

import java.security.InvalidParameterException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MyDiscountActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    /**
     * Maps a view id to its view. It is filled lazily by findCachedView and stores only views that
     * were found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public DiscountDetails discountDetails;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount);
        Intent intent = getIntent();
        DiscountDetails details = null;
        if (intent.hasExtra("DISCOUNT_KEY")) {
            details = new Gson().fromJson(intent.getStringExtra("DISCOUNT_KEY"), DiscountDetails.class);
        }
        // The extra is removed whether or not it parsed, so the activity's intent no longer
        // carries the JSON afterwards and discountDetails holds the only parsed copy.
        intent.removeExtra("DISCOUNT_KEY");
        // A missing extra leaves details null, and so does a JSON null, so both reach the
        // exception before any view is touched.
        if (details == null) {
            throw new InvalidParameterException("INVALID PASSED DISCOUNT");
        }
        discountDetails = details;
        AppCompatTextView barCodeTextView = (AppCompatTextView) findCachedView(R.id.barCodeTextView);
        // The code is wrapped in asterisks, so "AB12" is shown as "*AB12*" and a null code gives
        // "*null*".
        barCodeTextView.setText('*' + discountDetails.getDiscountCode() + '*');
        ((TextView) findCachedView(R.id.codeTextView)).setText(String.valueOf(discountDetails.getDiscountCode()));
        ((TextView) findCachedView(R.id.messageTextView)).setText(discountDetails.getDiscountMessage());
        ((TextView) findCachedView(R.id.valueTextView)).setText(discountDetails.getDiscountValue());
        CartUtils.INSTANCE.showBarcode(discountDetails.getDiscountCode(), (ImageView) findCachedView(R.id.iv_barcode), this);

        TextView pageNumView = (TextView) findCachedView(R.id.tv_page_num);
        // The page number view is taken out of layout when the value is null or empty: "" gives
        // GONE and "12" gives VISIBLE.
        pageNumView.setVisibility(discountDetails.getPageNum() == null || discountDetails.getPageNum().length() == 0 ? View.GONE : View.VISIBLE);
        pageNumView.setText(discountDetails.getPageNum());
        ((ImageView) findCachedView(R.id.back)).setOnClickListener(new MyDiscountClickListener(this));
        // hide barcode number if needed
        ((TextView) findCachedView(R.id.codeTextView)).setVisibility(discountDetails.getShowDiscountCode() ? View.VISIBLE : View.INVISIBLE);
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        // A cache miss goes to the AppCompat delegate. A failed lookup is not stored, so it is
        // retried on every call and returns null each time.
        final View view = viewCache.get(id);
        if (view != null) return view;

        final View newView = getDelegate().findViewById(id);
        if (newView != null) {
            viewCache.put(id, newView);
            return newView;
        }
        return null;
    }
}
