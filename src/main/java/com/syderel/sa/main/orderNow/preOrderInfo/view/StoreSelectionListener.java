/*
 * Maps store spinner selections back to stores. Choosing position p above the header sets
 * stores.get(p - 1) as the activity's selectedStore and clears its order time, so a time picked
 * for one store never carries over to another.
 */
package com.syderel.sa.main.orderNow.preOrderInfo.view;

import android.view.View;
import android.widget.AdapterView;

import com.syderel.sa.main.stores.model.Store;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSelectionListener implements AdapterView.OnItemSelectedListener {
    public final List<Store> stores;
    public final PreOrderInfoActivity activity;

    public StoreSelectionListener(List<Store> list, PreOrderInfoActivity activity) {
        this.stores = list;
        this.activity = activity;
    }

    @Override 
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the "select store" header entry.
        if (position != 0) {
            List<Store> list = this.stores;
            Integer count = list != null ? Integer.valueOf(list.size()) : null;
            // Throws if the list is null and a non-header position is chosen.
            Intrinsics.checkNotNull(count);
            // Accepts positions from 1 up to the list size. With 3 stores, positions 1 to 3 map to
            // indices 0 to 2.
            if (position <= count.intValue()) {
                this.activity.selectedStore = this.stores.get(position - 1);
                this.activity.clearOrderTime();
            }
        }
    }

    @Override 
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
