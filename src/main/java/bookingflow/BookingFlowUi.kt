package bookingflow

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.calendar.PersianDate
import app.common.result.toMessage
import app.model.NetworkState
import ir.cyvimex.booking.BookingFlowFragment
import ir.cyvimex.booking.BookingFlowUiState
import timber.log.Timber

/**
 * Shows the state's one-shot events once: the error of a refused request in a dialog, and the
 * gateway's page of an online payment.
 */
fun handleUiState(fragment: BookingFlowFragment, state: BookingFlowUiState) {
    val context = fragment.context ?: return
    state.errorDialog?.consumeWith { error ->
        AlertDialog.Builder(context)
            .setMessage(error.toMessage(context))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
    // An online payment goes on in the gateway's page, in the browser.
    state.networkState?.consumeWith { networkState ->
        if (networkState is NetworkState.Online) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(networkState.url)))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e)
            }
        }
    }
}

/**
 * Opens the birth-date picker on the passenger's birth date, pulled into 1320..maxYear; without
 * one, on today's month and day in maxYear.
 */
fun syncBirthDatePicker(maxYear: Int, fragment: BookingFlowFragment, state: BookingFlowUiState) {
    val birthDate = state.birthDate
    val date = if (birthDate != null) {
        PersianDate(birthDate.time)
    } else {
        val today = PersianDate()
        PersianDate().apply { setDate(maxYear, today.month + 1, today.day) }
    }
    val year = date.year.coerceIn(1320, maxYear)
    fragment.datePickerDialog.datePicker.setDate(year, date.month + 1, date.day)
}
