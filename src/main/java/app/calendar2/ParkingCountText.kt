package app.calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.common.result.Result2
import app.model.LateCheckoutPricesEntity
import kotlin.jvm.internal.Lambda

internal class ParkingCountText(final val parkingCountState: Result2<LateCheckoutPricesEntity>) :
    Lambda<MutableState<String?>>(0), () -> MutableState<String?> {
    /**
     * Call only while parkingCountState is Result2.Ok, or the cast throws. Shows
     * lanroLioExtraHourlyPrice, not the base price used for room count.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(
        value = (parkingCountState as Result2.Ok<LateCheckoutPricesEntity>).data.lanroLioExtraHourlyPrice.toString(),
        policy = structuralEqualityPolicy(),
    )
}
