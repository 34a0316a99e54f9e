/*
 * A singleton (Long) -> Unit whose invoke ignores its argument and does nothing.
 */
package app.dictionary.ui

object EmptyLongAction : (Long) -> Unit {
    override fun invoke(p1: Long) {}
}
