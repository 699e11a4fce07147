/*
 * Supplies this fragment as the owner whose view model store ViewModelStoreProvider reads, tying
 * the view model to the fragment.
 */
package app.stores.filter;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoresFragmentOwner extends Lambda implements Function0 {
    public final Fragment owner;

    public StoresFragmentOwner(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
