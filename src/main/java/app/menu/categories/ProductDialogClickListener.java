/*
 * Fills the adapter's shared dialog view with one product's title, image, description and price
 * range, then shows the dialog. Each bound row owns an instance holding its product, while
 * dialogView and dialog are shared by all rows, so the dialog shows whichever product was clicked
 * last. The holder is used only to reach formatPriceRange.
 */
package app.menu.categories;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.android.util.AuthApi.CommonUtils;
import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDialogClickListener implements View.OnClickListener {
    public final View dialogView;
    public final Product product;
    public final ProductViewHolder holder;
    public final AlertDialog dialog;

    public ProductDialogClickListener(View dialogView, Product product, ProductViewHolder holder, AlertDialog dialog) {
        this.dialogView = dialogView;
        this.product = product;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        View dialogView = this.dialogView;
        // Each captured field is null-checked; a null one throws before the dialog view is
        // changed.
        Intrinsics.checkNotNullParameter(dialogView, "$dialogView");
        Product product = this.product;
        Intrinsics.checkNotNullParameter(product, "$product");
        ProductViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        ((TextView) dialogView.findViewById(R.id.productTitleTextView)).setText(product.getTitle());

        AppCompatImageView appCompatImageView = dialogView.findViewById(R.id.productImageView);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "dialogView.productImageView");
        CommonUtils.loadImage(appCompatImageView, product.getImageURL());
        ((TextView) dialogView.findViewById(R.id.productDescriptionTextView)).setText(product.getDescription());

        TextView textView = dialogView.findViewById(R.id.productPriceRang);
        Context context = dialogView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "dialogView.context");
        // Uses the same formatting as the row, so a product without fully priced children shows an
        // empty range here as well.
        textView.setText(holder.formatPriceRange(product, context));

        // Shown only after every field is filled, so the dialog never appears with the previous
        // product's data.
        dialog.show();
    }
}
