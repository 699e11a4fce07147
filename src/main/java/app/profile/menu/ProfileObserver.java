/*
 * Renders the user-profile screen from each Resource it is notified of, branching on the status
 * ordinal. Status 0 removes any error view and hides the content container. Status 1 hides the
 * container and hands the resource to a coroutine in the view lifecycle scope. Status 2 shows the
 * container, fills in the page number, barcode and discount button from the response, and posts
 * the wallet balance to the view model field that WalletBalanceObserver formats. Most view lookups
 * use requireView, which throws when the fragment has no view, so updates must only arrive while
 * the view exists.
 */
package app.profile.menu;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;
import app.storage.CartUtils;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.model.DiscountDetails;
import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Generic over T, yet onChanged casts each value to Resource, so it may only be registered on
 * LiveData of Resource; any other value throws ClassCastException.
 */
public final class ProfileObserver<T> implements Observer<T> {
    public final UserProfileFragment fragment;

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // The branches depend on enum positions, not named constants, so reordering the status
        // enum changes which branch runs; an ordinal above 2 changes nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            // While loading, an earlier error view leaves the parent and the content container is
            // set to GONE; the spinner follows the binding's showProgress.
            ConstraintLayout containerParent = (ConstraintLayout) this.fragment.requireView().findViewById(R.id.userProfileContainerParent);
            Intrinsics.checkNotNullExpressionValue(containerParent, "userProfileContainerParent");
            CommonUtils.removeErrorFragment(containerParent);
            ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.userProfileContainer)).setVisibility(8);
        } else if (ordinal == 1) {
            ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.userProfileContainer)).setVisibility(8);
            // The lifecycle scope is cancelled once the fragment's view is destroyed, which stops
            // this work; the lambda captures this resource, not later ones.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ProfileLayoutCoroutineKt.observeUserProfile(this.fragment, resource, c));
        } else if (ordinal == 2) {
            Log.v("ProfileUpdate", "Update User Data");
            ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.userProfileContainer)).setVisibility(0);
            // data can be null even here, and every read below guards for it: a null response
            // gives a hidden page number, a null barcode, a hidden discount button and a balance
            // of 0.
            UserProfileResponse response = (UserProfileResponse) resource.data;

            // Hide the page number when there is none
            TextView pageNumberView = (TextView) this.fragment.requireView().findViewById(R.id.tv_page_num);
            String pageNumber = response != null ? response.getPageNumber() : null;
            // Example: a page number of null or "" gives 8 (GONE), while "3" gives 0 (VISIBLE);
            // the text set next is null when the response is null.
            pageNumberView.setVisibility(pageNumber == null || pageNumber.length() == 0 ? 8 : 0);
            TextView pageNumberText = (TextView) this.fragment.requireView().findViewById(R.id.tv_page_num);
            pageNumberText.setText(response != null ? response.getPageNumber() : null);

            UserDetails userDetails = response != null ? response.getUserDetails() : null;
            String barcode = userDetails != null ? userDetails.getCode() : null;
            // getView can return null here, and then showBarcode receives a null ImageView;
            // requireContext on the following line still throws when the fragment is detached.
            View root = this.fragment.getView();
            ImageView barcodeView = root != null ? (ImageView) root.findViewById(R.id.iv_barcode) : null;
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            CartUtils.INSTANCE.showBarcode(barcode, barcodeView, context);

            DiscountDetails discount = response != null ? response.getDiscountDetails() : null;
            if (discount != null) {
                ((AppCompatTextView) this.fragment.requireView().findViewById(R.id.getMyDiscountButton)).setVisibility(0);
                TextView discountButton = (AppCompatTextView) this.fragment.requireView().findViewById(R.id.getMyDiscountButton);
                if (discountButton != null) {
                    discountButton.setOnClickListener(new DiscountClickListener(this.fragment, discount));
                }
            } else {
                ((AppCompatTextView) this.fragment.requireView().findViewById(R.id.getMyDiscountButton)).setVisibility(8);
            }

            // postValue queues the value for the main thread, so observers get it later, and if
            // several posts happen before delivery only the last one arrives; a missing balance is
            // posted as 0.0.
            MutableLiveData<Float> walletBalance = this.fragment.getViewModel().walletBalance;
            Float balance = userDetails != null ? userDetails.getWalletBalance() : null;
            walletBalance.postValue(balance != null ? balance : 0.0F);
        }
    }

    public ProfileObserver(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
