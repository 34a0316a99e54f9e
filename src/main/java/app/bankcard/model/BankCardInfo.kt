/*
 * Holds the bank, owner name and card identifiers for one card.
 */
package app.bankcard.model

import app.model.BankEntity

data class BankCardInfo(
    val bank: BankEntity,
    val ownerName: String,
    val ownerLastName: String,
    val shebaNumber: String,
    val cardNumber: String,
)
