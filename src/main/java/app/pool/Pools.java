package app.pool;

import android.util.Log;

import i.h.i.d;
import i.h.i.f_2;

/**
 * Static helpers for creating pools that build new objects on demand.
 */
public final class Pools {

    /**
     * Hands out instances from the wrapped pool and builds a new one with the factory whenever the
     * pool returns null. Returned instances are reset before they go back.
     */
    public static final class FactoryPool<T> implements d<T> {
        public final d<T> pool;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public FactoryPool(d<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            // A null result means the wrapped pool is empty.
            T result = pool.b();

            if (result == null) {
                result = factory.create();

                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }

            // getState must return a Releasable.Basic, or this cast throws ClassCastException.
            // Every handed-out instance is marked not released.
            if (result instanceof Poolable) {
                ((Releasable.Basic) ((Poolable) result).getState()).released = false;
            }

            return result;
        }

        @Override
        public boolean a(T instance) {
            // The released flag is set before the resetter runs and whatever pool.a then returns.
            if (instance instanceof Poolable) {
                ((Releasable.Basic) ((Poolable) instance).getState()).released = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    private static final String TAG = "FactoryPools";

    /**
     * Interface for objects that require additional defined behaviors when used in
     * conjunction with a factory pool.
     */
    public interface Poolable {
        /**
         * Returns the {@link Releasable} state for this instance.
         *
         * @return The {@link Releasable} state for this instance.
         */
        Releasable getState();
    }

    /**
     * Interface for cleaning up instances to be re-added to a pool.
     *
     * @param <T> The type of object to be reset.
     * @see #createPool(int,
     * Factory)
     */
    public interface Resetter<T> {
        /**
         * Clean up the given instance before it is added back to a pool.
         *
         * @param instance The object to be cleaned.
         */
        void reset(T instance);
    }

    /**
     * Interface for creating new instances for a pool.
     *
     * @param <T> The type of object the pool will contain.
     * @see #createPool(int, Factory)
     */
    public interface Factory<T> {
        /**
         * Create a new instance.
         */
        T create();
    }

    /**
     * No operation {@link Resetter}. Used by {@link #createPool(int, Factory)}
     * for {@link Poolable} objects.
     */
    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(Object instance) {
                    // Do nothing.
                }
            };

    /**
     * Creates a pool of the given size that builds new objects with the factory when it is empty.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> d<T> createPool(int size, Factory<T> factory) {
        // The single shared no-op resetter is cast through a wildcard, so no resetter is created
        // per pool.
        return new FactoryPool<>(new f_2<T>(size), factory, (Resetter<T>) (Resetter<?>) noOpResetter);
    }
}
