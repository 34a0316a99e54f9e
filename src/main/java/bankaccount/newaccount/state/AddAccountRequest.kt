/*
 * Carries the nullable form values and chosen bank that SubmitAddAccountContinuation sends to the
 * repository.
 */
package bankaccount.newaccount.state

import app.model.BankEntity

class AddAccountRequest(
    val holderName: String?,
    val accountNumber: String?,
    val branch: String?,
    val comment: String?,
    val bank: BankEntity?,
)
