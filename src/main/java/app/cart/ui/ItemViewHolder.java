/*
 * Row holder for cart products. Each row gets its own main-looper Handler, so that row's quantity
 * taps can be delayed and cancelled together.
 */
package app.cart.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public Handler handler;

    public ItemViewHolder(View view) {
        super(view);
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
