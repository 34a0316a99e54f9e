/*
 * Stateless function object that returns a bank entity's bankId, usable wherever a (BankEntity) ->
 * String is expected.
 */
package app.bankmenu

import app.model.BankEntity

object ResultValueSelector : (BankEntity) -> String {
    override fun invoke(entity: BankEntity) = entity.bankId
}
