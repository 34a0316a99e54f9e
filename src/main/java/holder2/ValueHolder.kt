/*
 * Generic read-only holder for one value of type T, which may be null when T is nullable.
 */
package holder2

class ValueHolder<T>(val value: T)
