/*
 * Click handler that forwards a tap to the activity's back-press dispatcher, so any back handling
 * registered there runs as if the system back button were pressed.
 */
package app.car.picker;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.car.view.CarsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    public final CarsActivity activity;

    public BackClickListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
