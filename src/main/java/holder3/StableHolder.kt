/*
 * Wraps one value, so equality and hashing follow that value.
 */
package holder3

public data class StableHolder<T>(val value: T)
