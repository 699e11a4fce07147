/*
 * Holds one product row view and turns a product's child prices into a price-range string.
 */
package app.menu.categories;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Product;

import app.menu.model.CartItem;

import kotlin.jvm.internal.Intrinsics;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public ProductViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Takes the min and max over the child prices, counting a null price as 0. For example, prices
     * 3.5 and 7.0 give "3.5 to 7.0" through price_range, while 3.5 and null give min 0 and so an
     * empty string.
     */
    public final String formatPriceRange(Product product, Context context) {
        float minPrice;
        float maxPrice;
        if (product.getChildProducts() == null || product.getChildProducts().size() <= 0) {
            minPrice = 0.0f;
            maxPrice = 0.0f;
        } else {
            Float price = ((CartItem) product.getChildProducts().get(0)).getPrice();
            minPrice = price != null ? price.floatValue() : 0.0f;
            // Max starts at 0 so any positive price raises it; min starts from the first child, so
            // only a zero or null price can drive it to 0.
            maxPrice = 0.0f;
            for (CartItem childProduct : product.getChildProducts()) {
                minPrice = Math.min(childProduct.getPrice() != null ? childProduct.getPrice().floatValue() : 0.0f, minPrice);
                maxPrice = Math.max(childProduct.getPrice() != null ? childProduct.getPrice().floatValue() : 0.0f, maxPrice);
            }
        }
        // A zero at either end, including the case of no children, returns empty text instead of a
        // range.
        if (minPrice == 0.0f || maxPrice == 0.0f) {
            return "";
        }
        // The price_range resource receives both values as Float format arguments.
        String string = context.getString(R.string.price_range, Float.valueOf(minPrice), Float.valueOf(maxPrice));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ange, minPrice, maxPrice)");
        return string;
    }
}
