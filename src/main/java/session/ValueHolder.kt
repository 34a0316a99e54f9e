/*
 * Immutable holder for one untyped, possibly null value set at construction.
 */
package session

class ValueHolder(val value: Any?)
