/*
 * Function object that maps a Transaction to its id, returned as Any?.
 */
package app.card.screen

import app.model.Transaction

object ItemValueSelector : (Transaction) -> Any? {

    override fun invoke(transaction: Transaction): Any? = transaction.id
}
