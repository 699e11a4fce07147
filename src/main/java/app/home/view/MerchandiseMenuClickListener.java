package app.home.view;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

import androidx.fragment.app.Fragment;

/**
 * Opens MerchandiseMenuActivity from the fragment, with fragment.getContext() as the context. No extras are
 * passed.
 */
public final class MerchandiseMenuClickListener implements View.OnClickListener {

    public final HomeFragment fragment;


    @Override
    public final void onClick(View it) {
        Fragment fragment = this.fragment;

        fragment.startActivity(new Intent(fragment.getContext(), MerchandiseMenuActivity.class));
    }

    public MerchandiseMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
