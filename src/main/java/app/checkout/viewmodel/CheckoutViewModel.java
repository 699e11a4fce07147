/*
 * Backs the checkout screen with four repositories, each built from the token held by
 * TokenManager, and exposes their LiveData for observers. The current cart draft is read from the
 * cart LiveData. From it the model computes a local sum, or builds a checkout request from the
 * cart lines, offers, the cart's orderType as address id, payment method and notes. Submitting
 * sets the API call on the order repository's event source and loads it, so the response reaches
 * whoever observes orderState.
 */
package app.checkout.viewmodel;

import app.address.data.AddressRepository;
import app.address.model.AddressesResponse;
import app.auth.TokenManager;
import app.base.Resource;
import app.base.ResourceLiveData;
import app.car.model.CarResponse;
import app.car.repository.CarRepository;
import app.cart.model.CartCalculation;
import app.cart.model.CartDraft;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import app.checkout.model.CartProduct;
import app.checkout.model.CheckOutRequest;
import app.checkout.model.CheckOutResponse;
import app.data.checkout.ApiClient;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.order.model.OrderDetailsResponse;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.model.OfferRequest;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CheckoutViewModel extends ViewModel {
    /**
     * CartManager holding the cart; clearing the cart after an order goes through it, and
     * cartRepository below is its cart LiveData.
     */
    public final CartManager checkoutRepository;

    public final CartRepository cartRepository;

    /**
     * Repository to perform order APIs to place the order
     */
    public final ApiClient orderRepository;
    /**
     * This is the same object as orderRepository.checkoutEvents, so loads started in submitOrder
     * report here.
     */
    public final ResourceLiveData<CheckOutResponse> orderState;
    /**
     * Details of the order
     */
    public final ResourceLiveData<OrderDetailsResponse> orderResult;

    /**
     * AddressRepository whose addressesLive is exposed as paymentState.
     */
    public final AddressRepository paymentRepository;
    public final ResourceLiveData<AddressesResponse> paymentState;

    /**
     * CarRepository whose carsLiveData is exposed as rewardsState.
     */
    public final CarRepository rewardsRepository;
    public final ResourceLiveData<CarResponse> rewardsState;

    /**
     * Get the cart draft currently held by the cart repository, or null if there is none
     */
    public final CartDraft currentCart() {
        // The LiveData may hold no value yet, and a held resource may carry null data, so callers
        // must handle null in both cases.
        Resource resource = (Resource) cartRepository.getValue();

        if (resource == null) return null;

        return (CartDraft) resource.data;
    }

    /**
     * Sum of item prices times their quantities plus the prices of the offers in the cart
     */
    public final CartCalculation calculateTotal() {
        CartDraft cart = currentCart();
        // Without a cart the result is null rather than a zero total.
        if (cart == null) return null;

        ArrayList<ProductLine> items = cart.items;
        ArrayList<Offer> offers = cart.offers;
        List itemList = items;
        List offerList = offers;
        Iterator it = itemList.iterator();
        float total = 0f;

        float price;
        while (it.hasNext()) {
            ProductLine item = (ProductLine) it.next();
            int quantity = item.quantity;
            CartItem cartItem = item.item;
            // A line with no item or no price adds 0, so its quantity has no effect instead of
            // causing a failure.
            price = 0f;
            if (cartItem != null) {
                Float itemPrice = cartItem.getPrice();
                if (itemPrice != null) {
                    price = itemPrice.floatValue();
                }
            }
            total += quantity * price;
        }
        for (Object obj : offerList) {
            Offer offer = (Offer) obj;
            Float offerPrice = offer.getPrice();
            // For example, lines of 2 × 3.5 and 1 × no price plus one offer priced 4.0 give 7.0 +
            // 0 + 4.0 = 11.0.
            total += offerPrice != null ? offerPrice.floatValue() : 0f;
        }
        // The sum goes into the first field, which CheckoutViewObserver fills with the subtotal.
        // Shipping and total are null, wallet amount, discount and tax are 0, the wallet flag is
        // false, and the VAT number is an empty string.
        return new CartCalculation(total, null, 0f, Boolean.FALSE, 0f, 0f, "", null);
    }

    /**
     * Submit order request to make an order
     */
    public final void submitOrder(Integer carAmount, Integer carPoints) {
        ProductLine line;
        CartItem item;
        Integer id;

        CartDraft cart = currentCart();
        // With no cart nothing is sent, and orderState is not updated.
        if (cart == null) return;

        ArrayList<CartProduct> cartProducts = new ArrayList<>();
        ArrayList<Offer> offers = new ArrayList<>();

        if (cart.items.size() > 0) {
            Iterator<ProductLine> it = cart.items.iterator();
            while (it.hasNext()) {
                line = it.next();
                item = line.item;
                id = null;
                if (item != null) {
                    id = item.getId();
                }
                // Every cart line must have an item with an id; otherwise checkNotNull throws a
                // NullPointerException and no request is made.
                Intrinsics.checkNotNull(id);
                int productId = id.intValue();
                int quantity = line.quantity;
                cartProducts.add(new CartProduct(productId, quantity));
            }
        }
        if (cart.offers.size() > 0) {
            offers.addAll(cart.offers);
        }
        ApiClient repository = orderRepository;
        String storeName = cart.getStoreName();
        // The cart's orderType is sent as the address id and must not be null. The payment method
        // and notes may be null and are passed through unchanged.
        Integer addressId = cart.orderType;
        Intrinsics.checkNotNull(addressId);
        int addressIdValue = addressId.intValue();
        Integer paymentId = cart.paymentMethod;
        String notes = cart.notes;
        // The capacity hint equals the offer count because offers is a collection. Each offer is
        // sent by id only, and a null id is passed along as it is.
        ArrayList<OfferRequest> offerRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offers, 10));
        for (Offer offer : offers) {
            Integer offerId = offer.getId();
            offerRequests.add(new OfferRequest(offerId));
        }
        // carAmount and carPoints go into the request unchanged and may be null.
        CheckOutRequest request = new CheckOutRequest(storeName, addressIdValue, paymentId, carAmount, carPoints, notes, cartProducts, offerRequests);
        // The call must be set before load. The result arrives through orderState, which is
        // this same checkoutEvents.
        repository.checkoutEvents.setCall(repository.api.checkOut(request));
        repository.checkoutEvents.load();
    }

    /**
     * Construction throws a plain Exception when TokenManager is not initialized, before any
     * repository is created. The flag is checked again before each later repository, and each
     * repository reads TokenManager.token at that point.
     */
    public CheckoutViewModel() throws Exception {
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        checkoutRepository = new CartManager(TokenManager.token);
        cartRepository = checkoutRepository.cartRepository;
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        orderRepository = new ApiClient(TokenManager.token);
        orderState = orderRepository.checkoutEvents;
        orderResult = orderRepository.paymentEvents;
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        paymentRepository = new AddressRepository(TokenManager.token);
        paymentState = paymentRepository.addressesLive;
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        } else {
            rewardsRepository = new CarRepository(TokenManager.token);
            rewardsState = rewardsRepository.carsLiveData;
        }
    }
}
