/*
 * Supplies the activity's ViewModelStore, so the LoginViewModel kept there, with its token,
 * outlives each view and instance of this fragment.
 */
package app.login.account;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        // Called on the first getViewModel(); requireActivity throws if the fragment is detached
        // at that point.
        ComponentActivity activity = fragment.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
