/*
 * A profile menu screen inflates a data-bound layout, gives each menu row its own listener object,
 * and builds a language picker and a logout confirmation dialog when the view is created. Bound
 * values come from the activity-scoped view model's profileResult through mapper objects. The
 * profile is refreshed on creation, whenever the application's loadingState turns true, and after
 * certain activity results. changeLanguage compares the chosen code with the stored or system
 * language and acts only on a change; it needs languageDialog, which is set in onCreateView.
 */
package app.profile.menu

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations
import app.home.viewmodel.OffersViewModel
import app.profile.databinding.UserProfileBinding
import app.storage.LocaleStoreSaver
import app.storage.StoredLocaleLoader
import com.syderel.sa.SydeRelApplication
import com.syderel.sa.R
import app.messaging.FcmTokenManager
import kotlinx.coroutines.runBlocking
import java.util.Locale
import kotlin.jvm.internal.Ref

class UserProfileFragment : Fragment() {
    /**
     * Both dialogs are assigned in onCreateView, so touching either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logoutDialog: AlertDialog
    lateinit var languageDialog: Dialog
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    val viewModel: OffersViewModel by activityViewModels()

    fun changeLanguage(lang: String) {
        if (context != null) {
            // API 24 and later read the first entry of the locale list; older versions read the
            // single locale field.
            val currentLocale =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    requireContext().applicationContext.resources.configuration.locales.get(
                        0
                    )
                } else {
                    requireContext().applicationContext.resources.configuration.locale
                }
            var previousLang = ""
            // The loader is invoked with an ObjectRef and its element is read back as the stored
            // language; runBlocking holds the calling thread until the load returns.
            runBlocking { previousLang = Ref.ObjectRef<String>().also { StoredLocaleLoader(it, requireContext().applicationContext)() }.element }
            // A stored language takes precedence over the system locale
            val locale = if (previousLang.isNotEmpty()) Locale(previousLang) else currentLocale
            // Example: stored "en" and lang "en" means nothing is saved and no restart happens,
            // though the dialog is still dismissed.
            if (locale.language != lang) {
                runBlocking {
                    LocaleStoreSaver(
                        requireContext(),
                        lang
                    )()
                }
                FcmTokenManager.getInstance().updateLanguage(lang)
                SydeRelApplication.restartApp()
            }
        }
        // Reached on every path, including a null context or an unchanged language.
        languageDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: UserProfileBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_user_profile,
                container,
                false
            )
        val v = binding.root
        v.findViewById<TextView>(R.id.tv_language_label).setOnClickListener(LanguageDialogOpenListener(this))
        v.findViewById<TextView>(R.id.tv_language).setOnClickListener(LanguageDialogClickListener(this))
        v.findViewById<TextView>(R.id.tv_logout).setOnClickListener(LogoutDialogClickListener(this))
        v.findViewById<TextView>(R.id.tv_edit_profile).setOnClickListener(EditProfileClickListener(this))
        v.findViewById<AppCompatTextView>(R.id.redeemPointsButton).setOnClickListener(RewardsClickListener(this))
        v.findViewById<TextView>(R.id.tv_orders).setOnClickListener(OrdersClickListener(this))
        v.findViewById<TextView>(R.id.tv_addresses).setOnClickListener(AddressesClickListener(this))
        v.findViewById<TextView>(R.id.tv_cars).setOnClickListener(CarsClickListener(this))
        v.findViewById<AppCompatTextView>(R.id.addPromoCode).setOnClickListener(PromoCodeClickListener(this))
        // The item order here defines the index that LanguageChoiceListener receives when an entry
        // is tapped.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.select_a_language)
        builder.setItems(arrayOf("العربية","English"), LanguageChoiceListener(this))
        languageDialog = builder.create()
        languageDialog.setOnShowListener(DialogShowListener.INSTANCE)
        logoutDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(R.string.logout_confirmation)
                .setIcon(R.drawable.ic_logout)
                .setPositiveButton(R.string.yes, LogoutConfirmListener(this))
                .setNegativeButton(R.string.no, LogoutCancelListener(this))
                .create()

        binding.showBadge = Transformations.map(viewModel.profileResult, ProfileDetailsMapper.INSTANCE)
        binding.userDetails = Transformations.map(viewModel.profileResult, UserDetailsMapper.INSTANCE)
        binding.showProgress =
                Transformations.map(viewModel.profileResult, StatusToBooleanMapper.INSTANCE)
        // Without a lifecycle owner the mapped LiveData fields would not push updates into the
        // bound views.
        binding.lifecycleOwner = this
        viewModel.profileResult.observe(viewLifecycleOwner, ProfileObserver(this))

        viewModel.walletBalance.observe(viewLifecycleOwner, WalletBalanceObserver(this))
        viewModel.refreshProfile()

        // Resetting the flag to false right after refreshing means each true value triggers
        // exactly one refresh.
        SydeRelApplication.loadingState.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.refreshProfile()
                SydeRelApplication.loadingState.value = false
            }
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The resultCode branch runs only when data is non-null. The requestCode check below is a
        // separate statement and runs even when data is null.
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null)
            if (resultCode == 14310) {
                viewModel.refreshProfile()
                viewModel.refreshOffers()
            }
                if (requestCode == 2410) {
                viewModel.refreshProfile()
            }
    }
}
