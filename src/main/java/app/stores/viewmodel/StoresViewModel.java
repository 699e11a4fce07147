/*
 * Holds the store list and the cart draft for store selection. The constructor builds an ApiClient
 * and a CartManager from TokenManager's token and throws if TokenManager is not initialized.
 * liveData and cartLiveData are the same objects as storesApi.storesCache and
 * repository.cartRepository. fetchStores chooses which endpoint fills storesCache and loads it,
 * after which getStores and getStoresSortedByDistance read the latest response from liveData.
 * updateStoreSelection and ConfirmOrderTypeListener both edit the cart draft taken from the
 * repository's current value and write it back with saveCart.
 */
package app.stores.viewmodel;

import android.location.Location;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.ResourceLiveData;
import app.cart.model.CartDraft;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import app.menu.model.ProductLine;
import app.network.client.ApiClient;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoresResponse;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StoresViewModel extends ViewModel
  {
    /**
     * This is the same object as storesApi.storesCache, so results loaded by fetchStores appear
     * here.
     */
    public final ResourceLiveData<StoresResponse> liveData;
    public ApiClient storesApi;
    /**
     * This is the same object as repository.cartRepository.
     */
    public final CartRepository cartLiveData;
    public final CartManager repository;

    public StoresViewModel() throws Exception
      {
        // Both the API client and the cart manager need the token, so construction throws instead
        // of producing a view model without them.
        if ( TokenManager.initialized )
          {

            final var token = TokenManager.token;
            storesApi = new ApiClient( token );
            liveData = storesApi.storesCache;
          }
        else
          {
            throw new Exception( "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS" );
          }

        if ( TokenManager.initialized )
          {

            final var token = TokenManager.token;
            repository = new CartManager( token );
            cartLiveData = repository.cartRepository;
          }
        else
          {
            throw new Exception( "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS" );
          }
      }


    /**
     * Sets the selected store on the cart. Bits of defaultsMask mark the arguments
     * that take their default value; clearCart starts a new, empty cart.
     */
    public static void updateStoreSelection( final StoresViewModel viewModel, final Store selectedStore, String tag, int orderType, String note, boolean clearCart, int defaultsMask )
      {
        int tagDefaultFlag = defaultsMask & 2;
        // Bit 8 resets note to null; for example, a mask of 10 has bit 8 set, so any note passed
        // in is dropped.
        if ( ( defaultsMask & 8 ) != 0 )
          {
            note = null;
          }
        final CartManager repository = viewModel.repository;
        // A null resource or null data is handled like having no cart at all.
        final Resource resource = ( Resource ) repository.cartRepository.getValue();
        CartDraft cart;
        if ( resource != null )
          {
            cart = ( CartDraft ) resource.data;
          }
        else
          {
            cart = null;
          }

        // An existing cart that already has a store is edited in place, keeping its items, offers
        // and payment method, unless clearCart asks for a fresh cart.
        if ( ( cart != null ? cart.store : null ) != null && !clearCart )
          {
            cart.store = selectedStore;
            cart.orderType = orderType;
            cart.notes = note;
          }
        else
          {
            // Otherwise a new draft is built with paymentMethod reset to null. This path runs when
            // there is no cart, when the cart has no store yet, or when clearCart is true.
            final CartDraft newCart = new CartDraft();
            newCart.store = selectedStore;
            newCart.orderType = orderType;
            newCart.paymentMethod = null;
            newCart.notes = note;
            // Without clearCart, the new draft takes over the old cart's item and offer lists, or
            // empty lists when the old cart or its list is missing. With clearCart, neither list
            // is assigned here.
            if ( !clearCart )
              {
                ArrayList<ProductLine> products;
                if ( cart == null || ( products = cart.items ) == null )
                  {
                    products = new ArrayList<>();
                  }
                newCart.items = products;
                ArrayList<Offer> offers;
                if ( cart == null || ( offers = cart.offers ) == null )
                  {
                    offers = new ArrayList<>();
                  }
                newCart.offers = offers;
              }
            cart = newCart;
          }

        // orderType 4 forces paymentMethod 2 and overrides the null just set on a new draft; for
        // example, a fresh cart with orderType 4 is saved with paymentMethod 2.
        if ( orderType == 4 )
          {
            cart.paymentMethod = 2;
          }
        // The cart is saved in every path, including when it was edited in place.
        repository.cartRepository.saveCart( cart, true );
      }

    /**
     * Returns null when nothing has been loaded yet or the response carries no data.
     */
    public final List<Store> getStores()
      {
        final Resource<StoresResponse> resource = liveData.getValue();
        if ( resource != null )
          {
            final StoresResponse response = resource.data;
            if ( response != null )
              {
                return response.getStores();
              }
          }
        return null;
      }

    /**
     * Has the same null cases as getStores, plus a null store list. Otherwise it returns a new
     * list ordered nearest first from location; sortedWith is stable, so stores at equal distance
     * keep their response order.
     */
    public final List<Store> getStoresSortedByDistance( final Location location )
      {
        final Resource<StoresResponse> resource = liveData.getValue();
        if ( resource != null )
          {
            final StoresResponse response = resource.data;
            if ( response != null )
              {
                final List stores = response.getStores();
                if ( stores != null )
                  {
                    return CollectionsKt.sortedWith( stores, new DistanceComparator<>( location ) );
                  }
              }
          }
        return null;
      }

    /**
     * Reloads the cart draft into cartRepository, which is what updateStoreSelection and
     * ConfirmOrderTypeListener read.
     */
    public final void reloadCart()
      {
        repository.cartRepository.load();
      }

    public final void fetchStores( final int orderStatus)
      {
        // Order type 4 uses the car delivery stores endpoint. Any other value, including the
        // default 2 from fetchStoresDefault, uses the general stores endpoint.
        if ( orderStatus == 4 )
          {
            storesApi.storesCache
                    .setCall( storesApi.apiService.getCarDeliveryStores() );
          }
        else
          {
            storesApi.storesCache
                    .setCall( storesApi.apiService.getStores() );
          }


        // The load follows setCall, so the endpoint chosen above is in place before loading
        // starts.
        storesApi.storesCache
                .load();
      }

    /**
     * Bit 1 of defaultsMask makes orderStatus take its default value 2.
     */
    public static void fetchStoresDefault( final StoresViewModel viewModel, final int orderStatus, final int defaultsMask )
      {

        // For example, mask 1 with orderStatus 4 calls fetchStores(2) and so uses the general
        // endpoint; mask 0 passes orderStatus through unchanged.
        viewModel.fetchStores( ( defaultsMask & 1 ) != 0 ? 2 : orderStatus );
      }

  }
