/*
 * Observes the order-now Resource and drives HomeFragment's order-now loader and navigation.
 * Ordinal 0 sets the loader, 1 clears it and shows the error message as a long Toast. Ordinal 2
 * clears it and, when the data is the Integer 0, shows fragment.orderDialog; any other value, null
 * included, starts SelectOrderTypeActivity.
 */
package app.home.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

import app.base.Resource;

import androidx.lifecycle.Observer;

public final class HomeStateObserver<T> implements Observer<T> {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(T result) {
        Resource resource = (Resource) result;
        int i = resource.status.ordinal();
        boolean showDialog = false;
        if (i == 0) {
            HomeFragment.setOrderNowLoading(this.fragment, true);
        } else if (i == 1) {
            HomeFragment.setOrderNowLoading(this.fragment, false);

            Toast.makeText(this.fragment.getContext(), resource.errorMessage, Toast.LENGTH_LONG).show();

        } else if (i == 2) {
            HomeFragment.setOrderNowLoading(this.fragment, false);
            Integer num = (Integer) resource.data;
            // Example: data 0 shows the dialog, while data 1 or null opens the order type screen.
            if (num != null && num.intValue() == 0) {
                showDialog = true;
            }
            if (!showDialog) {

                this.fragment.startActivity(new Intent(this.fragment.getContext(), SelectOrderTypeActivity.class));

            } else {
                AlertDialog dialog = this.fragment.orderDialog;
                dialog.show();
            }
        }
    }

    public HomeStateObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
