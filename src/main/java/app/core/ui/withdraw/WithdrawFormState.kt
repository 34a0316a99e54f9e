package app.core.ui.withdraw

/** Written (it stands nowhere): the account form's typed values, as the form's controller reads them. */
class WithdrawFormState(
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val cardNumber: String?,
    @JvmField val accountNumber: String?,
    @JvmField val shebaNumber: String?,
)
