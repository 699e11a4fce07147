/*
 * Base screen that, during onCreate, reads a stored language code through a blocking coroutine and
 * then applies the saved locale. It also offers helpers for a non-cancelable error dialog and for
 * long toasts. showErrorDialog wires its OK button through DialogClickListener, which shares a
 * reference holder with the dialog so the listener can dismiss it. showMessageRes turns a string
 * resource into text and passes it to showToast.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

public class BaseActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public BaseActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mutable holder that starts as an empty string; RtlChecker receives it, and whatever
        // language code it stores is read back once the blocking call returns.
        Ref.ObjectRef language = new Ref.ObjectRef();
        language.element = "";
        try {
            // runBlocking holds this thread until the coroutine finishes, so the holder is settled
            // before the length check below; an interrupt is rethrown unchecked.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new RtlChecker(language, this).invoke(c));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // An empty string means no code was stored, so the Configuration step is skipped.
        if (((CharSequence) language.element).length() > 0) {
            Configuration configuration = new Configuration();
            configuration.setLocale(new Locale((String) language.element));
            configuration.getLayoutDirection();
        }
        AuthApi.CommonUtils.applyStoredLocale(this);
    }

    public final void showErrorDialog(String errorMsg, kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveBtnClick) {
        Intrinsics.checkNotNullParameter((Object)errorMsg, "errorMsg");
        Intrinsics.checkNotNullParameter((Object)onPositiveBtnClick, "onPositiveBtnClick");
        // The holder exists before the builder runs, so the click listener, built inside the same
        // expression, can reach the dialog once create() has stored it.
        Ref.ObjectRef dialog = new Ref.ObjectRef();
        dialog.element =  new AlertDialog.Builder((Context)this, R.style.AlertDialogCustom).
                        setTitle(R.string.payment_error).setMessage((CharSequence)errorMsg).
                        setCancelable(false).
                        setPositiveButton(R.string.dialog_btn_ok, (DialogInterface.OnClickListener)(new DialogClickListener((Ref.ObjectRef)dialog,(kotlin.jvm.functions.Function0)onPositiveBtnClick))).create();
        ((AlertDialog)dialog.element).show();
    }

    public final void showMessageRes(int resId) {
        String message = this.getString(resId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(resId)");
        this.showToast(message);
    }

    public final void showToast(String message) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        Toast.makeText((Context)this, (CharSequence)message, Toast.LENGTH_LONG).show();
    }


}
