package accounts

import app.bank.model.BankAccountModel
import com.airbnb.epoxy.ModelCollector

/** The bank account row's builder, as BankAccountController's `bankAccountModel { }` sets it up. */
class BankAccountModelBuilder(val model: BankAccountModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun owner(owner: CharSequence) { model.owner.setValue(owner) }
    fun bank(bank: CharSequence) { model.bank.setValue(bank) }
    fun iban(iban: CharSequence) { model.iban.setValue(iban) }
    fun iban(stringRes: Int) { model.iban.setValue(stringRes) }
    fun card(card: CharSequence) { model.card.setValue(card) }
    fun card(stringRes: Int) { model.card.setValue(stringRes) }
}

/** Adds a BankAccountModel (a BankCardView row), set up by [block], to the models being built. */
inline fun ModelCollector.bankAccountModel(block: BankAccountModelBuilder.() -> Unit) {
    add(BankAccountModelBuilder(BankAccountModel()).apply(block).model)
}
