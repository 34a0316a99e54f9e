/*
 * Holds one mutable value of any type, starting as null.
 */
package holder

internal class ValueHolder {
    var value: Any? = null
}
