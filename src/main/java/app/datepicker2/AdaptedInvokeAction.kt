package app.datepicker2

import kotlin.jvm.internal.FunctionReference

/** Function reference that forwards to the bound no-argument function. */
internal class AdaptedInvokeAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The bound receiver must be a () -> Unit. Any other receiver throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as () -> Unit).invoke()
    }
}
