/*
 * Builds object pools backed by a SynchronizedObjectPool. acquire reuses a pooled instance when
 * one is available and otherwise asks the factory for a new one. release runs the resetter and
 * hands the instance back. For items that implement Poolable, both paths keep
 * getPoolState().isInPool in step, false once handed out and true once returned. createPool always
 * pairs a pool with the shared do-nothing resetter.
 */
package app.pool;

import android.util.Log;

import collections.SynchronizedObjectPool;

public final class Pools {
    /**
     * One shared instance serves every element type, because its reset ignores both the object and
     * its type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

    /**
     * Returns a pool of the given size that creates instances with the factory provided
     * and uses a no-op resetter.
     */
    public static <T> Pool<T> createPool(int maxPoolSize,
                                         Factory<T> factory) {
        // maxPoolSize goes straight to the backing pool, which decides how many released instances
        // it keeps.
        SynchronizedObjectPool<T> backingPool = new SynchronizedObjectPool<>(maxPoolSize);
        Resetter<T> resetter = getNoOpResetter();
        return new Pool<>(backingPool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        // The unchecked cast never fails at use, since NoOpResetter never touches its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /* ---------------------- Resetter/Noop ---------------------- */

    private static final class NoOpResetter implements Resetter<Object> {
        @Override
        public void reset(Object object) {
            // no-op
        }
    }

    /* ---------------------- Interfaces ---------------------- */

    public interface Poolable {
        PoolStateTracker.PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /* ---------------------- Pool ---------------------- */

    public static final class Pool<T> {

        public final SynchronizedObjectPool backingPool;

        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public Pool(SynchronizedObjectPool backingPool,
                    Factory<T> factory,
                    Resetter<T> resetter) {
            this.backingPool = backingPool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Returns an instance either acquired from the pool or newly created by the factory.
         */
        @SuppressWarnings("unchecked")
        public T acquire() {
            // A null here means the backing pool had nothing to give, so the factory builds a
            // fresh instance. The VERBOSE log under tag FactoryPools fires only when that level is
            // enabled.
            Object result = backingPool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Runs for reused and newly created instances alike, so every handed-out Poolable
            // reads isInPool false.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().isInPool = false;
            }
            return (T) result;
        }

        /**
         * Release this object back to the pool.
         */
        public boolean release(T instance) {
            // The flag is set before reset and before the backing pool sees the instance, and it
            // is set whatever release later returns.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().isInPool = true;
            }
            // Resetting before the object re-enters the pool means the next acquire gets an
            // already reset instance.
            resetter.reset(instance);
            return backingPool.release(instance);
        }
    }
}
