package app.telbero

import app.model.PassengerEntity

/**
 * Implemented by the screen that opens the saved-passenger picker: told the passenger picked.
 */
interface PassengerPickerCallback {
    fun onPassengerSelected(passenger: PassengerEntity)
}
