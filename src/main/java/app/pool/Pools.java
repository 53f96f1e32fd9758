package app.pool;

import android.util.Log;

/**
 * Helpers that wrap a pool so an acquire always falls back to a factory when the delegate yields
 * null.
 */
public final class Pools {

    /**
     * Shared no-op resetter. The unchecked cast in createPool holds only because reset never
     * touches its argument.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> d.j.i.c_2<T> createPool(int size, Factory<T> factory) {
        return new PoolWrapper<>(new d.j.i.e_2<T>(size), factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    public interface Poolable {
        StateHolder getStateHolder();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T target);
    }

    public static final class PoolWrapper<T> implements d.j.i.c_2<T> {

        public final d.j.i.c_2<T> delegate;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public PoolWrapper(d.j.i.c_2<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T b() {
            // A Poolable must return a StateHolder.DefaultStateHolder, or the casts here and in
            // a() throw ClassCastException.
            Object result = delegate.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Objects handed out are no longer marked as recycled
            if (result instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) result).getStateHolder()).recycled = false;
            }
            return (T) result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder()).recycled = true;
            }
            resetter.reset(instance);
            return delegate.a(instance);
        }
    }
}
