/*
 * Styles a category chip on each check change. Only when it becomes checked does it pass that
 * category's menu list to the selection callback. Checked chips turn brown with white text, and
 * unchecked ones go back to light gray with black text.
 */
package app.menu.categories

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.syderel.sa.R
import com.syderel.sa.main.menu.model.Menu
import com.google.android.material.chip.Chip

class CategoryChipListener(
    private val chip: Chip,
    private val onGetSelected: (List<Menu>) -> Unit,
    private val categoryMenus: List<Menu>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The cast throws if this listener is attached to anything other than a Chip, and colors
        // are read from the stored chip's context.
        val button = compoundButton as Chip
        if (isChecked) {
            button.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.brown))
            button.setTextColor(ContextCompat.getColor(chip.context, R.color.white))
            onGetSelected(categoryMenus)
        } else {
            button.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.lightGray))
            button.setTextColor(ContextCompat.getColor(chip.context, R.color.black))
        }
    }
}
