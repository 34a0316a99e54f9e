/*
 * Turns a BankAccountState into Epoxy models for the bank-account list. It shows a progress row
 * while loading, a card for the first account when accounts exist, an add-account placeholder when
 * the list is empty, and a retry placeholder on error. TypedEpoxyController runs buildModels each
 * time setData passes new state. The two Listener callbacks hand the placeholder clicks back to
 * the owning screen, so the controller itself never fetches or navigates.
 */
package ir.cyvimex.bankaccount

import accounts.bankAccountModel
import com.airbnb.epoxy.TypedEpoxyController
import app.common.result.Result2
import app.common.result.toMessage
import formatting.formatIban
import formatting.groupWithDashes
import app.common.text.toPersianDigits
import state.BankAccountState
import widgets.progress
import placeholders.placeholder as placeholderViewModel

class BankAccountController(private val listener: Listener) :
    TypedEpoxyController<BankAccountState>() {

    /**
     * Implemented by the host screen; only the placeholder action buttons built below invoke
     * these.
     */
    interface Listener {

        fun onRetry()

        fun onAddBankAccount()
    }

    override fun buildModels(data: BankAccountState?) {
        // With null data, or a null result, nothing is built and the list stays empty, the same as
        // Result2.Empty.
        data?.result?.run {
            when (this) {
                Result2.Empty -> Unit

                is Result2.Loading -> {
                    progress {
                        id("progress")
                        fullHeight(true)
                    }
                }

                is Result2.Ok -> {
                    if (this.data.isNotEmpty()) {
                        // Only the first account is shown; any further entries in the list are
                        // ignored.
                        val account = this.data[0]
                        bankAccountModel {
                            id("bank-account")
                            owner(account.ownerFullName)
                            bank(account.bankName)
                            // Blank covers both empty and whitespace-only values; these show a
                            // fixed string resource instead of passing an empty value through the
                            // formatters.
                            if (account.iban.isBlank()) {
                                iban(R.string.bank_account_empty_entry)
                            } else {
                                // Grouping runs before digit conversion, so the formatter sees the
                                // stored characters and only the grouped result is converted to
                                // Persian digits.
                                iban(
                                    account.iban.formatIban()
                                        .toPersianDigits()
                                )
                            }

                            if (account.cardNumber.isBlank()) {
                                card(R.string.bank_account_card_empty)
                            } else {
                                card(
                                    account.cardNumber.groupWithDashes().toPersianDigits()
                                )
                            }
                        }
                    } else {
                        placeholderViewModel {
                            id("empty_placeHolder")
                            image(R.drawable.illus_room)
                            titleRes(R.string.bank_account_no_data)
                            fullHeight(true)
                            actionTextRes(R.string.button_add)
                            // The four click arguments are ignored; the click only forwards to the
                            // listener, which opens the add-account flow.
                            actionClick { _, _, _, _ -> listener.onAddBankAccount() }
                        }
                    }
                }

                is Result2.Error -> {
                    // Errors show the converted message with a retry button, under an id distinct
                    // from the empty placeholder so Epoxy treats them as separate models.
                    placeholderViewModel {
                        id("error")
                        title(error.toMessage())
                        fullHeight(true)
                        actionTextRes(R.string.button_retry)
                        actionClick { _, _, _, _ -> listener.onRetry() }
                    }
                }
            }
        }
    }
}
