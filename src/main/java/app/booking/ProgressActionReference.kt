/*
 * Wraps a no-argument function as a bound reference whose invoke calls it.
 */
package app.booking

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the receiver's invoke().
class ProgressActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The cast throws ClassCastException when the receiver is not a Function0.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
