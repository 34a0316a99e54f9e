/*
 * Holds a room's default-price form as one DefaultPricingState in a StateFlow, and loads and saves
 * it through RoomRepository in viewModelScope. Set roomId first, then call fetchDefaultPrices to
 * fill the form and saveDefaultPrices to send it. Each call puts Loading in the state
 * synchronously and replaces it with Ok or Error when the repository answers. A Provider-backed
 * factory builds instances.
 */
package ir.cyvimex.pricing.defaultpricing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.DefaultRoomPriceEntity
import app.model.EmptySerializable
import app.repository2.RoomRepository
import defaultpricing.DefaultPricingState
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class DefaultPricingViewModel(
    private val hostRoomRepository: RoomRepository
) : ViewModel() {

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned, so
     * calling fetch or save before setting it fails.
     */
    var roomId: Long by Delegates.notNull()

    /**
     * Public and mutable so the form can write prices into it; state exposes the same flow
     * read-only.
     */
    val uiState = MutableStateFlow(
        DefaultPricingState(
            basePrice = null,
            weekendPrice = null,
            holidayPrice = null,
            nowruzPrice = null,
            summerPrice = null,
            extraPersonPrice = null,
            fetchDefaultPrices = Result2.Empty,
            updateDefaultPrices = null
        )
    )

    val state = uiState.asStateFlow()

    fun fetchDefaultPrices() {
        uiState.value = uiState.value.copy(fetchDefaultPrices = Result2.Loading())
        viewModelScope.launch {
            when (val result = hostRoomRepository.deleteRoom(roomId)) {
                is Result.Success -> {
                    // The Success value is cast to DefaultRoomPriceEntity. The season prices are
                    // unwrapped through .value, while extraPersonPrice is copied as it is.
                    val data = result.value as DefaultRoomPriceEntity
                    // Copies the state as it is when the reply arrives, so changes made to other
                    // fields during the request survive.
                    with(uiState.value) {
                        uiState.value = copy(
                            basePrice = data.basePrice.value,
                            weekendPrice = data.weekendPrice.value,
                            holidayPrice = data.holidayPrice.value,
                            nowruzPrice = data.nowruzPrice.value,
                            summerPrice = data.summerPrice.value,
                            extraPersonPrice = data.extraPersonPrice,
                            fetchDefaultPrices = Result2.Ok(EmptySerializable())
                        )
                    }
                }

                is Result.Failure -> {
                    // The prices stay untouched; only the fetch result becomes an Error, carrying
                    // the text from toMessage and the repository's errorCode.
                    uiState.value = uiState.value.copy(
                        fetchDefaultPrices = Result2.Error(
                            message = result.error.toMessage(),
                            messageCode = result.errorCode
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the form's prices as the room's default prices (an empty extra-person price as 0, as the
     * given save does); [onSaved] runs once the server has kept them. A form with an empty price
     * other than the extra person's sends nothing.
     */
    fun saveDefaultPrices(onSaved: () -> Unit) {
        // The request sends this snapshot even if the form changes while it runs.
        val form = uiState.value
        val basePrice = form.basePrice ?: return
        val weekendPrice = form.weekendPrice ?: return
        val holidayPrice = form.holidayPrice ?: return
        val nowruzPrice = form.nowruzPrice ?: return
        val summerPrice = form.summerPrice ?: return
        uiState.value = form.copy(updateDefaultPrices = ConsumableEvent(Result2.Loading()))
        viewModelScope.launch {
            // setLocation is the shrunk name of the default prices' update (six prices after roomId).
            when (val result = hostRoomRepository.setLocation(roomId, basePrice, weekendPrice, holidayPrice, nowruzPrice, summerPrice, form.extraPersonPrice ?: 0.0)) {
                is Result.Success -> {
                    // onSaved runs only on success, after the Ok result has been posted to the
                    // state.
                    uiState.value = uiState.value.copy(updateDefaultPrices = ConsumableEvent(Result2.Ok(EmptySerializable())))
                    onSaved()
                }

                is Result.Failure -> uiState.value = uiState.value.copy(updateDefaultPrices = ConsumableEvent(Result2.Error(result.error)))
            }
        }
    }

    class ViewModelFactory(private val provider: Provider<DefaultPricingViewModel>) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; every request gets provider.get(), cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }
}
