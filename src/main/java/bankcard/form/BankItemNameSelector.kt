/*
 * Gives each dropdown list item its bank's bankId as key.
 */
package bankcard.form

import app.model.BankEntity

object BankItemNameSelector : (BankEntity) -> String {
    override fun invoke(bank: BankEntity): String {
        return bank.bankId
    }
}
