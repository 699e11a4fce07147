/*
 * Removes an offer from the cart screen as a (View, Offer) callback: it passes the offer to the
 * repository's toggleOffer, takes it out of the offers adapter, and shows the empty-cart container
 * once neither list has rows.
 */
package app.cart.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.syderel.sa.R
import com.syderel.sa.main.cart.view.CartActivity
import com.syderel.sa.main.offers.model.Offer

class CartOfferRemoveHandler(
    private val activity: CartActivity,
): (View, Offer) -> Unit{

    override fun invoke(view: View, offer: Offer) {
        activity.viewModel.checkoutRepository.toggleOffer(offer)

        val offersAdapter = activity.findViewById<RecyclerView>(R.id.rv_offers).adapter as OfferAdapter
        val offerIndex = offersAdapter.items.indexOf(offer)
        // indexOf returns -1 when the offer is not in the adapter's list, so nothing is removed or
        // notified then.
        if (offerIndex != -1) {
            offersAdapter.items.removeAt(offerIndex)
            offersAdapter.notifyItemRemoved(offerIndex)
        }

        val rvItems = activity.findViewById<RecyclerView>(R.id.rv_items)
        val itemsEmpty = rvItems.adapter?.itemCount == 0
        val offersEmpty = activity.findViewById<RecyclerView>(R.id.rv_offers).adapter?.itemCount == 0

        if (itemsEmpty && offersEmpty) {
            activity.findViewById<LinearLayout>(R.id.noProductsContainer).visibility = View.VISIBLE
        }
    }

}
