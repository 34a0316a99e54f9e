/*
 * Supplies a key function that returns null for every index.
 */
package app.booking.ui3

val NullKeyFactory: (Int) -> Any? = { null }
