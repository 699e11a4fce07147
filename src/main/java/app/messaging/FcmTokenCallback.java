package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Passes the task's result to the callback, or an empty string if the task did not succeed.
 */
public final class FcmTokenCallback implements OnCompleteListener {

    public final Function1 callback;

    public FcmTokenCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        Function1 function = this.callback;
        // A failed task passes an empty string instead of its result.
        function.invoke(task.isSuccessful() ? task.getResult() : "");
    }
}
