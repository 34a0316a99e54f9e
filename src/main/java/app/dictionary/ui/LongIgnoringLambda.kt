/*
 * Holds a private lambda that accepts a Long and ignores it.
 */
package app.dictionary.ui

private val LongIgnoringLambda: (Long) -> Unit = {}
