package stubs.firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in for Firebase's token service, which can't run here: the app's requests for its push
 * token are answered with {@link #token}. Wired in by the tests and the start only.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    public static String token = "fcm-token-of-this-device";

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
