/*
 * Supplies the view model factory for the fragment's lazy view model by returning the host
 * activity's default factory. requireActivity throws IllegalStateException when the fragment is
 * not attached, so this must run only after attachment.
 */
package app.login.verify;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelFactoryLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
