package app.pool;

/**
 * Tells whether a pooled object is back in its pool (recycled) or handed out.
 */
public abstract class StateHolder {

    public static final class DefaultStateHolder extends StateHolder {
        public volatile boolean recycled;
    }
}
