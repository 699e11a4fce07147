/*
 * Renders the outcome of a redemption. onCreate wires Close and Done, then decodes whichever
 * result extras are present with Gson and passes seven values to show, which writes them to fixed
 * text views. The offer and reward branches map their own field names onto the same seven views.
 * Each branch passes the code and the confirmation code only when the result's own flag allows it.
 * If both extras are present, the reward branch runs second and its values replace the offer's in
 * every view.
 */
package com.syderel.sa.main.offers.offerRedemptionResult

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.offers.redemption.CloseClickListener
import app.offers.redemption.DoneClickListener
import app.rewards.model.RewardRedeemResult
import com.google.gson.Gson
import com.syderel.sa.R
import com.syderel.sa.main.offers.model.OfferRedeemResult

/**
 * Shows the result of an offer redemption (extra OFFER_REDEMPTION_RESULT) or a reward redemption
 * (extra REWARD_REDEMPTION_RESULT), each the result's JSON. Either may be absent. Close and Done
 * finish.
 */
class RedemptionResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redemption_result)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))
        findViewById<Button>(R.id.btn_done).setOnClickListener(DoneClickListener(this))

        intent.getStringExtra("OFFER_REDEMPTION_RESULT")?.let {
            val result = Gson().fromJson(it, OfferRedeemResult::class.java)
            // The elvis operator falls back to offerMessage only when message is null, so a
            // message of "" is kept and setText then hides messageTextView. With showCode false
            // the code passed is null, so codeTextView ends up GONE.
            show(
                result.offerTitle, result.message ?: result.offerMessage, result.offerValue,
                if (result.showCode) result.offerCode?.toString() else null,
                if (result.showConfirmationCode) result.confirmationCode else null,
                result.warningMessage, result.pageNum
            )
        }
        intent.getStringExtra("REWARD_REDEMPTION_RESULT")?.let {
            val result = Gson().fromJson(it, RewardRedeemResult::class.java)
            // rewardValue is turned into a string only when it is non-null, so a missing value
            // hides valueTextView.
            show(
                result.rewardTitle, result.message ?: result.rewardMessage, result.rewardValue?.toString(),
                if (result.isShowRewardCode) result.rewardCode else null,
                if (result.isShowConfirmationCode) result.confirmationCode else null,
                result.warningMessage, result.pageNumber
            )
        }
    }

    /** Fills each text view; an empty value hides its view. */
    private fun show(
        title: String?, message: String?, value: String?, code: String?,
        confirmationCode: String?, warning: String?, pageNum: String?
    ) {
        setText(R.id.titleTextView, title)
        setText(R.id.messageTextView, message)
        setText(R.id.valueTextView, value)
        setText(R.id.codeTextView, code)
        setText(R.id.confirmationCodeTextView, confirmationCode)
        setText(R.id.warningTextView, warning)
        setText(R.id.tv_page_num, pageNum)
    }

    /**
     * Text and visibility are both set on every call, so a later show call fully overrides what an
     * earlier one left on these views.
     */
    private fun setText(id: Int, text: String?) {
        val view = findViewById<TextView>(id)
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object
}
