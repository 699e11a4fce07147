/*
 * Styles an order-screen category chip as checked or unchecked, and on each check it reports a
 * category id to the selection callback.
 */
package app.menu.order.chips

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.syderel.sa.R
import com.google.android.material.chip.Chip
import app.menu.model.MenuCategory
import android.widget.CompoundButton

class ChipCheckListener(
    private val chip: Chip,
    private val category2: MenuCategory?,
    private val onGetSelected: (Int) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val button = compoundButton as Chip
        if (isChecked) {
            button.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.brown))
            button.setTextColor(ContextCompat.getColor(chip.context, R.color.white))
            // With no category the callback receives 1. With a category, its id is passed, and a
            // null id throws from the double-bang. Unchecking only restores the light gray
            // background and black text and never calls the callback.
            if (category2 != null) {
                onGetSelected(category2.id!!)
            } else {
                onGetSelected(1)
            }
        } else {
            button.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.lightGray))
            button.setTextColor(ContextCompat.getColor(chip.context, R.color.black))
        }
    }
}
