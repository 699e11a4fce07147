package app.pool;

/**
 * Abstract release state of an instance held by a pool.
 */
public abstract class Releasable {

    /**
     * The token argument is not kept.
     */
    public Releasable(ReleaseToken token) {}

    /**
     * Throws if the state represents an instance that has already been released.
     */
    public abstract void release();

    /**
     * Implementation of {@link Releasable} that tracks the release with a volatile flag.
     */
    public static class Basic extends Releasable {

        /** True if the state is released. */
        public volatile boolean released;

        public Basic() {
            super(null);
        }

        @Override
        public void release() {
            // This only checks the flag and never sets it. FactoryPool sets it on return and
            // clears it on acquire.
            if (released) throw new IllegalStateException("Already released");
        }
    }
}
