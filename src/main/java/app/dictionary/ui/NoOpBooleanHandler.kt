/*
 * Shared do-nothing handler for callbacks taking a Boolean, which it ignores.
 */
package app.dictionary.ui

val NoOpBooleanHandler: (Boolean) -> Unit = {}
