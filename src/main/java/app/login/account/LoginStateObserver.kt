/*
 * Drives the login fragment's UI from each login Resource update: Loading turns loading on,
 * Success turns it off and moves the host activity to its "verify" step, and Error turns it off,
 * re-shows the form and shows the message.
 */
package app.login.account

import android.view.View
import android.widget.LinearLayout
import app.base.Resource
import app.base.Status
import com.syderel.sa.R
import com.syderel.sa.login.view.UserAccountActivity

/**
 * Reagisce allo stato del login:
 * - LOADING → mostra il caricamento
 * - SUCCESS → avvia la fase di verifica
 * - ERROR   → ripristina il form di login e mostra l'errore
 */
class LoginStateObserver(private val fragment: LoginFragment) : (Resource<Unit?>?) -> Unit {
    override fun invoke(resource: Resource<Unit?>?) {
        // Updates arriving while the fragment is not resumed are dropped entirely.
        if (!fragment.isResumed) return
        val uaActivity = fragment.activity as UserAccountActivity
        // A null resource throws here.
        when (resource!!.status) {
            Status.Loading -> {
                fragment.setLoading(true)
            }

            Status.Success -> {
                fragment.setLoading(false)
                uaActivity.showStep("verify")
            }

            Status.Error -> {
                fragment.setLoading(false)
                val formContainer: LinearLayout? = fragment.view
                    ?.findViewById(R.id.loginFormContainer)
                // With no view or container, only the error message is shown.
                if (formContainer != null) {
                    formContainer.setVisibility(View.VISIBLE)
                }
                fragment.showError(resource.errorMessage)
            }

            else -> {}
        }
    }
}
