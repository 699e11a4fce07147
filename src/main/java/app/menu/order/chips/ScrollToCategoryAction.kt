/*
 * Sets the quantity of the matching product row to zero in the holder's product list and then
 * redraws only that row.
 */
package app.menu.order.chips

import androidx.recyclerview.widget.RecyclerView
import app.menu.model.ProductLine
import app.menu.model.ProductNode
import com.syderel.sa.R

class ScrollToCategoryAction(
    private val menu: ProductNode,
    private val holder: MenuViewHolder,
    private val item: ProductLine
) : () -> Unit {
    override fun invoke() {
        // Reset the quantity of the matching product and refresh its row
        val index = menu.cartItems.indexOfFirst { (it as ProductLine).item?.id == item.item?.id }
        if (index != -1) {
            (holder.itemView.findViewById<RecyclerView>(R.id.rv_menu_products).adapter as MenuProductAdapter).items[index].quantity =
                0
            holder.itemView.findViewById<RecyclerView>(R.id.rv_menu_products).adapter?.notifyItemRangeChanged(
                index,
                1
            )
        }
    }
}
