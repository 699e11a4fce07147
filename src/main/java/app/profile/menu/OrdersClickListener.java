/*
 * Click handler that opens the order history screen from the profile fragment.
 */
package app.profile.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syderel.sa.main.orderHistory.view.OrdersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Fragment.startActivity throws IllegalStateException when the fragment has no host, so
        // this assumes clicks only arrive while the fragment is attached.
        fragment.startActivity(new Intent(fragment.getActivity(), OrdersActivity.class));
    }

    public OrdersClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
