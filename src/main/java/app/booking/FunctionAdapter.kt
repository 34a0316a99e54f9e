package app.booking

import kotlin.jvm.internal.FunctionReference

// Function reference that invokes its bound () -> Unit receiver
class FunctionAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    /**
     * The receiver must be a () -> Unit, otherwise this cast throws ClassCastException.
     */
    override fun invoke() {
        (receiver as (() -> Unit))()
    }
}
