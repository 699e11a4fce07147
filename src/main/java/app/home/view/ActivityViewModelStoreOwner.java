/*
 * Returns the ViewModelStore of the fragment's host activity when invoked. View models obtained
 * through it are therefore scoped to the activity, not the fragment, and can be shared across that
 * activity.
 */
package app.home.view;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreOwner extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        ComponentActivity activity = fragment.requireActivity();
        return activity.getViewModelStore();
    }

    public ActivityViewModelStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
