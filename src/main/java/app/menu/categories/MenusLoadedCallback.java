/*
 * Rebuilds the fragment's menu sections when invoked as a one-argument Kotlin function. The
 * argument is only null-checked, and the menus captured at construction are what get rendered.
 * Each call first empties menuProductsContainer. It then walks the menus in list order, and for
 * each menu with products it inflates item_menu_products, sets the title, attaches a
 * ProductAdapter with dialogs enabled and appends the section to the container.
 */
package app.menu.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Menu;
import com.syderel.sa.main.menu.model.Product;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MenusLoadedCallback extends Lambda implements Function1 {
    public final StoresMenuFragment fragment;
    public final List<Menu> menus;

    public MenusLoadedCallback(StoresMenuFragment fragment, List<Menu> menus) {
        super(1);
        this.fragment = fragment;
        this.menus = menus;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws when obj is null, before any view is cleared.
        Intrinsics.checkNotNullParameter((List) obj, "it");
        StoresMenuFragment fragment = this.fragment;
        Iterable menuList = this.menus;

        int unsetState = StoresMenuFragment.unsetState;
        ((LinearLayout) fragment.findViewCached(R.id.menuProductsContainer)).removeAllViews();

        // The container was emptied just above, so a repeated invocation replaces the earlier
        // sections instead of stacking duplicates; each menu adds at most one section.
        for (Object element : menuList) {
            Menu menu = (Menu) element;
            ArrayList<Product> providerProducts = menu.getProducts();

            // Menus with a null or empty product list add nothing, so [A with 2 products, B with
            // none] yields one section.
            if (providerProducts != null && !providerProducts.isEmpty()) {
                LinearLayout linearLayoutMenuContainer = (LinearLayout) fragment.findViewCached(R.id.menuProductsContainer);

                String title = menu.getTitle();

                // Inflated with no parent and not attached; it is added to the container by hand
                // below. The context comes from the fragment's root view, and null is passed when
                // that view is gone.
                View menuView = LayoutInflater.from(
                        fragment.getView() != null ? fragment.getView().getContext() : null
                ).inflate(R.layout.item_menu_products, null, false);

                AppCompatTextView textView = menuView.findViewById(R.id.menuTitleTextView);
                textView.setText(title);


                RecyclerView recyclerView = menuView.findViewById(R.id.productsRecyclerView);
                FragmentActivity viewContext = fragment.getActivity();

                // With no activity, no adapter is built and the RecyclerView gets null, leaving a
                // titled section with no rows; true enables the product detail dialog.
                ProductAdapter productsAdapter =
                        (viewContext != null) ? new ProductAdapter(viewContext, providerProducts, true) : null;

                recyclerView.setAdapter(productsAdapter);

                Intrinsics.checkNotNullExpressionValue(menuView, "view");
                // Sections appear in the same order as this.menus.
                linearLayoutMenuContainer.addView(menuView);
            }
        }
        return Unit.INSTANCE;
    }
}
