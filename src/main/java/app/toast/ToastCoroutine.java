/*
 * Suspend lambda that shows a long toast with the string for messageResId, using the application
 * context held in a static field. create copies the resource ID into a new instance bound to the
 * given completion. Both invoke and invokeSuspend show the toast immediately and return Unit
 * without suspending.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.syderel.sa.SydeRelApplication;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows a long toast with a string resource.
 */
@DebugMetadata(c = "com.syderel.sa.SydeRelApplication$Companion$globalToast$1", f = "SydeRelApplication.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int messageResId;


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each coroutine start gets its own instance; only messageResId carries over, and the
        // receiver object is ignored.
        ToastCoroutine toastCoroutine = new ToastCoroutine(messageResId, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) toastCoroutine;

    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        // throwOnFailure on Unit does not throw, since Unit is not a failure result, so invoke
        // always goes on to show the toast.
        ResultKt.throwOnFailure(unit);
        Context appContext = SydeRelApplication.appContext;
        // The string is looked up only when appContext is non-null.
        Toast.makeText(appContext, appContext == null ? null : appContext.getString(messageResId), Toast.LENGTH_LONG).show();
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so the toast is shown only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        Context appContext = SydeRelApplication.appContext;
        Toast.makeText(appContext, appContext == null ? null : appContext.getString(messageResId), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }


    public ToastCoroutine(int messageResId, Continuation<? super ToastCoroutine> completion) {
        super(2, (Continuation) completion);
        this.messageResId = messageResId;
    }
}
