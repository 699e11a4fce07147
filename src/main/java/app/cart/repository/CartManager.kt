/*
 * Builds a Retrofit client for the cart API and holds the cart draft in a CartRepository backed by
 * the local cache. At construction it also wraps the remote fetchCart call in a ProductsCallback,
 * whose result updates the stored per-product quantities or clears the cart count. Offer toggles
 * and quantity edits change the repository's current draft in place and save it back with
 * saveRemote false, so an emptied draft clears the cache.
 */
package app.cart.repository

import app.base.ResourceLiveData
import app.base.Status
import app.cart.api.CartApi
import app.cart.localcache.CartLocalCached
import app.cart.model.CartDraft
import app.cart.model.CartResponse
import app.menu.model.ProductLine
import app.storage.AuthTokenInterceptor
import app.storage.ClearCartCount
import app.storage.setCartProductsQty
import com.syderel.sa.main.offers.model.Offer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import net.synovel.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import com.syderel.sa.SydeRelApplication

class CartManager(token: String) {

    val apiService: CartApi
    var productsState: ResourceLiveData<CartResponse>
    @JvmField
    var cartRepository: CartRepository

    init {
        val logging = HttpLoggingInterceptor()
        // BODY level logs full requests and responses; redacting Authorization keeps the token
        // added by AuthTokenInterceptor out of those logs.
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        val client = OkHttpClient.Builder()
        client.addInterceptor(AuthTokenInterceptor(token))
        client.addInterceptor(logging)
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS) // read a response from the server

        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(SydeRelApplication.baseUrl)

        val gson = Gson()
        retrofit.addConverterFactory(GsonConverterFactory.create(gson))
        retrofit.client(client.build())
        apiService = retrofit.build().create(CartApi::class.java)

        // the callback stores the product quantities of the remote cart
        ProductsCallback(apiService.fetchCart())
        productsState = ResourceLiveData<CartResponse>(null)
        cartRepository = CartRepository(CartLocalCached())
    }

    /**
     * The cache deletion runs on the IO dispatcher while the null, successful result is posted at
     * once, so observers may see an empty cart before the deletion finishes.
     */
    fun clearCart() {
        (cartRepository.cache as CartLocalCached).clear()
        cartRepository.postResult(null, Status.Success)
    }

    /**
     * Adds the offer if no offer with the same id is in the draft, otherwise removes the matching
     * one; with no draft, a new empty CartDraft is used.
     */
    fun toggleOffer(offer: Offer) {
        var cart = (cartRepository.value)?.data ?: CartDraft()
        cart.offers.firstOrNull { it.id == offer.id }.apply {
            this?.let {
                cart.offers.remove(it)
            } ?: run {
                cart.offers.add(offer)
            }
        }

        cartRepository.saveCart(cart, false)
    }

    fun updateProductQuantity(productItem: ProductLine, keepLine: Boolean) {
        // With no draft loaded the call does nothing and posts no Loading state.
        val cart = (cartRepository.value)?.data ?: return
        cartRepository.postResult(null, Status.Loading)
        val findProductLine =
            cart.items.find { it.item?.id == productItem.item?.id }
        findProductLine?.let { cart.items.remove(it) }
        // The existing line for this item id was removed above, so a quantity of 0 or keepLine
        // false leaves it out.
        if (productItem.quantity > 0 && keepLine) {
            cart.items.add(productItem)
        }
        cartRepository.saveCart(cart, false)
    }

    /**
     * Maps each returned product id to its quantity, for example products 4 ×2 and 9 ×1 become
     * {4=2, 9=1}, and stores the map on the IO dispatcher; a null or empty list clears the cart
     * count instead. A null productId throws.
     */
    class ProductsCallback(call: Call<CartResponse>) :
        ResourceLiveData<CartResponse>(call) {

        override fun onResult(data: CartResponse?) {
            val products = data?.products
            if (products != null && products.isNotEmpty()) {
                val productsQty = HashMap<Int, Int?>()
                for (product in products) {
                    productsQty[product.productId!!] = product.quantity
                }
                if (productsQty.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        setCartProductsQty(productsQty)
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    ClearCartCount()()
                }
            }
        }
    }
}
