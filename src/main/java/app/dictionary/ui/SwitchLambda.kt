/*
 * Acts by mode: modes other than 2 read second at index arg, discard the element and return null;
 * mode 2 appends second to first's j list, ignores arg and returns x.B0_2(parent, child).
 */
package app.dictionary.ui

import kotlin.jvm.internal.Lambda

class SwitchLambda(
    val first: Any?,
    val mode: Int,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0 -> {
                // An index outside second's range throws instead of returning null.
                val index = (arg as Number).toInt()
                (second as ArrayList<*>)[index]
                null
            }
            1 -> {
                val index = (arg as Number).toInt()
                (second as List<*>)[index]
                null
            }
            2 -> {
                val parent = first as x.w0_2
                val children = parent.j
                val child = second as x.w0_2
                children.add(child)
                x.B0_2(parent, child)
            }
            else -> {
                val index = (arg as Number).toInt()
                (second as List<*>)[index]
                null
            }
        }
}
