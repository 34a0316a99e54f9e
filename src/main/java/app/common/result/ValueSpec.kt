package app.common.result

/**
 * Specification of allowed values, either as a discrete set or as a range.
 */
sealed class ValueSpec<out T> {
    /**
     * Represents a discrete set of allowed values.
     */
    data class Discrete<T>(val items: Set<T>) : ValueSpec<T>()

    /**
     * Represents a continuous range of allowed values.
     */
    data class Range<T>(val start: T, val end: T) : ValueSpec<T>()
}
