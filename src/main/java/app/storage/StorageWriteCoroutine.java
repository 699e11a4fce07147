/*
 * Suspend lambda that writes one string entry into a MutablePreferences receiver. invoke calls
 * create, which copies the captured key and value into a fresh instance bound to the given
 * receiver, and then runs invokeSuspend on that copy. invokeSuspend builds a Preferences.Key named
 * key and stores value under it. The type being checked is fixed to String, and every non-throwing
 * branch builds the same key from keyName.
 */
package app.storage;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StorageWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver set by create. invokeSuspend casts it to MutablePreferences, so whatever is passed
     * in must be one.
     */
    public Object preferences;
    public final String key;
    public final String value;

    /**
     * The arity of 2 matches the receiver plus the continuation. completion is resumed when the
     * body ends.
     */
    public StorageWriteCoroutine(String key, String value, Continuation<? super StorageWriteCoroutine> completion) {
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Creating a new instance per call keeps each run's receiver separate from this captured
        // template.
        StorageWriteCoroutine coroutine = new StorageWriteCoroutine(key, value, (Continuation) completion);
        coroutine.preferences = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return ((StorageWriteCoroutine) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so no write happens in that
        // case.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        String keyName = key;
        // every supported value type gets a plain key; sets and other types are rejected
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        Preferences.Key<String> preferenceKey;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(String.class))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            preferenceKey = new Preferences.Key<>(keyName);
        } else if (Intrinsics.areEqual(type,
                                                                                          Reflection.getOrCreateKotlinClass(Set.class))) {
            throw new IllegalArgumentException("Use `preferencesSetKey` to create keys for Sets.");
        } else {
            throw new IllegalArgumentException("Type not supported: " + String.class);
        }
        // Overwrites any earlier value stored under the same key name.
        preferences.set(preferenceKey, value);
        return Unit.INSTANCE;
    }
}
