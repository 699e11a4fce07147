package app.cart.ui2

import android.view.KeyEvent
import android.widget.TextView

/**
 * Runs the action when the keyboard's action key is pressed in the field.
 */
class EditorActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        action()
        return true
    }
}
