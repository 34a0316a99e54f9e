/*
 * Wraps one mutable, nullable value of any type in an object.
 */
package app.holder2

class ValueHolder(
    var value: Any?
)
