/*
 * Shared arity-one instance; the constructor arity reaches only the Lambda base, while invoke
 * always takes one argument.
 */
package app.dictionary.ui

import kotlin.jvm.internal.Lambda

/** 对任何参数都返回 null 的函数。 */
class NullResultFunction(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultFunction(1)
    }
}
