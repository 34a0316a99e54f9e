package ir.cyvimex.util

import android.content.Context
import app.di3.AppComponent
import app.di.FormatUtils
import kotlinx.coroutines.flow.MutableSharedFlow

/** Written (it stands nowhere): the adjust-last-second screen's app helpers, for its Java caller. */
object AppExtensions {
    @JvmStatic
    fun appComponent(context: Context): AppComponent = app.core.appComponent(context)

    @JvmStatic
    fun localizeDigits(text: String): String = FormatUtils.localizeDigits(text)

    /** Hands [event] to the view model's [events]. */
    @JvmStatic
    fun <T> dispatch(events: MutableSharedFlow<T>, event: T) {
        events.tryEmit(event)
    }
}
