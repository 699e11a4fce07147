package app.offers.ui;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import i.n.b.m_2;

import k.q.c.j_2;

public final class EditProfileClickListener implements View.OnClickListener {

    public final OffersFragment fragment;

    public EditProfileClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        m_2 fragment = this.fragment;
        int defaultIndex = OffersFragment.DEFAULT_INDEX;
        j_2.f(fragment, "this$0");
        // Request code 44 is matched in OffersFragment.N, which refreshes offers and profile when
        // a result intent comes back.
        fragment.E0(new Intent(fragment.l(), EditUserProfileActivity.class), 44, null);
    }
}
