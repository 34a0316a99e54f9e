/*
 * Fetches payment methods for the ChargeWallet booking type with no token and keeps only the
 * SimpleGateway entries in state.gateways; on failure it stores the error and also sends an Error
 * effect.
 */
package app.card.screen

import app.common.result.Result
import app.common.result.Result2
import app.model.BookingType
import app.model.PaymentMethod

internal suspend fun WalletV2ViewModel.fetchGatewaysSuspend() {
  when (
    val getGatewaysResult =
        walletRepository.getCalendarView(
            paymentMethodInt = BookingType.ChargeWallet,
            token = null,
        )
  ) {
    is Result.Success -> {
      // filterIsInstance drops every other PaymentMethod kind, so a result with no simple gateways
      // still becomes Ok with an empty list.
      state.value =
          state.value.copy(
              gateways =
                  Result2.Ok(
                      getGatewaysResult.value.filterIsInstance<PaymentMethod.PaymentGateway.SimpleGateway>(),
                  ),
          )
    }

    is Result.Failure -> {
      state.value =
          state.value.copy(
              gateways = Result2.Error(getGatewaysResult.error),
          )
      events.send(WalletV2Effect.Error(getGatewaysResult.error))
    }
  }
}
