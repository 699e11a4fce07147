/*
 * Click listener for the discount screen that forwards the click to the activity's
 * OnBackPressedDispatcher. Registered back callbacks therefore run first, and with none enabled
 * the activity's default back behaviour applies.
 */
package app.userprofile.promo;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.userProfile.MyDiscountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyDiscountClickListener implements View.OnClickListener {

    public final MyDiscountActivity activity;

    public MyDiscountClickListener(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int flag = MyDiscountActivity.NO_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

}
