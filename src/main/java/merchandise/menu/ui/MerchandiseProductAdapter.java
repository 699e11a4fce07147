/*
 * Displays merchandise products in a RecyclerView. Each row shows the title, a formatted price and
 * an image, and a click hands the row view and its product to the callback given at construction.
 * The homeLayout flag is fixed at construction and picks one of two row layouts for every row.
 */
package merchandise.menu.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.util.List;

import app.android.util.AuthApi.CommonUtils;
import merchandise.model.MerchandiseProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MerchandiseProductAdapter extends RecyclerView.Adapter {
    /**
     * The list is read on each bind and size query, so after it changes the owner has to notify
     * the adapter.
     */
    public final List<MerchandiseProduct> products;
    public final boolean homeLayout;
    public final Function2<View, MerchandiseProduct, Unit> onProductClicked;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to its parent because RecyclerView attaches
        // rows itself; homeLayout true uses the home row layout, false the plain one.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.homeLayout ? R.layout.item_product_merchandise_home : R.layout.item_product_merchandise, parent, false);
        return new MerchandiseProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchandiseProductViewHolder viewHolder = (MerchandiseProductViewHolder)holder;
        MerchandiseProduct product = this.products.get(position);
        ((TextView)viewHolder.itemView.findViewById(R.id.productTitleTextView)).setText((CharSequence)product.getTitle());
        TextView priceView = (TextView)viewHolder.itemView.findViewById(R.id.productPriceTextView);
        Context context = viewHolder.itemView.getContext();
        Object[] formatArgs = new Object[1];
        Float price = product.getPrice();
        // A missing price is formatted as 0.0; for example, a price of 12.5 is passed as 12.5f to
        // the price string resource.
        formatArgs[0] = price != null ? price.floatValue() : 0.0F;
        priceView.setText((CharSequence)context.getString(R.string.price_currency, formatArgs));
        AppCompatImageView imageView = (AppCompatImageView)viewHolder.itemView.findViewById(R.id.productImageView);
        CommonUtils.loadImage(imageView, product.getImageUrl());
        Function2<View, MerchandiseProduct, Unit> onClick = this.onProductClicked;
        // A new listener is set on every bind, capturing the holder and the product at this
        // position, so a recycled row never calls back with its previous product.
        viewHolder.itemView.setOnClickListener(new MerchandiseProductItemClickListener(onClick, viewHolder, product));
    }

    public MerchandiseProductAdapter(List products, boolean homeLayout, Function2 onProductClicked, int mask) {
        super();
        // Kotlin default-argument mask: bit 2 set means homeLayout was omitted and defaults to true
        boolean pxCount;
        // pxCount holds the resolved homeLayout; when bit 2 is set, any passed value is ignored,
        // so mask 2 with false still yields true.
        pxCount = (mask & 2) != 0 ? true : homeLayout;
        this.products = products;
        this.homeLayout = pxCount;
        this.onProductClicked = onProductClicked;
    }

    public MerchandiseProductAdapter(List<MerchandiseProduct> products, boolean homeLayout, Function2<? super View, ? super MerchandiseProduct, Unit> onProductClicked) {
        super();
        this.products = products;
        this.homeLayout = homeLayout;
        // The cast narrows the wildcard callback type to fit the field; callers may pass any
        // function that accepts a View and a product.
        this.onProductClicked = (Function2<View, MerchandiseProduct, Unit>)onProductClicked;
    }
}
