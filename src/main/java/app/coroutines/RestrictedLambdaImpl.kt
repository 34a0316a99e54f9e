/*
 * Restricted counterpart of LambdaImpl: fixed arity and the FunctionBase type; without a
 * completion, toString shows the lambda's signature.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambdaImpl(
    final override val arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
