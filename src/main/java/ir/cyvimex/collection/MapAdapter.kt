package ir.cyvimex.collection

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf
import java.io.IOException

/**
 * Wraps either a [RequestHandler] that failures are forwarded to, or a map from keys
 * to a single scope or a [MutableScatterSet] of scopes.
 */
class MapAdapter(val target: Any) : RequestCallback {

    /**
     * With no argument the target is an empty map, so only the map methods apply; onFailure
     * expects a RequestHandler target.
     */
    constructor() : this(mutableScatterMapOf<Any, Any>())

    override fun onFailure(
        url: String,
        startTime: Int,
        error: IOException,
        headerBytes: ByteArray,
        headerFormat: Map<*, *>
    ) {
        (target as RequestHandler).handle(url, startTime, error, headerBytes, headerFormat)
    }

    /**
     * Associates [value] with [key].
     *
     * If the key already holds a different value, both are kept in a [MutableScatterSet].
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: Any, value: Any) {
        (target as MutableScatterMap<Any, Any>).compute(key) { _, oldValue ->
            when (oldValue) {
                null -> value
                is MutableScatterSet<*> -> {
                    (oldValue as MutableScatterSet<Any>).add(value)
                    oldValue
                }
                else -> if (oldValue !== value) {
                    // Comparison is by identity, so an equal but distinct value still turns the
                    // entry into a set, which may then hold one element.
                    MutableScatterSet<Any>().apply {
                        add(oldValue)
                        add(value)
                    }
                } else oldValue
            }
        }
    }

    /**
     * Removes [value] from the values held for [key].
     * Returns `true` if it was found and removed, otherwise `false`.
     *
     * The key itself is removed once no value is left for it.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeValue(key: Any, value: Any): Boolean {
        with(target as MutableScatterMap<Any, Any>) {
            val collection = get(key) ?: return false

            // A set entry loses its key once emptied; a single value is matched by equals, unlike
            // put.
            when (collection) {
                is MutableScatterSet<*> -> return (collection as MutableScatterSet<Any>).remove(value)
                    .also { if (it && collection.isEmpty()) remove(key) }
                else -> if (collection == value) {
                        remove(key)
                        return true
                    }
            }
            // Reached when the single stored value differs from value.
            return false
        }
    }

    /**
     * Removes [scope] from every entry, dropping entries that are left without a value.
     *
     * @param scope The scope instance to erase from target.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeScope(scope: Any) {
        (target as MutableScatterMap<Any, Any>).removeIf { _, collection ->
            if (collection is MutableScatterSet<*>) {
                (collection as MutableScatterSet<Any>).remove(scope)
                // Sets are never collapsed back to one value, so an entry may stay a set of one.
                collection.isEmpty()
            } else {
                collection === scope
            }
        }
    }
}
