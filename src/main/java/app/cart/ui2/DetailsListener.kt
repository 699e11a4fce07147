package app.cart.ui2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/** Shows the full error text of the error view in a dialog. */
class DetailsListener(private val view: ViewGroup, private val error: String) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertDialog.Builder(view.context)
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
