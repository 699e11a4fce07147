/*
 * Handles the retry button by dispatching a back press, so registered back callbacks run first
 * and, with none enabled, the activity's default back handling applies.
 */
package merchandise.menu.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

public final class MerchandiseMenuRetryClickListener implements View.OnClickListener {
    public final MerchandiseMenuActivity activity;

    public MerchandiseMenuRetryClickListener(MerchandiseMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
