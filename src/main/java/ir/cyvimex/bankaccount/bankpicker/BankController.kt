/*
 * Turns a loading, loaded or failed bank-list result into Epoxy list models and forwards taps to a
 * BankListener. A loaded non-empty list becomes one row per bank, each followed by a divider,
 * while an empty list or an error becomes a placeholder whose action asks the listener to retry.
 */
package ir.cyvimex.bankaccount.bankpicker

import com.airbnb.epoxy.TypedEpoxyController
import app.model.BankEntity
import ir.cyvimex.bankaccount.R
import ui.epoxy.models.SimpleItemViewModel
import app.compose2.PlaceholderViewModel
import app.common.result.Result2
import app.ui2.DividerViewModel
import app.ui2.ProgressViewModel

class BankController(private val bankListener: BankListener) :
    TypedEpoxyController<Result2<List<BankEntity>>>() {

    /**
     * Exactly one branch runs for each result, and a null result matches none, so the list is left
     * without models.
     */
    override fun buildModels(data: Result2<List<BankEntity>>?) {
        if (data is Result2.Loading) {
            add(ProgressViewModel().apply { id("progress") })
        } else if (data is Result2.Ok) {
            if (data.data.isNotEmpty()) {
                for (bank in data.data) {
                    add(SimpleItemViewModel().apply {
                        // Model ids come from bankId, so two banks with the same id would give
                        // duplicate ids for both the row and its divider.
                        id(bank.bankId)
                        title(bank.bankName)
                        // The click listener reads the bank back from this stored object, so the
                        // cast below depends on it being a BankEntity.
                        uniqueObject(bank)
                        clickListener { model, _, _, _ ->
                            bankListener.onBankSelected(model.uniqueObject as BankEntity)
                        }
                    })
                    add(DividerViewModel().apply { id("divider_${bank.bankId}") })
                }
            } else {
                add(PlaceholderViewModel().apply {
                    id("empty_placeHolder")
                    title(R.string.bank_placeholder_empty_bank_alert)
                    actionText(R.string.action_retry)
                    actionClick { _, _, _, _ ->
                        bankListener.onRetry()
                    }
                })
            }
        } else if (data is Result2.Error) {
            add(PlaceholderViewModel().apply {
                id("balance_error")
                title(data.errorMessage())
                actionClick { _, _, _, _ ->
                    bankListener.onRetry()
                }
                actionText(2131887658)
            })
        } else if (data is Result2.Empty) {

        }
    }

    interface BankListener {
        fun onBankSelected(bank: BankEntity)
        fun onRetry()
    }
}
