package app.mapper

import ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice
import app.model.DefaultRoomPriceEntity
import app.model.Measure

object RoomPriceMapper {

    /**
     * Each field is wrapped in its own Measure subtype, so keep each field paired with its subtype
     * when editing. extraPersonPrice is passed through unchanged.
     */
    @JvmStatic
    fun toRoomPriceUpdate(model: UpdateDefaultRoomPrice): DefaultRoomPriceEntity = DefaultRoomPriceEntity(
        basePrice = Measure.FirstMeasure(model.basePrice),
        weekendPrice = Measure.FifthMeasure(model.weekendPrice),
        holidayPrice = Measure.SecondMeasure(model.holidayPrice),
        nowruzPrice = Measure.ThirdMeasure(model.nowruzPrice),
        summerPrice = Measure.FourthMeasure(model.summerPrice),
        extraPersonPrice = model.extraPersonPrice,
    )
}
