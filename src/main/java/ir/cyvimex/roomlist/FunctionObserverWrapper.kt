/*
 * Adapts a Boolean callback into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around equal functions count as one observer.
 */
package ir.cyvimex.roomlist

import androidx.lifecycle.Observer

class FunctionObserverWrapper(
    private val function: (Boolean) -> Unit
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>)
            return false
        if (other !is FunctionObserverWrapper)
            return false
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
