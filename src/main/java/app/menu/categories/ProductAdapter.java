/*
 * Binds products to item_product rows that show a title, an image and a price range from
 * ProductViewHolder. The constructor inflates one dialog_menu_product_item view and builds one
 * cancelable AlertDialog around it. When showDialog is true, each bound row gets a
 * ProductDialogClickListener. Every listener shares that single dialog and view and fills them
 * with its own product before showing. The products list is held by reference, and getItemCount
 * reads its current size.
 */
package app.menu.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi.CommonUtils;
import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    public final Context context;
    public final boolean showDialog;
    public final List<Product> products;
    /**
     * A single dialog and content view per adapter, shared by all rows; each click refills them
     * rather than each row owning a dialog.
     */
    public AlertDialog dialog;
    public View dialogView;

    public ProductAdapter(Context context, List<Product> list, boolean z) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "products");
        this.context = context;
        this.products = list;
        this.showDialog = z;

        // No parent is given because this view becomes the dialog's content just below.
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_product_item, null);
        Intrinsics.checkNotNullExpressionValue(this.dialogView, "from(context).inflate(R.…_menu_product_item, null)");
        MaterialAlertDialogBuilder materialAlertDialogBuilder =
                new MaterialAlertDialogBuilder(context, R.style.DialogOverlayTheme);

        // Lets the back button dismiss the dialog.
        materialAlertDialogBuilder.setCancelable(true);

        View inflate = dialogView;

        materialAlertDialogBuilder.setView(inflate);
        AlertDialog create = materialAlertDialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(create, "MaterialAlertDialogBuild…View(dialogView).create()");
        this.dialog = create;
    }

    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // Inflated against the parent so layout params apply, but not attached, since RecyclerView
        // attaches row views itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");

        return new ProductViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder hol, int pos) {
       ProductViewHolder productViewHolder = hol;
        int i = pos;

        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        // pos comes from RecyclerView and is within 0..getItemCount()-1.
        Product product = (Product) this.products.get(i);
        Intrinsics.checkNotNullParameter(product, "product");

        TextView titleTextView = productViewHolder.itemView.findViewById(R.id.productTitleTextView);
        titleTextView.setText(product.getTitle());

        AppCompatImageView appCompatImageView = productViewHolder.itemView.findViewById(R.id.productImageView);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.productImageView");
        CommonUtils.loadImage(appCompatImageView, product.getImageURL());

        TextView textView = productViewHolder.itemView.findViewById(R.id.productPriceRang);
        Context context = productViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Yields empty text when either end of the range is zero; see formatPriceRange.
        textView.setText(productViewHolder.formatPriceRange(product, context));


        // The listener is replaced on every bind, so a recycled row opens the dialog for the
        // product now at its position, not the one it showed before.
        if (this.showDialog) {

            AlertDialog dialog = this.dialog;
            View dialogView = this.dialogView;
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(dialogView, "dialogView");
            Intrinsics.checkNotNullParameter(product, "product");
            productViewHolder.itemView.setOnClickListener(new ProductDialogClickListener(dialogView, product, productViewHolder, dialog));
        }
    }

    public int getItemCount() {
        return this.products.size();
    }
}
