package com.syderel.sa.main.merchandiseMenu.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.android.util.AuthApi.CommonUtils;
import app.base.BaseActivity;
import app.session.SessionViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.syderel.sa.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import merchandise.menu.ui.MerchandiseProductAddToCartListener;
import merchandise.menu.ui.MerchandiseProductDecrementListener;
import merchandise.menu.ui.MerchandiseProductIncrementListener;
import merchandise.menu.ui.MerchandiseProductSheetCallback;
import merchandise.menu.ui.MerchandiseProductStateObserver;
import merchandise.model.MerchandiseProduct;

/**
 * Bottom-sheet page of one merchandise product: quantity steppers and add to cart. Hiding the
 * sheet closes the screen.
 */
public final class MerchandiseProductActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final String PRODUCT = "PRODUCT";

    public MerchandiseProduct product;
    /** The chosen quantity. */
    public int quantity = 1;
    /** Set by add to cart, so the next cart success shows the toast. */
    public boolean isLoading;
    public SessionViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        /**
         * The product travels as JSON under PRODUCT.
         */
        public final Intent createIntent(Context context, MerchandiseProduct product) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MerchandiseProductActivity.class);
            intent.putExtra(PRODUCT, new Gson().toJson(product));
            return intent;
        }
    }

    /**
     * Looks a view up once and keeps it in viewCache; a missing id is not cached.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final SessionViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        }
        return viewModel;
    }

    /**
     * While the cart is saved, the button label is cleared and its progress bar shown.
     */
    public static final void setButtonLoading(MerchandiseProductActivity activity, boolean isLoading) {
        ((Button) activity.findCachedView(R.id.btn_action)).setText(isLoading ? "" : activity.getString(R.string.add_to_cart));
        ((ProgressBar) activity.findCachedView(R.id.loadingProgressBar)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_product);
        product = new Gson().fromJson(getIntent().getStringExtra(PRODUCT), MerchandiseProduct.class);
        ((TextView) findCachedView(R.id.productTitleTextView)).setText(product.getTitle());
        ((TextView) findCachedView(R.id.productDescriptionTextView)).setText(product.getDescription());
        Float price = product.getPrice();
        ((TextView) findCachedView(R.id.productPriceTextView)).setText(getString(R.string.price_currency, price != null ? price.floatValue() : 0.0F));
        CommonUtils.loadImage((ImageView) findCachedView(R.id.productImageView), product.getImageUrl());
        ((TextView) findCachedView(R.id.tv_item_qty)).setText(String.valueOf(quantity));

        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) findCachedView(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new MerchandiseProductSheetCallback(this));
        // Close hides the sheet; the sheet callback then finishes the screen.
        findCachedView(R.id.iv_close).setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        findCachedView(R.id.iv_decrement_qty).setOnClickListener(new MerchandiseProductDecrementListener(this));
        findCachedView(R.id.iv_increment_qty).setOnClickListener(new MerchandiseProductIncrementListener(this));
        findCachedView(R.id.btn_action).setOnClickListener(new MerchandiseProductAddToCartListener(this));
        // The stored cart gives the starting quantity (the state observer syncs it, or 1).
        getViewModel().cartCache.observe(this, new MerchandiseProductStateObserver<>(this));
        getViewModel().cartCache.load();
    }
}
