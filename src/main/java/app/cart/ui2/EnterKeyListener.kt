package app.cart.ui2

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/** On the Enter key, hands the field's text to action and consumes the key. */
class EnterKeyListener(private val action: (String) -> Unit, private val editText: EditText) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        action.invoke(editText.text.toString())
        return true
    }
}
