/*
 * Returns the list state's current layoutInfo each time it is called.
 */
package app.search.results

import androidx.compose.foundation.lazy.LazyListState

class ValueSupplier(
    val source: LazyListState,
) : () -> Any? {

    override fun invoke(): Any? = source.layoutInfo
}
