/*
 * Turns each OffersViewModel.UserOffersState emission into the empty-state part of the
 * OffersFragment it holds. An incomplete profile with no offers shows the no-offers message and an
 * edit-profile button. An empty list alone shows a different message and hides the button. A
 * non-empty list hides the empty panel and shows the recycler. Every view is reached through the
 * fragment, so OffersFragment.onCreateView registers it against the fragment's view lifecycle.
 */
package app.offers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.home.viewmodel.OffersViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver<T> implements Observer<T> {

    public final OffersFragment fragment;

    public EmptyStateObserver(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        OffersViewModel.UserOffersState userOffersState = (OffersViewModel.UserOffersState) t;
        OffersFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(userOffersState, "it");
        // Each flag is compared with a Boolean constant, so a null flag matches neither value: a
        // null profile flag with an empty list falls through to the next branch, and a null list
        // flag changes nothing on screen.
        if (Intrinsics.areEqual(userOffersState.userHasCompleteProfile, Boolean.FALSE) && Intrinsics.areEqual(userOffersState.userHasEmptyOffersList, Boolean.TRUE)) {
            View root = fragment.getView();
            ConstraintLayout constraintLayout = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout != null) {
                // 0 is View.VISIBLE, and 8 in the branches below is View.GONE.
                constraintLayout.setVisibility(0);
            }
            ((TextView) fragment.findCachedView(R.id.noOffers)).setText(fragment.getString(R.string.no_offers));
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setVisibility(0);
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setOnClickListener(new EditProfileClickListener(fragment));
        } else if (Intrinsics.areEqual(userOffersState.userHasEmptyOffersList, Boolean.TRUE)) {
            View root = fragment.getView();
            ConstraintLayout constraintLayout2 = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(0);
            }
            ((TextView) fragment.findCachedView(R.id.noOffers)).setText(fragment.getString(R.string.emptyOffersList));
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setVisibility(8);
        } else if (Intrinsics.areEqual(userOffersState.userHasEmptyOffersList, Boolean.FALSE)) {
            View root = fragment.getView();
            ConstraintLayout constraintLayout3 = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(8);
            }
            // This branch only makes the recycler visible; OffersStateObserver sets its adapter
            // when offers arrive.
            View root2 = fragment.getView();
            RecyclerView recyclerView = root2 != null ? (RecyclerView) root2.findViewById(R.id.offersRecycler) : null;
            if (recyclerView != null) {
                recyclerView.setVisibility(0);
            }
        }
    }
}
