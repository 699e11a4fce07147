package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.syderel.sa.SydeRelApplication;

import f.h.a.b;

import k.l_2;
import k.o.d;
import k.o.j.a.e;
import k.o.j.a.h_2;
import k.q.b.p;

/**
 * Coroutine body that shows a long toast with a string resource.
 */
@e(c = "com.syderel.sa.SydeRelApplication$Companion$globalToast$1", f = "SydeRelApplication.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends h_2 implements p {
    // String resource shown by the toast. Copies made by b keep the same id.
    public final int messageResId;


    @Override
    public final d<l_2> b(Object obj, d<?> completion) {
        ToastCoroutine toastCoroutine = new ToastCoroutine(messageResId, (d) completion);
        return (d<l_2>) (d) toastCoroutine;

    }

    @Override
    public Object m(Object scope, Object completion) {
        d continuation = (d) completion;
        if (continuation != null) {
            continuation.d();
        }
        l_2 unit = l_2.a;
        b.w0(unit);
        Context appContext = SydeRelApplication.appContext;
        // When the application context is unset, no string lookup is made and null is passed as
        // both context and text.
        Toast.makeText(appContext, appContext == null ? null : appContext.getString(messageResId), Toast.LENGTH_LONG).show();
        return unit;
    }


    // Shows the same long toast as m but never touches a completion.
    @Override
    public final Object n(Object obj) {
        b.w0(obj);
        Context appContext = SydeRelApplication.appContext;
        Toast.makeText(appContext, appContext == null ? null : appContext.getString(messageResId), Toast.LENGTH_LONG).show();
        return l_2.a;
    }


    public ToastCoroutine(int messageResId, d<? super ToastCoroutine> completion) {
        super(2, (d) completion);
        this.messageResId = messageResId;
    }
}
