/*
 * Filters the country list on every edit of a search field and puts the result into the
 * RecyclerView's ListItemsAdapter. The emptyList view shows when nothing matches. Nothing happens
 * while the activity's countries list is null.
 */
package app.userProfile.picker.country

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.edit.ListItemsAdapter
import com.syderel.sa.R
import com.syderel.sa.main.userProfile.editUserProfile.countryList.CountrySelectionActivity
import com.syderel.sa.main.userProfile.model.Country

class CountrySearchWatcher(
    private val activity: CountrySelectionActivity,
    private val recyclerView: RecyclerView
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val countries = activity.countries
        if (countries != null) {
            val countryList = countries
            val countriesInitialList = countries
            // Matching is a case-insensitive substring test on each country's toString(), so "an"
            // and "AN" keep the same entries. An empty query restores the full list.
            val filteredModelList =
                if (editable.toString().isNotEmpty()) {
                    countryList.filter { it.toString().lowercase().contains(editable.toString().lowercase()) }
                } else {
                    countriesInitialList
                }
            (recyclerView.adapter as ListItemsAdapter<Country>).items =
                filteredModelList
            (recyclerView.adapter as ListItemsAdapter<Country>).notifyDataSetChanged()
            // A query that matches no country shows emptyList; any match hides it.
            activity.findViewById<TextView>(R.id.emptyList).visibility =
                if (filteredModelList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
