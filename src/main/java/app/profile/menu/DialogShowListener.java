package app.profile.menu;

import android.content.DialogInterface;

/**
 * Shared stateless instance; it adds no behaviour when a dialog appears.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public static final DialogShowListener INSTANCE = new DialogShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is shown
    }
}
