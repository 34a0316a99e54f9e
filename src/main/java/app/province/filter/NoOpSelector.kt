package app.province.filter

import app.filter.Province
import kotlin.jvm.internal.Lambda

/**
 * Returns null as the content type for every province, so all rows share one type.
 */
object NoOpSelector : Lambda<Any?>(1), Function1<Province, Any?> {
    override fun invoke(province: Province): Any? {
        return null
    }
}
