package app.core.bankaccount.addaccount

/** Written (it stands nowhere): what the older new account form's fields and buttons tell its fragment. */
interface NewAccountListener {
    fun onFirstNameChanged(name: String?)
    fun onLastNameChanged(family: String?)
    fun onCardNumberChanged(cardNumber: String?)
    fun onShebaNumberChanged(shebaNumber: String?)
    fun onAccountNumberChanged(accountNumber: String?)
    fun showBankPicker()
    fun onSubmit()
}
