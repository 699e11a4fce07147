/*
 * Spinner adapter over a list of strings whose drop-down rows are colored by position, with
 * colorSpinnerHeader for position 0 and colorSpinnerItem for the rest.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syderel.sa.R

// The first item is a header and cannot be selected
class HeaderSpinnerAdapter(context: Context, resource: Int, objects: List<String>) :
        ArrayAdapter<String>(context, resource, objects) {
    override fun isEnabled(position: Int): Boolean { return position != 0 }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows may carry either color, so both branches set it every time; the cast
        // requires the layout's root to be a TextView.
        return super.getDropDownView(position, convertView, parent).also { view ->
            (view as TextView).setTextColor(ContextCompat.getColor(view.context, if (position == 0)
                R.color.colorSpinnerHeader else R.color.colorSpinnerItem)) }
    }
}
