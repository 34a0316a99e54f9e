/*
 * Binds a fixed index to an index callback, giving a no-argument action.
 */
package app.dictionary.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class IndexClickAction(private val index: Int, private val onClick: Function1<Int, Unit>) : Function0<Unit> {
    override fun invoke() {
        onClick(index)
    }
}
