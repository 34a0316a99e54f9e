/*
 * Keeps a private no-argument lambda whose body does nothing when invoked.
 */
package app.dictionary.ui

private val NoOpActionLambda: () -> Unit = {}
