/*
 * Fills a selection bottom sheet when it appears. The owner's title goes into titleText, and its
 * items go into a new ListItemsAdapter whose clicks go to SelectionDialogCallback.
 */
package app.userprofile.edit

import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syderel.sa.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SpinnerSheetShowListener(private val owner: SelectionDialogFragment<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val d = di as BottomSheetDialog

        // owner.title and owner.items must both be set before the dialog is shown; if either is
        // null, this throws.
        val finalTitle = owner.title ?: throw Exception("CALL UPDATE DATA FIRST!")
        val finalItems = owner.items ?: throw Exception("CALL UPDATE DATA FIRST!")

        d.findViewById<TextView>(R.id.titleText)?.text = finalTitle
        val adapter = ListItemsAdapter(items = finalItems, SelectionDialogCallback(owner))
        d.findViewById<RecyclerView>(R.id.itemsRecyclerView)?.adapter = adapter
        d.findViewById<RecyclerView>(R.id.itemsRecyclerView)?.adapter?.notifyDataSetChanged()
    }
}
