/*
 * QR scanning screen built on the journeyapps CaptureActivity. The base class calls
 * initializeContent while it sets up. That method applies the saved locale, inflates the layout,
 * wires the close button, opens the bottom sheet expanded with a callback, and returns the
 * DecoratedBarcodeView the base class scans with. getViewById caches views by id, as in
 * PreOrderInfoActivity.
 */
package com.syderel.sa.main.orderNow.qrScanner;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syderel.sa.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.orderNow.qrScanner.BackButtonListener;
import app.orderNow.qrScanner.QRSheetCallback;
import app.android.util.AuthApi.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QRScanActivity extends CaptureActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final int defaultIndex = 0;

    @Override // com.journeyapps.barcodescanner.CaptureActivity
    public DecoratedBarcodeView initializeContent() {
        // Runs before setContentView so the inflated layout resolves strings in the stored locale.
        CommonUtils.applyStoredLocale(this);
        setContentView(R.layout.activity_order_qr_scan);

        ((ImageView) getViewById(R.id.iv_close)).setOnClickListener(new BackButtonListener(this));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) getViewById(R.id.bottom_sheet));
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottom_sheet)");
        // Starts the sheet expanded. With skipCollapsed set, a downward drag hides it instead of
        // collapsing it, and QRSheetCallback sees the change.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        QRSheetCallback sheetCallback = new QRSheetCallback(this);
        behavior.addBottomSheetCallback(sheetCallback);

        DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) getViewById(R.id.compoundView);
        // Throws if the layout has no compoundView, since the base class needs a barcode view to
        // scan with.
        Intrinsics.checkNotNullExpressionValue(barcodeView, "compoundView");
        return barcodeView;
    }

    /**
     * Caches only views it finds, so an id missing from the layout is searched again and returns
     * null on every call.
     */
    public View getViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                view = findViewById;
                viewCache.put(id, findViewById);
            } else {
                view = null;
            }
        }
        return view;
    }


}
