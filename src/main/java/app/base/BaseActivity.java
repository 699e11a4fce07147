package app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.android.util.AuthApi;
import app.storage.RtlChecker;

import com.syderel.sa.R;

import i.b.c.h_2;

import java.util.LinkedHashMap;
import java.util.Locale;

import k.q.c.j_2;
import k.q.c.r;

public class BaseActivity extends h_2 {
    public static final int NO_FLAGS = 0;
    public BaseActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language starts empty, so when nothing fills it the locale steps below are skipped.
        r language = new r();
        language.f = "";
        f.h.a.b.i0(null, new RtlChecker(language, this, null), 1, null);
        // Only a non-empty language builds a locale configuration.
        if (((CharSequence) language.f).length() > 0) {
            Configuration configuration = new Configuration();
            configuration.setLocale(new Locale((String) language.f));
            configuration.getLayoutDirection();
        }
        AuthApi.onActivityCreated(this);
    }

    public final void showErrorDialog(String errorMsg, k.q.b.a<k.l_2> onPositiveBtnClick) {
        j_2.f((Object)errorMsg, "errorMsg");
        j_2.f((Object)onPositiveBtnClick, "onPositiveBtnClick");
        r dialog = new r();
        // The holder is filled only after the listener is created, which is why the listener reads
        // it through the holder. The dialog is not cancelable, so the OK button is the only way to
        // close it.
        dialog.f =  new AlertDialog.Builder((Context)this, R.style.AlertDialogCustom).
                        setTitle(R.string.payment_error).setMessage((CharSequence)errorMsg).
                        setCancelable(false).
                        setPositiveButton(R.string.dialog_btn_ok, (DialogInterface.OnClickListener)(new DialogClickListener((r)dialog,(k.q.b.a)onPositiveBtnClick))).create();
        ((AlertDialog)dialog.f).show();
    }

    /**
     * Resolves the resource to a string and shows it as a long toast.
     */
    public final void showMessageRes(int resId) {
        String message = this.getString(resId);
        j_2.e(message, "getString(resId)");
        this.showToast(message);
    }

    public final void showToast(String message) {
        j_2.f((Object)message, "message");
        Toast.makeText((Context)this, (CharSequence)message, Toast.LENGTH_LONG).show();
    }


}
