/*
 * Turns a StateFlow into Compose state that is updated only while the lifecycle is at least
 * STARTED. The state starts from the flow's current value. A LaunchedEffect keyed on the flow and
 * lifecycle runs repeatOnLifecycle, which cancels collection below STARTED and restarts it on
 * return.
 */
package app.flowstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T : Any> StateFlow<T>.collectAsStateWithLifecycle(): MutableState<T> {
    val flow = this
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val minState = Lifecycle.State.STARTED
    val context = EmptyCoroutineContext
    val value = flow.value
    // Remembered without keys, so a new flow reuses this object and only updates it once
    // collection restarts.
    val state = remember {
        mutableStateOf(value, structuralEqualityPolicy())
    }
    LaunchedEffect(flow, lifecycle, minState, context) {
        lifecycle.repeatOnLifecycle(minState) {
            if (context == EmptyCoroutineContext) {
                flow.collect { state.value = it }
            } else withContext(context) {
                flow.collect { state.value = it }
            }
        }
    }
    return state
}
