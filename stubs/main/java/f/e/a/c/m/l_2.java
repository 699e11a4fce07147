// Stands in for an obfuscated library internal: the listener Tasks.await waits on, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.concurrent.CountDownLatch;

public final class l_2 implements m_2<Object> {
    /** Released when the task completes. */
    public final CountDownLatch a = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        a.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        a.countDown();
    }

    @Override
    public void onCanceled() {
        a.countDown();
    }
}
