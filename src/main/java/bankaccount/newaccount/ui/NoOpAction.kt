/*
 * Function object that accepts a call and does nothing.
 */
package bankaccount.newaccount.ui

internal object NoOpAction: () -> Unit {
    override fun invoke(): Unit = Unit
}
