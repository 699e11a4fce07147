/*
 * Confirms the chosen take type. It reads the three radio buttons into a numeric code and stores
 * that code on the current cart draft through the StoresViewModel's cart repository. It then
 * starts either checkout or the menu with the code as an extra and finishes itself.
 */
package app.orderNow.takeType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.cart.repository.CartManager;
import app.stores.viewmodel.StoresViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

public final class ConfirmOrderTypeListener implements View.OnClickListener
  {

    public final OrderTakeTypeActivity activity;

    public ConfirmOrderTypeListener( OrderTakeTypeActivity activity )
      {
        this.activity = activity;
      }

    @Override
    public final void onClick( final View it )
      {

        // 1 = dine in, 3 = car pickup, 2 = take away
        int takeType;
        // Dine-in is tested before car pickup. If neither is checked, including when nothing is
        // selected, the code falls back to 2.
        if ( ( ( RadioButton ) this.activity.findCachedView( R.id.rb_din_in ) ).isChecked() )
          {
            takeType = 1;
          }
        else if ( ( ( RadioButton ) this.activity.findCachedView( R.id.rb_car_pickup ) ).isChecked() )
          {
            takeType = 3;
          }
        else
          {
            takeType = 2;
          }

        // The cart comes from the repository's current value and no load happens here, so a cart
        // that is not yet loaded means nothing is saved.
        final CartManager repository = ( ( StoresViewModel ) this.activity.viewModel.getValue() ).repository;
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
        // With no resource or no data, the take type still travels to the next screen as an extra
        // but is not stored on a cart.
        if ( cart != null )
          {
            // The take-type code is kept in paymentMethod; updateStoreSelection in StoresViewModel
            // also writes 2 there for orderType 4.
            cart.paymentMethod = takeType;
            repository.cartRepository.saveCart( cart, true );
          }

        // Callers coming from the cart set fromCartScreen and go straight on to checkout; all
        // others continue to the menu.
        if ( this.activity.getIntent().getBooleanExtra( "fromCartScreen", false ) )
          {
            final Intent intent = new Intent( this.activity, CheckoutActivity.class );
            final Bundle extras = this.activity.getIntent().getExtras();
            if ( extras != null )
              {
                // Incoming extras are copied first, so the putExtra after them overwrites any
                // earlier Order_take_type value.
                intent.putExtras( extras );
              }
            intent.putExtra( "Order_take_type", takeType );
            this.activity.startActivity( intent );
          }
        else
          {
            final Bundle extras = this.activity.getIntent().getExtras();
            final Intent intent = new Intent( this.activity, MenuActivity.class );
            if ( extras != null )
              {
                intent.putExtras( extras );
              }
            intent.putExtra( "Order_take_type", takeType );
            this.activity.startActivity( intent );
          }
        // Finishing removes this chooser from the back stack in both branches.
        this.activity.finish();
      }
  }
