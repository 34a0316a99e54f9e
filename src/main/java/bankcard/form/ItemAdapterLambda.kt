/*
 * Per-index lambda over items: kinds 0 and 1 read the element, so a bad index still throws, then
 * return null; other kinds map a Province through target.
 */
package bankcard.form

import app.province.filter.CityNameMapper

class ItemAdapterLambda(
    private val target: Any,
    private val items: List<Any?>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> {
            items[index]
            null
        }
        1 -> {
            items[index]
            null
        }
        else -> (target as CityNameMapper).invoke(items[index] as app.filter.Province)
    }
}
