/*
 * String callback that ignores its argument and does nothing.
 */
package app.map.cluster

object StringNoOpCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
