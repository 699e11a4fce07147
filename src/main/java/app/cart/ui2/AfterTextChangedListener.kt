/*
 * Adapts a one-argument function to TextWatcher; only the finished text is reported, and the two
 * earlier callbacks do nothing.
 */
package app.cart.ui2

import android.text.Editable
import android.text.TextWatcher

/** Hands the text to afterTextChanged after each change. */
class AfterTextChangedListener(private val afterTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable arrives as the text "null", because Kotlin's toString on a null receiver
        // returns that.
        afterTextChanged.invoke(s.toString())
    }
}
