package app.mapper

import ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice
import app.model.DefaultRoomPriceEntity
import app.model.Measure

object RoomPriceMapper {

    /**
     * Each field is wrapped in its own Measure subtype, so keep each field paired with its subtype
     * when editing. details is passed through unchanged.
     */
    @JvmStatic
    fun toRoomPriceUpdate(model: UpdateDefaultRoomPrice): DefaultRoomPriceEntity = DefaultRoomPriceEntity(
        basePrice = Measure.FirstMeasure(model.basePrice),
        weekendPrice = Measure.FifthMeasure(model.weekendPrice),
        addPricePerGuestPrice = Measure.SecondMeasure(model.addPricePerGuest),
        exemptGuestsPrice = Measure.ThirdMeasure(model.exemptGuests),
        maxGuestsPrice = Measure.FourthMeasure(model.maxGuests),
        details = model.details,
    )
}
