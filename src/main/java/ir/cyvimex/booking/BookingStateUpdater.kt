/*
 * Copies only the SMS-sending flag from new app settings into the view model's state, leaving
 * every other field as it was.
 */
package ir.cyvimex.booking

import app.model.AppSettings

class BookingStateUpdater(
    private val viewModel: BookingViewModel
) {
    fun update(newSettings: AppSettings) {
        viewModel.mutableState.let {
            it.value = it.value.copy(sendViaSms = newSettings.sendViaSms)
        }
    }
}
