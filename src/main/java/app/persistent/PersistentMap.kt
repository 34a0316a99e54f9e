package app.persistent

/** An immutable, read-only map. */
public interface PersistentMap<K, V> : Map<K, V> {
    /** Returns a [PersistentMap.Builder] for batched mutations, finalized via [PersistentMap.Builder.build]. */
    public fun builder(): Builder<K, V>

    /** A mutable builder for constructing a [PersistentMap] with batched updates. */
    public interface Builder<K, V> : MutableMap<K, V> {
        /** Builds and returns an immutable [PersistentMap] from this builder's current state. */
        public fun build(): PersistentMap<K, V>
    }
}
