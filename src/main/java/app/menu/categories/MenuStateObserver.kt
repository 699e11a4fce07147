/*
 * Reacts to each menu load state of the store menu fragment. Loading toggles the fragment's
 * loading state, and an error shows an error view whose retry runs RefreshMenuAction. A success
 * rebuilds the category chips, and each chip gets a CategoryChipListener whose callback hands that
 * category's menus to a MenusLoadedCallback. After rebuilding, the first chip is checked, which
 * fires its listener and loads the first category's menus without any user input.
 */
package app.menu.categories

import android.content.res.ColorStateList
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer
import app.base.Resource
import app.base.Status
import app.android.util.AuthApi.CommonUtils
import com.syderel.sa.R
import com.syderel.sa.main.menu.model.MenuResponse
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class MenuStateObserver<T>(private val fragment: StoresMenuFragment) : Observer<T> {

    override fun onChanged(menuResponseData: T) {
        // The unchecked cast assumes T is a Resource of MenuResponse, and the double-bang calls
        // throw if the value or its status is null.
        menuResponseData as Resource<MenuResponse>?
        when (menuResponseData!!.status!!) {
            Status.Loading -> {
                fragment.setLoadingState(true)
            }

            Status.Error -> {
                val error = menuResponseData.errorMessage
                fragment.setLoadingState(false)
                CommonUtils.showErrorView(
                    fragment.requireView().findViewById<LinearLayout>(R.id.menuContentContainer),
                    error,
                    { RefreshMenuAction(fragment).invoke() }
                )
            }

            Status.Success -> {
                fragment.setLoadingState(false)
                // When categories is null the chip group is left as it was; otherwise it is
                // emptied first, so a repeated success does not duplicate chips.
                menuResponseData.data?.categories?.let { categories ->
                    fragment.requireView()
                        .findViewById<ChipGroup>(R.id.categoriesChipGroup)
                        .removeAllViews()
                    for (element in categories) {
                        // These use break, not continue, so the first category missing menus or
                        // title stops the loop and later categories get no chip even if they are
                        // complete.
                        val menus = element.menus ?: break
                        val title = element.title ?: break
                        val callback = MenusLoadedCallback(fragment, menus)
                        val chip = Chip(
                            fragment.context,
                            null,
                            R.style.Widget_MaterialComponents_Chip_Choice
                        ).apply {
                            text = title
                            isCheckable = true
                            isClickable = true
                            checkedIcon = null
                            chipBackgroundColor =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightGray))
                        }
                        chip.setOnCheckedChangeListener(
                            CategoryChipListener(
                                chip,
                                { callback.invoke(it) },
                                menus
                            )
                        )
                        fragment.requireView()
                            .findViewById<ChipGroup>(R.id.categoriesChipGroup)
                            .addView(chip)
                    }
                }
                // Checking chip 0 fires its CategoryChipListener, so the first category becomes
                // selected; when categories was null, this re-checks a chip left from an earlier
                // success.
                with(fragment.requireView().findViewById<ChipGroup>(R.id.categoriesChipGroup)) {
                    if (childCount > 0)
                        try {
                            (fragment.requireView().findViewById<ChipGroup>(R.id.categoriesChipGroup)[0] as Chip).isChecked = true
                        } catch (ignore: Exception) {
                        }
                }
            }
        }
    }
}
