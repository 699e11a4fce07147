/*
 * Handles the promo code button. Empty input shows a required-code toast. Otherwise the keyboard
 * is hidden and the code is sent through the promo code cache of the profile repository.
 */
package app.userprofile.promo

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.home.viewmodel.OffersViewModel
import com.syderel.sa.R
import com.syderel.sa.main.userProfile.PromoCodeActivity
import java.util.HashMap

class PromoCodeClickListener(private val activity: PromoCodeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val promocode: String =
            activity.findViewById<EditText>(R.id.promoCodeEditText).text.toString()
        // Only an empty string is rejected, so input made of whitespace alone passes and is sent.
        if (TextUtils.isEmpty(promocode)) {
            activity.showToast(activity.getString(R.string.str_promo_code_required))
        } else {
            // Hide the keyboard before sending the code
            val promoCodeEditText = activity.findViewById<EditText>(R.id.promoCodeEditText)
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(promoCodeEditText.windowToken, 0)
            // This throws ClassCastException if the activity's view model value is not an
            // OffersViewModel.
            val promoCodeRepository = (activity.viewModel.value as OffersViewModel).userProfileRepository
            val params = HashMap<String, String>()
            params["promo_code"] = promocode
            // setCall comes before load, and each click replaces the cached call with one that
            // carries the current code.
            promoCodeRepository.promoCodeCache.setCall(
                promoCodeRepository.apiService.activatePromoCode(params)
            )
            promoCodeRepository.promoCodeCache.load()
        }
    }
}
