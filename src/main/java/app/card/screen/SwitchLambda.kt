/*
 * One function class serves three callbacks, and kind picks which one runs, with target and extra
 * cast differently in each branch. Kind 0 returns the id of a list item via ItemValueSelector.
 * Kind 1 stores a value and then notifies a listener. Any other kind launches a pager scroll.
 * Casts that do not match the kind throw ClassCastException.
 */
package app.card.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.listener.ValueChangeListener
import app.model.Transaction
import gallery.ScrollToItemEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchLambda(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {

        return when (kind) {

            // key of the item at the given index
            0 -> {

                // An index outside the list throws IndexOutOfBoundsException.
                val index = (p as Number).toInt()

                val secondaryItems = extra as List<*>

                val transaction = secondaryItems[index] as Transaction

                val lambda = target as ItemValueSelector
                lambda(transaction)
            }

            // stores the value and notifies the optional listener
            1 -> {

                @Suppress("UNCHECKED_CAST")
                val receiver = target as MutableState<Any?>

                val code = p

                Unit.also {

                    // The state is written before the listener runs, so a listener reading the
                    // state already sees code.
                    receiver.value = code

                    val callback = extra as ValueChangeListener?

                    callback?.onValueChanged(code)
                }
            }

            // scrolls to the given index
            else -> {

                val index = (p as Number).toInt()

                val block = ScrollToItemEffect(
                    extra as PagerState,
                    index
                )

                val scope = target as CoroutineScope

                // launch returns at once, so this branch yields Unit before the scroll has run.
                scope.launch(block = block)
                Unit
            }
        }
    }
}
