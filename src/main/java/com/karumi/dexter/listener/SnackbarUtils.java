/*
 * Builds and shows a Snackbar under a parent found by walking up from the given view. It inflates
 * the Material or the design content layout depending on two theme attributes, then sets the
 * message, duration, an optional action and an optional callback. The parent search must come
 * first because both the inflation and the Snackbar constructor need that parent. The last step
 * runs while holding a lock on a shared object that a static accessor returns.
 */
package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import f.e.a.d.z.o_2;
import f.e.a.d.z.p;

import java.util.ArrayList;

public class SnackbarUtils {


    public static void show(View view, final String text, int length, String actionName, final View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        int[] styleAttrs = Snackbar.t;
        ViewGroup parent = null;
        // Walk up the hierarchy until a CoordinatorLayout or the content view is found,
        // keeping the last FrameLayout seen on the way as a fallback.
        while(true) {
            if (!(view instanceof CoordinatorLayout)) {
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parent = (ViewGroup) view;
                        break;
                    }
                    parent = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent vp = view.getParent();
                    view = (vp instanceof View ? (View) vp : null);
                }
                if (view == null) {
                    break;
                }
                continue;
            }
            else {
                parent = (ViewGroup) view;
            }
            break;
        }
        // This is null only when neither a CoordinatorLayout nor any FrameLayout lies on the path
        // from the view up to the root, which includes a null starting view.
        if(!(null != parent)){
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TypedArray a
                = parent.getContext()
                .obtainStyledAttributes(Snackbar.t);
        // Both styles must resolve for the Material layout to be used. A missing attribute gives
        // -1, and the design layout is used instead.
        int firstStyleId = a.getResourceId(0, -1);
        int secondStyleId =
                a.getResourceId(1, -1);
        // The TypedArray is recycled as soon as both ids are read, because it is not used after
        // this point.
        a.recycle();
        boolean usingMaterialTheme = firstStyleId != -1 && secondStyleId != -1;
        // The layout is inflated against the parent so it gets the right layout params, but it is
        // not attached; the Snackbar constructor takes ownership of it.
        SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                usingMaterialTheme
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);

        Snackbar snackbar = new Snackbar(parent, content, content);
        ((SnackbarContentLayout) snackbar.c_3.getChildAt(0)).getMessageView().setText(text);
        snackbar.e = length;

        // The action view is only touched when both a name and a listener are given. An empty name
        // with a listener hides the action and clears its click listener.
        if (actionName != null && onClickListener != null) {
            TextView actionView = ((SnackbarContentLayout) snackbar.c_3.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionName)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.s = false;
            } else {
                snackbar.s = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionName);
                actionView.setOnClickListener(new o_2(snackbar, onClickListener));
            }
        }
        // A null callback is simply not registered.
        if (callback != null) {
            if (snackbar.l == null) {
                snackbar.l = new ArrayList<>();
            }
            snackbar.l.add(callback);
        }
        // Hand the snackbar to the manager, which queues it and schedules its timeout.
        p manager = p.b();
        int duration = snackbar.i();
        p.b managerCallback = snackbar.n;
        synchronized (manager.a) {
            // When this check matches, the existing record gets the new duration, its pending
            // handler messages are removed and it is rescheduled. The method then returns without
            // touching the second record.
            if (manager.c(managerCallback)) {
                manager.c.b = duration;
                manager.b.removeCallbacksAndMessages(manager.c);
                manager.g(manager.c);
                return;
            } else if (manager.d(managerCallback)) {
                manager.d.b = duration;
            } else {
                manager.d = new p.c(duration, managerCallback);
            }
            // The method returns early while a current record exists and the check with argument 4
            // succeeds. Otherwise the current record is cleared before the next step runs.
            if (manager.c != null && manager.a(manager.c, 4)) {
                return;
            }
            manager.c = null;
            manager.h();
            return;
        }
    }
}
