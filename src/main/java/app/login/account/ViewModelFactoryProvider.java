/*
 * Supplies the hosting activity's default ViewModel factory to the fragment's lazy view model.
 * Together with ViewModelStoreProvider this scopes LoginViewModel to the activity, so every
 * fragment instance in that activity gets the same view model.
 */
package app.login.account;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ComponentActivity activity = this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
