package collections

/**
 * A simple, generic object pool for use in multithreaded contexts.
 */
@Suppress("UNUSED")
class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {
    /**
     * acquire and release hold this one lock, so size and slot updates never interleave.
     */
    val lock = Any()
    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
