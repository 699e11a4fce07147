/*
 * Opens the main screen's menu tab and checks the category chips, the section titles and price
 * ranges for the selected category, the product dialog, and the switch to another category. texts
 * reads the labels of a container's children in order, so whole lists are compared at once.
 */
package com.syderel.sa.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syderel.sa.R;
import com.syderel.sa.stores.TabTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The general menu tab. */
public class MenuTabTest extends TabTest {

    /**
     * With View.NO_ID each child is itself the TextView, as chips are; otherwise the label is
     * looked up by id inside each child, and a child without it fails with a NullPointerException.
     */
    private static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            texts.add(((TextView) (id == View.NO_ID ? child : child.findViewById(id))).getText().toString());
        }
        return texts;
    }

    @Test
    public void menuTabShowsCategoriesSectionsAndTheProductDialog() {
        Activity main = openTab(R.id.menuMenu);
        ChipGroup chips = main.findViewById(R.id.categoriesChipGroup);
        ViewGroup sections = main.findViewById(R.id.menuProductsContainer);
        // The sections arrive after a load, so the test waits for the first one before reading
        // chips or titles.
        waitUntil("the menu", () -> sections.getChildCount() > 0);

        assertEquals(Arrays.asList("Hot Drinks", "Cold Drinks", "Bakery"), texts(chips, View.NO_ID));
        // The first category, Hot Drinks, is checked without a tap, and its sections are the ones
        // listed next.
        assertTrue(((Chip) chips.getChildAt(0)).isChecked());
        assertEquals(Arrays.asList("Espresso", "Brewed"), texts(sections, R.id.menuTitleTextView));
        String text = screenText(main);
        assertTrue(text, text.contains("Latte\n13.00 - 16.00 SAR\nCappuccino\n12.00 - 15.00 SAR\n"));

        RecyclerView products = sections.getChildAt(0).findViewById(R.id.productsRecyclerView);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Latte", ((TextView) dialog.findViewById(R.id.productTitleTextView)).getText().toString());
        assertEquals("Espresso with steamed milk.", ((TextView) dialog.findViewById(R.id.productDescriptionTextView)).getText().toString());
        assertEquals("13.00 - 16.00 SAR", ((TextView) dialog.findViewById(R.id.productPriceRang)).getText().toString());
        dialog.dismiss();

        // Tapping the second chip replaces the sections with those of Cold Drinks.
        chips.getChildAt(1).performClick();
        idle();
        assertTrue(((Chip) chips.getChildAt(1)).isChecked());
        assertEquals(Arrays.asList("Iced"), texts(sections, R.id.menuTitleTextView));
    }
}
