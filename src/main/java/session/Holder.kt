/*
 * Mutable holder for one untyped value, null until assigned.
 */
package session

class Holder {
    var value: Any? = null
}
