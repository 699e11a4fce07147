// Stands in for the device's main thread as Retrofit sees it: on Android, Retrofit's platform hands
// every call result to the main thread (its MainThreadExecutor), where the app's LiveData setValue calls
// must run; under Robolectric it finds a plain JVM and would answer on OkHttp's threads. This shadow
// gives Retrofit's platform the main-looper executor it has on a device.
package stubs.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
