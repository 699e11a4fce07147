/*
 * Abstract binding for the user profile layout: it holds the views that bound code writes to and
 * three LiveData variables for badge, progress and user details. The constructor receives every
 * view of the layout but stores only seven of them in fields. Getters return the stored LiveData
 * as-is, while the setters are left to a subclass that registers the LiveData and schedules
 * rebinding.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.syderel.sa.main.userProfile.model.UserDetails;

public abstract class UserProfileBinding extends ViewDataBinding {

    /**
     * Null until the matching setter runs; the getter below returns it unchanged, including null.
     */
    public LiveData<UserDetails> mUserDetails;

    public LiveData<Boolean> mShowBadge;

    public LiveData<Boolean> mShowProgress;

    public final AppCompatTextView pointsBadge;

    public final AppCompatTextView tierBadge;

    public final AppCompatTextView levelText;

    public final ProgressBar progressBar;

    public final TextView pointsValue;

    public final TextView couponValue;

    public final TextView welcomeText;


    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView pointsBadge, TextView currency, TextView currency30Days, AppCompatTextView tierBadge, ImageView ivAddressesArrow, ImageView ivBarcode, ImageView ivCarsArrow, AppCompatTextView languageTextView, AppCompatTextView levelText, View line, View line1, View line2, View line3, View line4, View line5, View line6, View line7, ProgressBar progressBar, AppCompatTextView redeemPointsButton, TextView seeAllTransactions, TextView seeAllVisits, TextView tvAddresses, TextView tvCars, TextView tvEditProfile, TextView tvLanguage, TextView tvLanguageLabel, TextView tvLogout, TextView tvOrders, TextView tvPageNum, TextView tvWallet, TextView tvWalletLabel, ConstraintLayout userProfileContainer, ConstraintLayout userProfileContainerParent, TextView welcomeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsBadge = pointsBadge;
        this.tierBadge = tierBadge;
        this.levelText = levelText;
        this.progressBar = progressBar;
        // The field named pointsValue holds the view passed as seeAllTransactions, and couponValue
        // holds the one passed as seeAllVisits, so text bound to these fields lands in those
        // views.
        this.pointsValue = seeAllTransactions;
        this.couponValue = seeAllVisits;
        this.welcomeText = welcomeText;
    }

    public LiveData<Boolean> getShowBadge() {
        return mShowBadge;
    }

    public LiveData<Boolean> getShowProgress() {
        return mShowProgress;
    }

    public LiveData<UserDetails> getUserDetails() {
        return mUserDetails;
    }

    public abstract void setShowBadge(LiveData<Boolean> showBadge);
    public abstract void setShowProgress(LiveData<Boolean> showProgress);
    public abstract void setUserDetails(LiveData<UserDetails> userDetails);

}
