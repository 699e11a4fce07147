/*
 * Handles a tap on an address row: when the activity's checkoutSelection flag is set, it returns
 * the address to the calling screen as an OK result and closes the list, otherwise it opens the
 * details screen.
 */
package app.address.listener;

import android.view.View;

import app.address.model.Address;

import com.syderel.sa.main.address.view.AddressDetailsActivity;
import com.syderel.sa.main.address.view.AddressesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddressClickAction extends Lambda<Unit> implements Function2<View, Address, Unit> {

    public final AddressesActivity activity;

    public AddressClickAction(AddressesActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view, Address address) {
        // When opened to pick an address, return it to the caller instead of opening details
        if (this.activity.checkoutSelection) {
            // -1 is Activity.RESULT_OK, and in this branch the details intent only carries the
            // address back and is not started.
            activity.setResult(-1, AddressDetailsActivity.newIntent(this.activity, address));
            activity.finish();
        } else {
            this.activity.startActivity(AddressDetailsActivity.newIntent(this.activity, address));
        }
        return Unit.INSTANCE;
    }
}
