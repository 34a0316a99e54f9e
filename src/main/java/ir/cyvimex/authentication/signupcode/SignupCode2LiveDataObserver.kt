/*
 * Adapts a plain (Any?) -> Unit function to a LiveData Observer and forwards every value it
 * receives to that function.
 */
package ir.cyvimex.authentication.signupcode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SignupCode2LiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two adapters count as equal when they wrap the same function, and hashCode uses that
     * function too, so equal observers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
