/*
 * Shared do-nothing action for callbacks that need a no-argument function.
 */
package app.dictionary.ui

val NoOpAction: () -> Unit = {}
