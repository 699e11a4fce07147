/*
 * Shows a details dialog for one reward when clicked. The title view in the dialog layout is
 * hidden, the reward's offer image is loaded into the image view through CommonUtils.loadImage,
 * and the offer title is put in the description view before the dialog is shown.
 */
package app.rewards.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.syderel.sa.R;

import app.android.util.AuthApi.CommonUtils;
import app.rewards.model.Reward;

// Click Listeners
public final class RewardDetailsDialogClickListener implements View.OnClickListener {
    public final View dialogView;
    public final Reward reward;
    public final AlertDialog dialog;

    public RewardDetailsDialogClickListener(View dialogView, Reward reward, AlertDialog dialog) {
        this.dialogView = dialogView;
        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        ((TextView) dialogView.findViewById(R.id.productTitleTextView)).setVisibility(View.GONE);
        AppCompatImageView productImageView = (AppCompatImageView) dialogView.findViewById(R.id.productImageView);
        CommonUtils.loadImage(productImageView, reward.getOfferImage());
        ((TextView) dialogView.findViewById(R.id.productDescriptionTextView)).setText(reward.getOfferTitle());
        // Show comes last so the dialog appears with its content already filled in.
        dialog.show();
    }
}
