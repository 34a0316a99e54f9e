/*
 * Holds a private lambda that takes a Boolean and discards it.
 */
package app.dictionary.ui

private val BooleanIgnoringLambda: (Boolean) -> Unit = {

}
