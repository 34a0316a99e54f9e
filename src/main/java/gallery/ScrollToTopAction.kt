package gallery

import Bg.c_2
import H.U_2
import H.b_2
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scope: c_2,
    private val index: Int?,
    private val listState: b_2
) : () -> Unit {

    override fun invoke() {
        scope.launch {

            // Scrolls to position 0 every time it is invoked.
            U_2.g(listState, 0)

        }
    }
}
