/*
 * Holds a room's default prices as a value: five seasonal prices, each typed as a different
 * Measure subtype, plus a Double for each extra person. Equals, hashCode and toString are written
 * by hand over all six fields in declaration order. A field added to the constructor must be added
 * to both equals and hashCode, or equal objects could hash differently.
 */
package app.model

class DefaultRoomPriceEntity(
    val basePrice: Measure.FirstMeasure,
    val weekendPrice: Measure.FifthMeasure,
    val holidayPrice: Measure.SecondMeasure,
    val nowruzPrice: Measure.ThirdMeasure,
    val summerPrice: Measure.FourthMeasure,
    val extraPersonPrice: Double
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultRoomPriceEntity) return false

        if (basePrice != other.basePrice) return false
        if (weekendPrice != other.weekendPrice) return false
        if (holidayPrice != other.holidayPrice) return false
        if (nowruzPrice != other.nowruzPrice) return false
        if (summerPrice != other.summerPrice) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode treats those values.
        if (extraPersonPrice.compareTo(other.extraPersonPrice) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold over the same six fields that equals checks, in the same
        // order.
        var result = basePrice.hashCode()
        result = 31 * result + weekendPrice.hashCode()
        result = 31 * result + holidayPrice.hashCode()
        result = 31 * result + nowruzPrice.hashCode()
        result = 31 * result + summerPrice.hashCode()
        result = 31 * result + extraPersonPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultRoomPriceEntity(" +
            "basePrice=$basePrice, " +
            "weekendPrice=$weekendPrice, " +
            "holidayPrice=$holidayPrice, " +
            "nowruzPrice=$nowruzPrice, " +
            "summerPrice=$summerPrice, " +
            "extraPersonPrice=$extraPersonPrice)"
    }
}
