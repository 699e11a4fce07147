/*
 * Turns a tap on a search suggestion into a menu search, using the term at the tapped position in
 * the suggestion adapter's items.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.AdapterView;

import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
  public final MenuActivity activity;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    MenuActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    // Take the suggestion at the clicked position
    String selectedTerm = activity.getSuggestionAdapter().items.get(position);
    // A null entry throws here instead of reaching the search. The position indexes the adapter's
    // current items, so those must match what is on screen.
    Intrinsics.checkNotNull(selectedTerm);

    // Refresh menu
    activity.applySearchQuery(selectedTerm);
  }

  public MenuItemClickListener(MenuActivity activity) { this.activity = activity; }
}
