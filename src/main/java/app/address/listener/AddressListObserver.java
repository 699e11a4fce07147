/*
 * Updates the addresses screen for each new state of the address list load. Loading shows the
 * progress state, and an error swaps the list for an error view with a retry action. Success shows
 * either the list or the empty-result container. Each success installs a fresh AddressListAdapter
 * wired to AddressClickAction, so a reload replaces earlier rows rather than merging with them.
 */
package app.address.listener;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.address.model.Address;
import app.address.model.AddressesResponse;
import app.base.Resource;
import app.android.util.AuthApi.CommonUtils;

import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressesActivity;

import java.util.List;

public final class AddressListObserver<T> implements Observer<T> {
    public final AddressesActivity activity;

    public AddressListObserver(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        List<Address> addresses;
        // Each emission must be a Resource, or this cast fails.
        Resource listResource = (Resource) t;
        // 0 is loading, 1 is error and 2 is success, following Status declaration order.
        int ordinal = listResource.status.ordinal();
        if (ordinal == 0) {
            this.activity.setLoading(true);
        } else if (ordinal == 1) {
            // In setVisibility, 0 is View.VISIBLE and 8 is View.GONE, so the empty-result
            // container is shown and the list hidden.
            this.activity.setLoading(false);
            ((LinearLayout) this.activity.findCachedViewById(R.id.noResultContainer)).setVisibility(0);
            ((RecyclerView) this.activity.findCachedViewById(R.id.rvAddresses)).setVisibility(8);
            AddressesActivity addressesActivity = this.activity;
            LinearLayout linearLayout = (LinearLayout) addressesActivity.findCachedViewById(R.id.noResultContainer);
            // The error view is drawn inside the no-result container, and its retry action hides
            // that container again before reloading.
            CommonUtils.showErrorView(linearLayout, listResource.errorMessage, new AddressesRetryAction(addressesActivity));
        } else if (ordinal == 2) {
            // A success state may carry no response, and that case is handled like an empty list.
            AddressesResponse addressesResponse = (AddressesResponse) listResource.data;
            if (addressesResponse != null) {
                addresses = addressesResponse.getAddresses();
            } else {
                addresses = null;
            }
            this.activity.setLoading(false);
            // z ends up true when there is nothing to show, so a null or empty list gives
            // container 0 and list 8, and a non-empty list the reverse.
            boolean z = true;
            ((LinearLayout) this.activity.findCachedViewById(R.id.noResultContainer)).setVisibility(addresses == null || addresses.isEmpty() ? 0 : 8);
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(R.id.rvAddresses);
            if (addresses != null && !addresses.isEmpty()) {
                z = false;
            }
            recyclerView.setVisibility(z ? 8 : 0);
            if (addresses != null && (!addresses.isEmpty())) {
                RecyclerView recyclerView2 = (RecyclerView) this.activity.findCachedViewById(R.id.rvAddresses);
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(new AddressListAdapter(addresses, new AddressClickAction(this.activity)));
                }
                RecyclerView rvAddresses = (RecyclerView) this.activity.findCachedViewById(R.id.rvAddresses);
                if (rvAddresses != null) {
                    RecyclerView.Adapter adapter = rvAddresses.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
