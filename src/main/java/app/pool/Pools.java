/*
 * Object pools built on androidx SimplePool. createPool wraps a fixed-size pool: acquire() falls
 * back to the factory when the pool is empty, and release() runs each object through a resetter
 * before handing it back. Poolable objects also get their StateHolder's recycled flag cleared on
 * acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class Pools {

    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        // One no-op resetter serves every element type through an unchecked cast; it never touches
        // its argument.
        return new PoolWrapper<>(new SimplePool<T>(size), factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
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

    public static final class PoolWrapper<T> implements Pool<T> {

        public final Pool<T> delegate;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public PoolWrapper(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // A Poolable must return a StateHolder.DefaultStateHolder, or the casts here and in
            // release() throw ClassCastException.
            Object result = delegate.acquire();
            // An empty SimplePool returns null, so a new object is created. For example, with size
            // 2 and nothing released yet, every acquire calls factory.create().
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
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder()).recycled = true;
            }
            // The reset runs before the hand-back, even when the pool turns out to be full.
            resetter.reset(instance);
            // SimplePool.release returns false once it already holds size objects, and the
            // instance is then dropped. It throws IllegalStateException if this same instance is
            // already in the pool.
            return delegate.release(instance);
        }
    }
}
