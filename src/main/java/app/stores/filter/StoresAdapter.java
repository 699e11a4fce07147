/*
 * Binds a list of stores to item_store rows. Each row shows the image, name, seating description,
 * region and address, a direction icon that starts navigation when coordinates exist, and a row
 * click that goes to the caller's callback. The list is held by reference and never copied, so
 * getItemCount follows its current size and a caller that changes the list must notify the
 * adapter.
 */
package app.stores.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import app.android.util.AuthApi.CommonUtils;
import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoresAdapter extends RecyclerView.Adapter<StoreViewHolder> {

    public final List<Store> stores;
    public final Function2<View, Store, Unit> onStoreClicked;

    public StoresAdapter(@NonNull List<Store> list, @NonNull Function2<? super View, ? super Store, Unit> function2) {
        Intrinsics.checkNotNullParameter(list, "stores");
        Intrinsics.checkNotNullParameter(function2, "onStoreClicked");

        stores = list;
        onStoreClicked = (Function2<View, Store, Unit>) function2;
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be below getItemCount(), or get throws IndexOutOfBoundsException.
        Store store = this.stores.get(position);
        View itemView = holder.itemView;

        Intrinsics.checkNotNullParameter(store, "store");
        AppCompatImageView storeImageView = itemView.findViewById(R.id.storeImageView);
        Intrinsics.checkNotNullExpressionValue(storeImageView, "itemView.storeImageView");
        // The image URL goes to CommonUtils.loadImage unchanged, including when it is null.
        CommonUtils.loadImage(storeImageView, store.getImageURL());

        ((AppCompatTextView) itemView.findViewById(R.id.storeTitleTextView)).setText(store.getName());

        ((AppCompatTextView) itemView.findViewById(R.id.storeExtrasTextView)).setText(store.getSeatingDescription());
        ((AppCompatTextView) itemView.findViewById(R.id.storeRegionTextView)).setText(store.getRegion());
        ((AppCompatTextView) itemView.findViewById(R.id.storeAddressTextView)).setText(store.getAddress());

        // Add direction image listener if latitude and longitude exists
        if (store.getLatitude() != null && store.getLongitude() != null) {
            ((AppCompatImageView) itemView.findViewById(R.id.directionImageView)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) itemView.findViewById(R.id.directionImageView)).setOnClickListener(new StoreClickListener(store, holder));
        } else {
            ((AppCompatImageView) itemView.findViewById(R.id.directionImageView)).setVisibility(View.GONE);
        }

        // Each bind replaces the row's click listener, so a recycled row never keeps the previous
        // store.
        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullParameter(store, "offer");
        Intrinsics.checkNotNullParameter(this.onStoreClicked, "onClick");
        // The row click goes to onStoreClicked with the row view and this store, while the
        // direction icon above calls navigate directly.
        itemView2.setOnClickListener(new OfferClickListener((Function2<? super View, ? super Store, Unit>) onStoreClicked, holder, store));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so no rows are created.
        return this.stores.size();
    }
}
