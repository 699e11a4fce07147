/*
 * Shows a titled dialog listing ColorBrand items and hands the tapped one to a ColorBrandListener.
 * newInstance puts the title in the arguments and the list and listener in fields. onCreateView
 * strips the dialog's title bar and background, onStart sizes the window, and onViewCreated fills
 * the title label and the RecyclerView. A tap passes from ColorBrandAdapter to
 * DialogColorBrandListener, which dismisses the dialog and then forwards the item to the listener
 * field.
 */
package app.car.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.car.model.ColorBrand;
import kotlin.jvm.internal.Intrinsics;

public final class ColorBrandDialogFragment extends DialogFragment {
    /**
     * An id-to-view map, emptied in onDestroyView so that no cached view outlives the fragment's
     * view.
     */
    public Map<Integer, View> viewCache;
    public List<ColorBrand> dataList;
    public ColorBrandListener listener;

    public ColorBrandDialogFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Only the title goes into the bundle. dataList and listener are plain fields, so a fragment
     * not built here, or recreated by the system through the no-arg constructor, has neither and
     * closes.
     */
    public static final ColorBrandDialogFragment newInstance(String title, List<ColorBrand> dataList, ColorBrandListener listener) {
        // The title is stored under KEY_TITLE, the key onViewCreated reads back.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        ColorBrandDialogFragment fragment = new ColorBrandDialogFragment();
        fragment.setArguments(bundle);
        fragment.dataList = dataList;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog can return null, for example when the fragment is not being shown as a dialog,
        // so each window step checks for it first.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It is requested here, before the dialog's
            // content is set, because window features cannot be requested after that.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // Both the back press and a touch outside the dialog follow the fragment's
            // isCancelable setting.
            dialog3.setCancelable(isCancelable());
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(isCancelable());
        }
        return layoutInflater.inflate(R.layout.car_color_brands_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. The layout is set after
        // super.onStart has shown the dialog, so it applies to the visible window.
        window.setLayout(-1, -2);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) view.findViewById(R.id.tv_label);
        Bundle bundle2 = getArguments();
        // A missing bundle or title leaves the label text null, which a TextView displays as
        // empty.
        textView.setText((bundle2 == null || (string = bundle2.getString("KEY_TITLE")) == null) ? null : string);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_items);
        List<ColorBrand> list = this.dataList;
        // A dialog recreated by the system has no list, so it closes.
        if (list == null) {
            dismiss();
            return;
        }
        // The adapter reports taps to a DialogColorBrandListener over this fragment, so each pick
        // closes the dialog before the listener field is called.
        recyclerView.setAdapter(new ColorBrandAdapter(list, new DialogColorBrandListener(this)));
    }
}
