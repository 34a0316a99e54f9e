/*
 * On invoke, either shows a short toast and blocks repeats for two seconds, or launches a collapse
 * of the swipeable state.
 */
package room.media2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ShowLimitToastAction(
    private val viewModel: app.ui2.SwipeableState,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: Context,
    private val uiState: MutableState<RoomMediaState>,
    private val toastShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Since isVisible() must be true, this reduces to canSkipTutorial false, no toast pending
        // and the sheet visible. For example, canSkipTutorial true takes the else branch and
        // collapses.
        if ((!uiState.value.canSkipTutorial || !viewModel.isVisible()) && !toastShown.value && viewModel.isVisible()) {
            toastShown.value = true
            val message = context.getString(2131888342)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Allow the toast to be shown again after two seconds.
            scope.launch {
                delay(2.seconds)
                toastShown.value = false
            }
        } else {
            scope.launch { viewModel.collapse() }
        }
    }
}
