package picker

import app.model.BankEntity

/** Told of the bank picked in BankPickerFragment; the picker's parent fragment or activity. */
interface BankPickerCallback {
    fun onBankSelected(bank: BankEntity)
}
