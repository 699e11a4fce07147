/*
 * Shows one store's menu, passed as a JSON "STORE" extra, and filters it by search text and by
 * category chip. onCreate parses the store, hands it to StoreSelectionViewModel, and wires the
 * toolbar, search bar and checkout button to listener classes that receive this activity and call
 * back into its public members. The storesData and pendingCount LiveData reach the screen through
 * observers. allCategories holds the loaded menu and filteredCategories is the list the
 * RecyclerView shows. updateMenuList rebuilds filteredCategories from allCategories using
 * searchQuery and selectedCategoryId, and maps chipItems indexes to ChipGroup child positions.
 */
package com.syderel.sa.main.orderNow.menu.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.menu.model.MenuCategory
import app.menu.model.CategoryNode
import app.menu.model.ProductNode
import app.menu.order.chips.BackPressClickListener
import app.menu.order.chips.CheckoutClickListener
import app.menu.order.chips.CheckoutVisibilityObserver
import app.menu.order.chips.ChipCheckListener
import app.menu.order.chips.MenuItemClickListener
import app.menu.order.chips.MenuStateObserver
import app.menu.order.chips.SearchClickListener
import app.menu.order.chips.SearchDebounceWatcher
import app.menu.order.chips.SearchEditorActionListener
import app.menu.order.chips.SearchFilterCallback
import app.store.viewmodel.StoreSelectionViewModel
import com.syderel.sa.R
import com.syderel.sa.main.stores.model.Store
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import app.search.ui.list.adapter.SuggestionAdapter
import java.util.Locale

class MenuActivity : BaseActivity() {

    val menuViewModel: StoreSelectionViewModel by viewModels()

    /**
     * updateMenuList only reads this list and builds copies, so each new search starts again from
     * the whole menu.
     */
    @JvmField val allCategories = ArrayList<CategoryNode>()
    /**
     * updateMenuList clears and refills this same instance instead of reassigning it, so an
     * adapter holding this list sees the new contents after notifyDataSetChanged.
     */
    @JvmField var filteredCategories = ArrayList<CategoryNode>()

    lateinit var suggestionAdapter: SuggestionAdapter<String>  // search recommendation items adapter.
    @JvmField val recentSearches = ArrayList<String>()

    @JvmField var menuLoaded = false                  // flag = true if menu loaded
    /**
     * Indexes here are used as ChipGroup child positions by updateMenuList, so the order must
     * match the chips added to the group.
     */
    @JvmField var chipItems = ArrayList<MenuCategory>()   // store categories
    var searchQuery = ""                    // the text enter by user in search bar
    /**
     * Compared with each node's category.categoryId when filtering; any value other than -1 limits
     * the list to that category.
     */
    var selectedCategoryId = -1             // store id of selected category (-1 == None)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_menu)

        val currentStore = parseStoreExtra(intent)
        // A missing store or a store without a name hides both the store-name row and its divider.
        if (currentStore?.name == null) {
            findViewById<TextView>(R.id.tv_store_name).visibility = View.GONE
            findViewById<View>(R.id.divider_1).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_store_name).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_store_name).text = currentStore.name
        }
        // The activity requires the STORE extra: without it currentStore is null and the !! throws
        // here, even though the branch above tolerates null.
        menuViewModel.selectStore(currentStore!!)
        // Assigned before setAdapter below and before any listener can reach it, because the field
        // is lateinit.
        suggestionAdapter = SuggestionAdapter(this, R.layout.search_suggestion_item_layout)

        // The toolbar and back button are looked up null-safely, so a layout without them simply
        // gets no back listener.
        findViewById<View?>(R.id.toolbar_view)?.findViewById<ImageView?>(R.id.iv_back)?.setOnClickListener(BackPressClickListener(this))
        findViewById<AppCompatTextView>(R.id.tv_checkout).setOnClickListener(CheckoutClickListener(this))
        findViewById<AutoCompleteTextView>(R.id.search_bar).setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(SearchClickListener(this))

        findViewById<AutoCompleteTextView>(R.id.search_bar).setAdapter(suggestionAdapter)
        val dm = findViewById<AutoCompleteTextView>(R.id.search_bar).context.resources.displayMetrics
        // The suggestion dropdown spans the full screen width in pixels.
        findViewById<AutoCompleteTextView>(R.id.search_bar).dropDownWidth = dm.widthPixels

        // Text changes reach SearchFilterCallback through this Handler via the watcher registered
        // next, which is built with the same 100 and a 500L delay.
        val deboundHandler = Handler(SearchFilterCallback(100, findViewById<AutoCompleteTextView>(R.id.search_bar), this))
        findViewById<AutoCompleteTextView>(R.id.search_bar).addTextChangedListener(SearchDebounceWatcher(deboundHandler, 100, 500L))
        findViewById<AutoCompleteTextView>(R.id.search_bar).onItemClickListener = MenuItemClickListener(this)
        // The observers are registered last, after every view and the adapter are set up, and they
        // follow this activity's lifecycle.
        menuViewModel.storesData.observe(this, MenuStateObserver(this))
        menuViewModel.pendingCount.observe(this, CheckoutVisibilityObserver(this))
    }

    companion object {
        /**
         * Builds a checkable choice chip labelled with the category name, else fallbackLabel, else
         * an empty string, with no checked icon and a lightGray background; ChipCheckListener
         * receives the chip, its category and onClick.
         */
        @JvmStatic fun createCategoryChip(
            activity: MenuActivity,
            category: MenuCategory? = null,
            fallbackLabel: String? = null,
            onClick: (Int) -> Unit
        ): Chip {
            return Chip(activity, null, R.style.Widget_MaterialComponents_Chip_Choice).apply {
                text = if (category != null) category.categoryName ?: "" else fallbackLabel ?: ""
                isCheckable = true
                isClickable = true
                checkedIcon = null
                chipBackgroundColor =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightGray))
                setOnCheckedChangeListener(ChipCheckListener(this, category, onClick))
            }
        }

        /**
         * Parses the Store object from the given intent.
         *
         * @param intent The intent from which to parse the Store object.
         * @return The parsed Store object, or null if the intent has no store extra.
         */
        fun parseStoreExtra(intent: Intent): Store? {
            return if (intent.hasExtra("STORE")) {
                // Gson returns null for a null JSON string, so the result can be null even when
                // the extra key exists.
                Gson().fromJson(intent.getStringExtra("STORE"), Store::class.java)
            } else {
                null
            }
        }
    }

    /**
     * Setting isChecked fires the chip's ChipCheckListener, the same path a user tap takes; a
     * position past the end or a child that is not a Chip is swallowed.
     */
    fun selectCategoryChip(position: Int) {
        if (findViewById<ChipGroup>(R.id.categoriesChipGroup).childCount > 0) {
            try {
                (findViewById<ChipGroup>(R.id.categoriesChipGroup)[position] as Chip).isChecked =
                    true
            } catch (e: Exception) {
                // Ignore if there is no chip at this position.
            }
        }
    }

    /**
     * Ending the load shows the search bar again but leaves tv_checkout untouched; its visibility
     * is set elsewhere.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            findViewById<ProgressBar>(R.id.loadingMenuProgressBar).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_checkout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.search_container).visibility = View.GONE
        } else {
            findViewById<ProgressBar>(R.id.loadingMenuProgressBar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.search_container).visibility = View.VISIBLE
        }
    }

    /**
     * Hides the keyboard and drops focus before filtering; passing false lets updateMenuList check
     * the chip of the first matching category.
     */
    fun applySearchQuery(query: String) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<AutoCompleteTextView>(R.id.search_bar).windowToken, 0)
        findViewById<AutoCompleteTextView>(R.id.search_bar).clearFocus()
        // Set before the call because updateMenuList reads the field, not a parameter.
        searchQuery = query
        updateMenuList(false)
    }

    /**
     * Filters the menu list based on the current search query and selected category.
     *
     * @param onDataLoaded When false and a search query is set, the chip of the first matching category is selected.
     */
    fun updateMenuList(onDataLoaded: Boolean) {
        // Example: query "lat" over Coffee{Latte, Mocha} and Tea{Chai} yields only Coffee{Latte};
        // matching ignores case under the default locale.
        val tempList = ArrayList<CategoryNode>()
        allCategories.forEach {
            val productItems = ArrayList<ProductNode>()
            // With a non-empty query, a product whose title is null throws at the !!; an empty
            // query keeps every product without reading titles.
            it.children.forEach { productItem ->
                if (TextUtils.isEmpty(searchQuery) || productItem.product.title!!.lowercase(Locale.getDefault())
                        .contains(searchQuery.lowercase(Locale.getDefault()))) {
                    productItems.add(productItem)
                }
            }
            // Categories left with no matching products are dropped, even when the query is empty.
            if (productItems.isNotEmpty()) {
                // A copy holds the matches, so the loaded menu stays whole for the next search.
                tempList.add(CategoryNode(it.category, it.parentCategory).apply { children = productItems })
            }
        }

        // holds position of category that match selected search query
        if (!onDataLoaded && !TextUtils.isEmpty(searchQuery)) {
            // store the matched category with search query
            if (tempList.isNotEmpty()) {
                // The first match's parentCategory id becomes the filter, e.g. Coffee with parent
                // id 7 sets selectedCategoryId to 7.
                selectedCategoryId = tempList[0].parentCategory.id!!

                // If no chip has that id, indexOfFirst returns -1 and no chip is checked, but
                // selectedCategoryId keeps the new value.
                chipItems.indexOfFirst { it.id == selectedCategoryId }.takeIf { position -> position != -1 }?.let { position ->
                    // select chip category that contain matching products
                    selectCategoryChip(position)
                }
            }
        }

        // This check uses category.categoryId, while the search step above set the value from
        // parentCategory.id; with 7, only nodes whose categoryId is 7 remain.
        if (selectedCategoryId != -1) {
            // if category selected
            tempList.retainAll { item -> item.category.categoryId == selectedCategoryId }
        }

        // Cleared here: checking a chip above has already filled the list through its listener.
        filteredCategories.clear()
        filteredCategories.addAll(tempList)
        // The whole list is redrawn because the contents may change arbitrarily.
        findViewById<RecyclerView>(R.id.rv_store_menu).adapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rv_store_menu).smoothScrollToPosition(0)
        // scrollToPosition stops any running scroll, including the smooth scroll just started, and
        // jumps straight to the top.
        findViewById<RecyclerView>(R.id.rv_store_menu).scrollToPosition(0)
        // An empty result, such as a search that matches nothing in the selected category, shows
        // the no-products view and hides the list.
        findViewById<LinearLayout>(R.id.noMenuProductsContainer).visibility =
            if (tempList.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_store_menu).visibility =
            if (tempList.isEmpty()) View.GONE else View.VISIBLE
    }

}
