package app.persistent

/** Read-only view of a set of elements without mutation operations. */
public interface ReadOnlySet<E> : Set<E>
