package app.calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.common.result.Result2
import app.model.LateCheckoutPricesEntity
import kotlin.jvm.internal.Lambda

internal class RoomCountText(final val roomCountState: Result2<LateCheckoutPricesEntity>) :
    Lambda<MutableState<String?>>(0), () -> MutableState<String?> {
    /**
     * Call only while roomCountState is Result2.Ok, or the cast throws. Structural equality
     * means setting an equal string causes no recomposition.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(
        value = (roomCountState as Result2.Ok<LateCheckoutPricesEntity>).data.lanroLioBasePrice.toString(),
        policy = structuralEqualityPolicy(),
    )
}
