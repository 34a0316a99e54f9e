package collections

/**
 * A simple, generic object pool for use in single-threaded contexts.
 */
open class ObjectPool<T : Any>(maxPoolSize: Int) {

    val pool: Array<Any?>
    var size = 0

    /**
     * Provisions an instance of this pool.
     *
     * @param maxPoolSize The max pool size.
     */
    init {
        // A zero or negative size throws IllegalArgumentException.
        require(maxPoolSize > 0) {
            "The max pool size must be > 0"
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * acquire an object
     *
     * @return an object
     */
    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        // Last in, first out. The slot is nulled so the pool keeps no reference after handing the
        // instance out.
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * release an object instance to the pool.
     *
     * @param instance The instance to release.
     * @return True if the instance was added to the pool.
     */
    @Suppress("UNUSED")
    open fun release(instance: T): Boolean {
        // Identity check over every pooled slot. Releasing the same instance twice throws
        // IllegalStateException.
        for (i in 0 until size) {
            check(pool[i] !== instance) {
                "Already in the pool!"
            }
        }
        // When full, the instance is not stored and false tells the caller so.
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
