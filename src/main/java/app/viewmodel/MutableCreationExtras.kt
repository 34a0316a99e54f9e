/*
 * Provides CreationExtras that can be filled after construction, starting from a copy of another
 * extras instance.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    private val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    init {
        extras.putAll(initialExtras.asMap())
    }

    operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    override fun asMap(): Map<Key<*>, Any?> {
        // Returns a copy, so callers cannot change the stored extras through it.
        return extras.toMap()
    }
}
