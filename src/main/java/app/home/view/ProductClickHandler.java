/*
 * Two-argument Kotlin callback that opens the merchandise product screen for a tapped product.
 */
package app.home.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import merchandise.model.MerchandiseProduct;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProductClickHandler extends Lambda<Unit> implements Function2<View, MerchandiseProduct, Unit> {
    public final HomeFragment fragment;

    /**
     * Ignores the tapped view, builds the intent from the product, and starts it from the
     * fragment. requireContext throws if the fragment is detached.
     */
    @Override
    public Unit invoke(View view, MerchandiseProduct product) {
        Fragment fragment = this.fragment;
        MerchandiseProductActivity.Companion companion = MerchandiseProductActivity.Companion;
        Context context = fragment.requireContext();
        fragment.startActivity(companion.createIntent(context, product));
        return Unit.INSTANCE;
    }

    public ProductClickHandler(HomeFragment fragment) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.fragment = fragment;
    }
}
