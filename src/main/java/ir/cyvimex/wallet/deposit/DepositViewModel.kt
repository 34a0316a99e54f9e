package ir.cyvimex.wallet.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.toMessage
import app.common.text.toLatinDigits
import app.hosting.remote.HostRoomRepository
import app.model.BookingType
import app.model.PaymentMethod
import ir.cyvimex.widget.gateways.GatewayItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

/**
 * Written (it stands nowhere): the deposit screen's view model, under the name that
 * [DepositFragment] gives it. It loads the online gateways of a wallet charge, keeps the picked
 * one, and starts the charge of the typed amount (toman) through it; the payment page's address
 * comes back as an event.
 */
class DepositViewModel(private val walletSource: HostRoomRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(DepositState())
    val uiState: StateFlow<DepositState> = mutableState.asStateFlow()

    init {
        loadGateways()
    }

    fun loadGateways() {
        mutableState.update { it.copy(gateways = LoadState.Loading) }
        viewModelScope.launch {
            val gateways = when (val result = walletSource.getCalendarView(BookingType.ChargeWallet, null)) {
                is Result.Success -> LoadState.Success(
                    result.value.filterIsInstance<PaymentMethod.PaymentGateway.Online>()
                        .map { GatewayItem.OnlineGatewayItem(it.id, it.title, it.iconUrl) },
                )
                is Result.Failure -> LoadState.Error(result.error.toMessage())
            }
            mutableState.update { it.copy(gateways = gateways) }
        }
    }

    fun selectGateway(gatewayId: Long) {
        mutableState.update { it.copy(selectedGateway = gatewayId) }
    }

    /** Starts the charge; an amount that is no number above zero, or no picked gateway, is refused. */
    fun deposit(amountText: String) {
        val amount = amountText.trim().toLatinDigits().toDoubleOrNull()
        val gatewayId = uiState.value.selectedGateway
        if (amount == null || amount <= 0.0) {
            mutableState.update { it.copy(event = DepositEvent.InvalidAmount) }
            return
        }
        if (gatewayId == null) {
            mutableState.update { it.copy(event = DepositEvent.NoGateway) }
            return
        }
        mutableState.update { it.copy(submitting = true) }
        viewModelScope.launch {
            val event = when (val result = walletSource.loadDepositInfo(amount, gatewayId)) {
                is Result.Success -> DepositEvent.OpenPayment(result.value.paymentUrl)
                is Result.Failure -> DepositEvent.Failed(result.error.toMessage())
            }
            mutableState.update { it.copy(submitting = false, event = event) }
        }
    }

    fun onEventHandled() {
        mutableState.update { it.copy(event = null) }
    }

    class Factory(private val walletSource: HostRoomRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositViewModel(walletSource) as T
    }
}

/** Written: the deposit screen's state; [event] is handed to the screen once. */
data class DepositState(
    val gateways: LoadState<List<GatewayItem>> = LoadState.Initial,
    val selectedGateway: Long? = null,
    val submitting: Boolean = false,
    val event: DepositEvent? = null,
)

sealed class DepositEvent {
    data class OpenPayment(val url: String) : DepositEvent()
    data class Failed(val message: String) : DepositEvent()
    object InvalidAmount : DepositEvent()
    object NoGateway : DepositEvent()
}
