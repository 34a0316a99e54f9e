package app.common

import timber.log.Timber
import kotlin.reflect.KProperty1

class LogFlowCollector(private val accessor: KProperty1<Any, *>?) {
    suspend operator fun invoke(value: Any) {
        // Logs the selected property when it is set and non-null, otherwise the value itself
        (accessor?.get(value) ?: value).let {
            // The tag names the class of whatever is logged, meaning the property's value when one
            // was read.
            Timber.d("[${it.javaClass.simpleName}]: $it")
        }
    }
}
