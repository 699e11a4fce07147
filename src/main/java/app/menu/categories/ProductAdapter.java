package app.menu.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.CommonUtils;
import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Product;

import java.util.List;

import k.q.c.j_2;

/**
 * One dialog and one dialog view are built per adapter and reused for every item. Each click
 * refills that view before showing it.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    public final Context context;
    public final boolean showDialog;
    public final List<Product> products;
    public i.b.c.g_2 dialog;
    public View dialogView;

    public ProductAdapter(Context context, List<Product> list, boolean z) {
        super();
        j_2.f(context, "context");
        j_2.f(list, "products");
        this.context = context;
        this.products = list;
        this.showDialog = z;

        // Inflated without a parent because it becomes the dialog's content rather than a list
        // child.
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_product_item, null);
        j_2.e(this.dialogView, "from(context).inflate(R.…_menu_product_item, null)");
        f.e.a.d.p.b materialAlertDialogBuilder =
                new f.e.a.d.p.b(context, R.style.DialogOverlayTheme);

        AlertController.AlertParams alertParams = materialAlertDialogBuilder.a_4;
        alertParams.mCancelable = true;

        View inflate = dialogView;

        // The shared dialogView becomes the dialog content, so it shows whatever the last click
        // put into it.
        alertParams.mView = inflate;
        i.b.c.g_2 create = materialAlertDialogBuilder.a();
        j_2.e(create, "MaterialAlertDialogBuild…View(dialogView).create()");
        this.dialog = create;
    }

    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        j_2.f(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // The parent is used only for layout params; RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
        j_2.e(inflate, "view");

        return new ProductViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder hol, int pos) {
       ProductViewHolder productViewHolder = hol;
        int i = pos;

        j_2.f(productViewHolder, "holder");
        // pos must be below products.size(), the count getItemCount reports.
        Product product = (Product) this.products.get(i);
        j_2.f(product, "product");

        TextView titleTextView = productViewHolder.itemView.findViewById(R.id.productTitleTextView);
        titleTextView.setText(product.getTitle());

        AppCompatImageView appCompatImageView = productViewHolder.itemView.findViewById(R.id.productImageView);
        j_2.e(appCompatImageView, "itemView.productImageView");
        CommonUtils.loadImage(appCompatImageView, product.getImageURL());

        TextView textView = productViewHolder.itemView.findViewById(R.id.productPriceRang);
        Context context = productViewHolder.itemView.getContext();
        j_2.e(context, "itemView.context");
        textView.setText(productViewHolder.formatPriceRange(product, context));


        // The listener is replaced on each bind, so a recycled holder opens the product now at its
        // position, not the one it showed before.
        if (this.showDialog) {

            i.b.c.g_2 dialog = this.dialog;
            View dialogView = this.dialogView;
            j_2.f(dialog, "dialog");
            j_2.f(dialogView, "dialogView");
            j_2.f(product, "product");
            productViewHolder.itemView.setOnClickListener(new ProductDialogClickListener(dialogView, product, productViewHolder, dialog));
        }
    }

    public int getItemCount() {
        return this.products.size();
    }
}
