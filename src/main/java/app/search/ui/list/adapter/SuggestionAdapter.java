package app.search.ui.list.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * Suggestion rows of a search bar. The owner fills items itself, already matched against the
 * typed text, so the filter passes every item through unchanged.
 */
public final class SuggestionAdapter<T> extends ArrayAdapter<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public SuggestionAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public Filter getFilter() {
        return new ItemsFilter();
    }

    /**
     * Reports the current items as the result of any query.
     */
    private final class ItemsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.values = SuggestionAdapter.this.items;
            results.count = SuggestionAdapter.this.items.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
