package app.home.view;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

import i.n.b.m_2;

/**
 * Opens MerchandiseMenuActivity from the fragment, with fragment.o() as the context. No extras are
 * passed.
 */
public final class MerchandiseMenuClickListener implements View.OnClickListener {

    public final HomeFragment fragment;


    @Override
    public final void onClick(View it) {
        m_2 fragment = this.fragment;

        fragment.D0(new Intent(fragment.o(), MerchandiseMenuActivity.class));
    }

    public MerchandiseMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
