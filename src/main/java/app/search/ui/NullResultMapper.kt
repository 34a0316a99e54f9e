/*
 * Function value that ignores its argument and returns null for any input.
 */
package app.search.ui

val NullResultMapper: (Any?) -> Any? = { null }
