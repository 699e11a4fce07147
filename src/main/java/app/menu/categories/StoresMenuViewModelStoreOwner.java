/*
 * Supplies the hosting activity's ViewModelStore to the fragment's view model lazy, which scopes
 * the OffersViewModel to the activity rather than to this fragment. It runs when the lazy is first
 * read. requireActivity throws if the fragment is not attached at that moment.
 */
package app.menu.categories;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StoresMenuViewModelStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public StoresMenuViewModelStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        Object activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore viewModelStore = ((ComponentActivity) activity).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
