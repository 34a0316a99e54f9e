package gallery

import Bg.c_2
import H.U_2
import H.b_2
import kotlinx.coroutines.launch

class ScrollToSectionAction(
    private val scope: c_2,
    private val index: Int?,
    private val listState: b_2
) : () -> Unit {

    override fun invoke() {

        scope.launch {

            // A null index ends the launched coroutine without scrolling.
            val i = index ?: return@launch

            U_2.g(listState, i)
        }
    }
}
