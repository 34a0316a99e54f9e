/*
 * Same conversion as NumberToIntMapper: toInt on any Number, so 3.7 gives 3.
 */
package ir.cyvimex.booking

internal object NumberToIntMapperAlt : Function1<Number, Int> {
    override fun invoke(value: Number): Int = value.toInt()
}
