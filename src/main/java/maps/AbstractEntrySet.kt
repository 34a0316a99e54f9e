package maps

/**
 * Members cast this to EntrySetView, so a subclass of another type throws ClassCastException.
 */
internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Checks if this entry set contains the specified [element].
     *
     * @param element object to be checked for containment in this entry set.
     * @return `true` if the element is in the set, `false` otherwise.
     */
    final override fun contains(element: E): Boolean =
        (this as EntrySetView<K, V>).builder.containsEntry(element)

    /**
     * Removes an already present [element] from this entry set.
     *
     * @param element object to be removed from this entry set.
     * @return `true` if the element has been successfully removed, `false` if it was not present in the entry set.
     */
    final override fun remove(element: E): Boolean {
        val builder = (this as EntrySetView<K, V>).builder
        // Runs before the lookup, so a read-only map throws even when the entry is absent.
        builder.checkIsMutable()
        val entryIndex = builder.findKeyIndex(element.key)
        // A matching key is not enough; the stored value must also equal element.value.
        if (entryIndex < 0 || builder.valuesArray!![entryIndex] != element.value) return false
        builder.removeKeyAt(entryIndex)
        return true
    }
}
