/*
 * Click handler that opens the discount screen for one discount, passing that discount along as a
 * JSON string.
 */
package app.profile.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syderel.sa.main.userProfile.MyDiscountActivity;
import com.syderel.sa.main.userProfile.model.DiscountDetails;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;
    public final DiscountDetails discount;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        DiscountDetails discount = this.discount;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is detached, so a click
        // that arrives after detach fails instead of doing nothing.
        Activity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intent intent = new Intent(activity, MyDiscountActivity.class);
        // The receiving activity has to read the same "DISCOUNT_KEY" extra and parse it back into
        // DiscountDetails, so renaming fields of that class changes the JSON that is passed.
        intent.putExtra("DISCOUNT_KEY", new Gson().toJson(discount));
        activity.startActivity(intent);
    }

    /**
     * Both values are fixed at construction; ProfileObserver builds a fresh listener on each
     * update, so the button always carries the latest discount.
     */
    public DiscountClickListener(UserProfileFragment userProfileFragment, DiscountDetails discountDetails) {
        this.fragment = userProfileFragment;
        this.discount = discountDetails;
    }
}
