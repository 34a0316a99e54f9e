/*
 * Wraps ViewParent.getParent as a one-argument Kotlin function object, so one shared instance can
 * be passed wherever a Function1 over a ViewParent is expected. Invoking it reads the receiver's
 * parent.
 */
package app.reflect

import android.view.ViewParent

/**
 * Function reference to [ViewParent.getParent].
 */
class ViewParentGetter : kotlin.jvm.internal.FunctionReferenceImpl,
    Function1<ViewParent, Any?> {
    companion object {
        @JvmField
        val instance = ViewParentGetter(
            1,
            ViewParent::class.java,
            "getParent",
            "getParent()Landroid/view/ViewParent;",
            0
        )
    }

    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        owner,
        name,
        signature,
        flags
    )

    /**
     * Returns null when the receiver has no parent.
     */
    override fun invoke(receiver: ViewParent): ViewParent? {
        return receiver.parent
    }
}
