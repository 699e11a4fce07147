package app.pool;

import java.util.List;

/**
 * Clears lists before they go back to a pool.
 */
public class ListResetter implements Pools.Resetter {
    @Override
    public void reset(Object instance) {
        // Any instance that is not a List throws ClassCastException, and the list must support
        // clear.
        final List list = (List) instance;
        list.clear();
    }
}
