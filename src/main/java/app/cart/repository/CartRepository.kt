/*
 * Holds the current cart draft as observable state backed by a cache, posting each save or load as
 * a successful result.
 */
package app.cart.repository

import app.base.CacheManager
import app.base.ResourceLiveData
import app.base.Status
import app.cart.localcache.CartLocalCached
import app.cart.model.CartDraft

class CartRepository(localCacheManager: CacheManager<CartDraft>) :
    ResourceLiveData<CartDraft>(null, localCacheManager) {

    /**
     * With saveRemote true the draft is cached and posted even when empty; otherwise a draft with
     * no items and no offers clears the cache and posts null.
     */
    fun saveCart(cart: CartDraft, saveRemote: Boolean) {
        if (saveRemote) {
            cart.let { cache?.save(it) }
            postResult(cart, Status.Success)
        } else if (cart.items.isNullOrEmpty() && cart.offers.isNullOrEmpty()) {
            (cache as CartLocalCached).clear()
            postResult(null, Status.Success)
        } else {
            cart.let { cache?.save(it) }
            postResult(cart, Status.Success)
        }
    }

    /**
     * An invalid cached draft is deleted and reported as null.
     */
    override fun load() {
        loadCached { cart, isValid ->
            if (!isValid) {
                (cache as CartLocalCached).clear()
                postResult(null, Status.Success)
            } else
                postResult(cart, Status.Success)
        }
    }
}
