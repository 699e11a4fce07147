/*
 * Suspend lambda that writes a list of key/value string pairs into a MutablePreferences receiver,
 * in list order. invoke calls create, which binds the receiver to a new instance sharing the same
 * entries list, and then runs invokeSuspend on that instance. Each pair becomes a string
 * Preferences.Key named by its first element. When two pairs share a key, the later pair wins:
 * (a,1) then (a,2) leaves 2 stored under a.
 */
package app.storage;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StorageWriteListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver set by create and cast to MutablePreferences in invokeSuspend, so it must be one.
     */
    public Object preferences;
    /**
     * The list is held by reference and shared with every instance made by create. It is read only
     * when invokeSuspend runs, so changes made before then are seen.
     */
    public final List<Pair<String, String>> entries;

    public StorageWriteListCoroutine(List<Pair<String, String>> entries, Continuation<? super StorageWriteListCoroutine> completion) {
        super(2, (Continuation) completion);
        this.entries = entries;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Creating a new instance per call keeps each run's receiver separate while reusing the
        // same entries.
        StorageWriteListCoroutine coroutine = new StorageWriteListCoroutine(entries, (Continuation) completion);
        coroutine.preferences = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return ((StorageWriteListCoroutine) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any entry is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // An empty list writes nothing and still returns Unit.
        for (Pair<String, String> entry : entries) {
            String key = entry.getFirst();
            String value = entry.getSecond();
            // every supported value type gets a plain key; sets and other types are rejected
            KClass type = Reflection.getOrCreateKotlinClass(String.class);
            Preferences.Key<String> preferenceKey;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(String.class))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                preferenceKey = new Preferences.Key<>(key);
            } else if (Intrinsics.areEqual(type,
                                                                                              Reflection.getOrCreateKotlinClass(Set.class))) {
                throw new IllegalArgumentException("Use `preferencesSetKey` to create keys for Sets.");
            } else {
                throw new IllegalArgumentException("Type not supported: " + String.class);
            }
            // Entries already set stay set if a later entry throws, since each set happens inside
            // the loop.
            preferences.set(preferenceKey, value);
        }
        return Unit.INSTANCE;
    }
}
