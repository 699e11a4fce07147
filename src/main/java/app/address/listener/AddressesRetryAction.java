/*
 * Retry callback for the address list error view: it hides the no-result container (8 is
 * View.GONE) and asks the view model's status LiveData to load again.
 */
package app.address.listener;

import android.widget.LinearLayout;

import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressesRetryAction extends Lambda<Unit> implements Function0<Unit> {

    public final AddressesActivity activity;

    public AddressesRetryAction(AddressesActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ((LinearLayout) this.activity.findCachedViewById(R.id.noResultContainer)).setVisibility(8);
        this.activity.getViewModel().statusLiveData.load();
        return Unit.INSTANCE;
    }
}
