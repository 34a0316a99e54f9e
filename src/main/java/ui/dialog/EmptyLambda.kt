/*
 * Does nothing; it is passed by reference where a close callback is required.
 */
package ui.dialog

fun EmptyLambda() {

}
