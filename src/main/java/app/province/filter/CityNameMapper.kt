/*
 * Supplies each province's code as its lazy-list item key.
 */
package app.province.filter

import app.filter.Province
import kotlin.jvm.internal.Lambda

object CityNameMapper : Lambda<String>(1), Function1<Province, String> {
    override fun invoke(province: Province): String {
        return province.code
    }
}
