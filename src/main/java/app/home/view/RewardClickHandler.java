/*
 * One-argument Kotlin callback that opens the rewards screen with the tapped reward attached.
 */
package app.home.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.rewards.model.Reward;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardClickHandler extends Lambda<Unit> implements Function1<Reward, Unit> {
    public final HomeFragment fragment;

    /**
     * The reward travels as a Gson JSON string under the HIGHLIGHT_REWARD extra, so the receiving
     * screen must parse it back into the same model. requireActivity throws if the fragment is
     * detached.
     */
    @Override
    public Unit invoke(Reward it) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, RewardsActivity.class);
        intent.putExtra("HIGHLIGHT_REWARD", new Gson().toJson(it));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public RewardClickHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
