package ir.cyvimex.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di3.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty1

/** Written (it stands nowhere): the app component, state and message helpers that the instant ranges screen calls. */
object CommentComponents {
    @JvmStatic
    fun appComponent(context: Context): AppComponent = app.core.appComponent(context)

    /**
     * The two properties of each state, handed to [block] (a suspending block of the two values)
     * each time either of them changes.
     */
    @JvmStatic
    fun <S> observeProperties(
        flow: Flow<S>,
        first: KProperty1<S, *>,
        second: KProperty1<S, *>,
        block: Function3<Any?, Any?, Any?, Any?>,
    ): Flow<Pair<Any?, Any?>> =
        flow.map { first.get(it) to second.get(it) }
            .distinctUntilChanged()
            .onEach { (a, b) -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(a, b, continuation) } }

    /** Replaces the state with what [change] makes of it. */
    @JvmStatic
    fun <S> update(state: MutableStateFlow<S>, change: Function1<S, S>) {
        state.update { change(it) }
    }

    @JvmStatic
    fun showError(fragment: Fragment, message: CharSequence?) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, messageRes: Int) {
        Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
