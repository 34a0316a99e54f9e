package ir.cyvimex.wallet.deposit

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import ir.cyvimex.app.R
import state.LoadState
import util.showSnack

/**
 * Written (it stands nowhere): what of the deposit state the screen shows, all but the one-time
 * event, so that the state collector runs only when that changes.
 */
object DepositStateHandler : (DepositState) -> DepositState {
    val INSTANCE = this

    override fun invoke(state: DepositState): DepositState = state.copy(event = null)
}

/** Written: shows the deposit state: the progress while the gateways load, the error with its retry, else the form. */
class CollectStateJob(private val fragment: DepositFragment) {
    fun invoke(state: DepositState) = with(fragment.bodyBinding) {
        val gateways = state.gateways
        progress.isVisible = gateways is LoadState.Loading
        placeholder.isVisible = gateways is LoadState.Error
        container.isVisible = gateways is LoadState.Success
        fragment.actionBinding.button.isVisible = gateways is LoadState.Success
        fragment.actionBinding.button.isEnabled = !state.submitting
        if (gateways is LoadState.Error) {
            placeholder.title = gateways.message
            placeholder.updateViews()
        }
        if (gateways is LoadState.Success) {
            gatewaySelector.selectGatewayListener = { fragment.viewModel.selectGateway(this) }
            gatewaySelector.gateways = gateways.data
            gatewaySelector.selectedGateway = state.selectedGateway
        }
    }
}

/** Written: handles the deposit's one-time event: the payment page opens in the browser, a refusal shows its message. */
class CollectEventJob(private val fragment: DepositFragment) {
    fun invoke(state: DepositState) {
        when (val event = state.event ?: return) {
            is DepositEvent.OpenPayment -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is DepositEvent.Failed -> fragment.showSnack(event.message)
            DepositEvent.InvalidAmount -> fragment.showSnack(R.string.deposit_amount_invalid)
            DepositEvent.NoGateway -> fragment.showSnack(R.string.deposit_gateway_required)
        }
        fragment.viewModel.onEventHandled()
    }
}
