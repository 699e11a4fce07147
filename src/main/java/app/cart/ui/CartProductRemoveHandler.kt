/*
 * Removes a product line from the cart screen as a (View, ProductLine) callback: it calls the
 * repository's updateProductQuantity with false, takes the line out of the products adapter, and
 * shows the empty-cart container once neither list has rows.
 */
package app.cart.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.ProductLine
import com.syderel.sa.R
import com.syderel.sa.main.cart.view.CartActivity

class CartProductRemoveHandler(
    private val activity: CartActivity,
): (View, ProductLine) -> Unit{

    override fun invoke(view: View, cartProduct: ProductLine) {
        activity.viewModel.checkoutRepository.updateProductQuantity(cartProduct, false)

        val productsAdapter = activity.findViewById<RecyclerView>(R.id.rv_items).adapter as CartProductAdapter
        val productIndex = productsAdapter.items.indexOf(cartProduct)
        if (productIndex != -1) {
            productsAdapter.items.removeAt(productIndex)
            productsAdapter.notifyItemRemoved(productIndex)
        }

        val rvItems = activity.findViewById<RecyclerView>(R.id.rv_items)
        // A null adapter makes this comparison false, so a list without an adapter never counts as
        // empty.
        val itemsEmpty = rvItems.adapter?.itemCount == 0
        val offersEmpty = activity.findViewById<RecyclerView>(R.id.rv_offers).adapter?.itemCount == 0

        if (itemsEmpty && offersEmpty) {
            activity.findViewById<LinearLayout>(R.id.noProductsContainer).visibility = View.VISIBLE
        }
    }
}
