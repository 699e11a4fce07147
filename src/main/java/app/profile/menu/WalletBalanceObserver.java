/*
 * Writes the view model's current wallet balance into the wallet TextView, formatted with the
 * price_currency string, each time it is notified, and logs the value first.
 */
package app.profile.menu;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.syderel.sa.R;

public final class WalletBalanceObserver<T> implements Observer<T> {
    public final UserProfileFragment fragment;

    @Override
    public final void onChanged(T t) {
        StringBuilder builder = new StringBuilder("Update Wallet Balance: ");
        Log.v("ProfileUpdate", builder.append(this.fragment.getViewModel().walletBalance.getValue()).toString());
        TextView walletView = (TextView) this.fragment.requireView().findViewById(R.id.tv_wallet);
        Object[] formatArgs = {this.fragment.getViewModel().walletBalance.getValue()};
        walletView.setText(this.fragment.getResources().getString(R.string.price_currency, formatArgs));
    }

    public WalletBalanceObserver(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
