/*
 * A zero-argument Kotlin function object that finishes the held OnlinePaymentActivity when invoked
 * and returns Unit, so it fits anywhere a Function0 callback is expected.
 */
package app.payment.ui;

import com.syderel.sa.onlinePayment.view.OnlinePaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final OnlinePaymentActivity activity;

    public FinishActivityAction(OnlinePaymentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
