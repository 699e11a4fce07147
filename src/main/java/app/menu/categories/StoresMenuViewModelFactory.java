/*
 * Supplies the hosting activity's default ViewModelProvider.Factory to the fragment's view model
 * lazy, so the view model is built as the activity would build it. It runs when the lazy is first
 * read, and requireActivity throws if the fragment is not attached then.
 */
package app.menu.categories;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StoresMenuViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public StoresMenuViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return ((ComponentActivity) activity).getDefaultViewModelProviderFactory();
    }
}
