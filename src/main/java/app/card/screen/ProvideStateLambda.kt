/*
 * Supplier that reads the list state's current layout info on each call and returns it untyped as
 * Any?.
 */
package app.card.screen

import androidx.compose.foundation.lazy.LazyListState

class ProvideStateLambda(
    private val holder: LazyListState
): Function0<Any?> {
    override fun invoke(): Any? {
        return holder.layoutInfo
    }

}
