/*
 * Runs a menu search with the current text of the activity's search bar when clicked.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
  public final MenuActivity activity;

  @Override
  public final void onClick(View view) {
    MenuActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Apply search term
    String query = ((AutoCompleteTextView)
            activity.findViewById(R.id.search_bar)).getText().toString();
    // An empty bar still starts a search, with an empty string as the query.
    activity.applySearchQuery(query);
  }

  public SearchClickListener(MenuActivity activity) { this.activity = activity; }
}
