/*
 * Handler callback that refreshes search suggestions. For a message whose what matches the
 * configured code, it keeps the activity's recent searches that contain the search bar text. The
 * match ignores case, using the default locale. The result then replaces the suggestion adapter's
 * items. Other messages leave the suggestions unchanged.
 */
package app.menu.order.chips;

import android.os.Handler;
import android.os.Message;
import android.widget.AutoCompleteTextView;

import app.search.ui.list.adapter.SuggestionAdapter;

import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchFilterCallback implements Handler.Callback {
  public final int what;
  public final AutoCompleteTextView searchBar;
  public final MenuActivity activity;

  @Override
  public final boolean handleMessage(Message message) {
    int what = this.what;
    AutoCompleteTextView view = this.searchBar;
    MenuActivity activity = this.activity;
    Iterable auxList;

    Intrinsics.checkNotNullParameter(view, "$view");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(message, "msg");

    // Only the configured code is handled. The method always returns false, so the Handler still
    // passes the message on to its own handleMessage.
    if (message.what == what) {
      // Current query
      String searchTerm = view.getText().toString();
      auxList = activity.recentSearches;
      // Filter results
      ArrayList output = new ArrayList();
      boolean temp = false;

      for (Object element : auxList) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");

        // Both strings are lowercased with the same locale, so "Pizza" matches the query "zz". An
        // empty query matches every recent search.
        temp = StringsKt.contains(((String) element).toLowerCase(locale)
            , searchTerm.toLowerCase(locale), false);
        if (temp) {
          output.add(element);
        }
      }
      // Refresh suggestions
      SuggestionAdapter searchAdapter = activity.getSuggestionAdapter();
      // Items are cleared and refilled in place, and then the adapter is told the whole data set
      // changed.
      searchAdapter.items.clear();
      searchAdapter.items.addAll(output);
      activity.getSuggestionAdapter().notifyDataSetChanged();
    }
    return false;
  }

  public SearchFilterCallback(int what, AutoCompleteTextView searchBar, MenuActivity activity) {
    this.what = what;
    this.searchBar = searchBar;
    this.activity = activity;
  }
}
