/*
 * A generic RecyclerView adapter that shows each item's toString() in an item_spinner_row and
 * passes the clicked item to onItemClicked. items is a var so callers can replace the list, as
 * CountrySearchWatcher does, and then call notifyDataSetChanged.
 */
package app.userprofile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syderel.sa.R

class ListItemsAdapter<T>(var items: List<T>, private val onItemClicked: (model: T) -> Unit) :
    RecyclerView.Adapter<SelectionViewHolder>() {
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = items[position].toString()
        try {
            holder.itemView.findViewById<TextView>(R.id.itemText).text = item
        } catch (e: Exception) {

        }
        // The listener is set on every bind because holders are reused, so a click reports the
        // item bound at that moment.
        holder.itemView.setOnClickListener(ItemClickListener(onItemClicked, items[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_row, parent, false)
        return SelectionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
