package app.offers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.home.viewmodel.OffersViewModel;

import i.q.d0;

import k.q.c.j_2;

/**
 * Shows the empty state from UserOffersState.
 */
public final class EmptyStateObserver<T> implements d0<T> {

    public final OffersFragment fragment;

    public EmptyStateObserver(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(T t) {
        OffersViewModel.UserOffersState userOffersState = (OffersViewModel.UserOffersState) t;
        OffersFragment fragment = this.fragment;
        j_2.e(userOffersState, "it");
        int defaultIndex = OffersFragment.DEFAULT_INDEX;
        // The checks run in this order: incomplete profile with an empty list, then an empty list
        // only, then a non-empty list. Any other combination, including null flags, changes no
        // views.
        if (j_2.a(userOffersState.userHasCompleteProfile, Boolean.FALSE) && j_2.a(userOffersState.userHasEmptyOffersList, Boolean.TRUE)) {
            View root = fragment.J;
            ConstraintLayout constraintLayout = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(0);
            }
            ((TextView) fragment.findCachedView(R.id.noOffers)).setText(fragment.G(R.string.no_offers));
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setVisibility(0);
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setOnClickListener(new EditProfileClickListener(fragment));
        } else if (j_2.a(userOffersState.userHasEmptyOffersList, Boolean.TRUE)) {
            View root = fragment.J;
            ConstraintLayout constraintLayout2 = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(0);
            }
            ((TextView) fragment.findCachedView(R.id.noOffers)).setText(fragment.G(R.string.emptyOffersList));
            ((TextView) fragment.findCachedView(R.id.editYourProfileButton)).setVisibility(8);
        } else if (j_2.a(userOffersState.userHasEmptyOffersList, Boolean.FALSE)) {
            View root = fragment.J;
            ConstraintLayout constraintLayout3 = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(8);
            }
            // The list is made visible here even when no adapter has been set yet.
            View root2 = fragment.J;
            RecyclerView recyclerView = root2 != null ? (RecyclerView) root2.findViewById(R.id.offersRecycler) : null;
            if (recyclerView != null) {
                recyclerView.setVisibility(0);
            }
        }
    }
}
