/*
 * Bottom-sheet dialog fragment that shows a list for the user to choose from. The caller sets
 * title and items and passes a callback, onItemSelected, that receives the chosen item. The
 * dialog's show listener is given the fragment itself.
 */
package app.userprofile.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syderel.sa.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionDialogFragment<T> extends BottomSheetDialogFragment {
    public String title;
    public List<? extends T> items;
    public final Function1<T, Unit> onItemSelected;
    /**
     * Cleared when the view is destroyed, so views from a destroyed layout are not kept.
     */
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    public SelectionDialogFragment(Function1<? super T, Unit> onItemSelected) {
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        // Narrowed to take T so it can be invoked directly with a list item.
        this.onItemSelected = (Function1<T, Unit>) onItemSelected;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Builds the bottom-sheet dialog with the fragment's theme; the not-null check that
        // follows cannot fail after a constructor call.
        Dialog dialog = new BottomSheetDialog(getContext(), getTheme());
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setOnShowListener(new SpinnerSheetShowListener(this));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewsById.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_list_selection, group, false);
    }
}
