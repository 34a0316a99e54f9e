/*
 * Turns one WalletState into the Epoxy models of the wallet screen: a balance card, a title and
 * paged transaction rows, or a single error or empty placeholder, or a full-screen progress.
 * Balance state is checked before transaction state, and the first error found ends the build
 * early. Every user action goes back through the WalletListener given at construction, which the
 * controller only calls.
 */
package ir.cyvimex.wallet

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import components.ProgressModel_
import components.SpaceModel_
import entity.Transaction
import placeholder.PlaceholderViewModel_
import section.sectionWrapperView
import state.ErrorFormatter
import state.LoadState
import state.PagedListState
import util.Dimens
import util.Formatters
import walletstate.WalletState
import walletui.BalanceCardModel_
import walletui.TitleModel_
import walletui.TransactionInfoModel_
import walletui.TransactionModel_

class WalletController(@JvmField val listener: WalletListener) :
    TypedEpoxyController<WalletState>() {
    /**
     * Callbacks for row clicks, the two kinds of retry, paging and the balance card's info action.
     */
    interface WalletListener {
        fun onTransactionClick(transactionId: Long)
        fun onTransactionsRetry()
        fun onBalanceRetry()
        fun onLoadMore()
        fun onInfoClick()
    }

    override fun buildModels(data: WalletState?) {
        // A null state builds no models at all, not even the progress.
        data ?: return
        // Added first on every non-null build, so the list always starts with the same fixed-id
        // model.
        add(SpaceModel_().apply {
            id("to-keep-top")
            height(1)
        })
        val balance = data.balance
        // Progress is shown below when the balance is Loading, or when transactions are Loading
        // with no items yet.
        if (balance !is LoadState.Loading) {
            val transactions = data.transactions
            // The full-screen progress is kept only while no transaction has been loaded yet
            if (transactions !is PagedListState.Loading || transactions.items.isNotEmpty()) {
                // A balance error replaces the whole screen, even when transactions are already
                // loaded.
                if (balance is LoadState.Error) {
                    add(PlaceholderViewModel_().apply {
                        id("balance-error")
                        addBottomPadding(true)
                        message(balance.message)
                        onRetryAction { _, _, _, _ -> listener.onBalanceRetry() }
                        retryText(2131887244)
                    })
                    return
                }
                // Only a failure with no items gets the full placeholder; a failure after some
                // pages falls through, keeping the rows and adding a compact error at the end.
                if (transactions is PagedListState.Failed && transactions.items.isEmpty()) {
                    add(PlaceholderViewModel_().apply {
                        id("transactions-error")
                        addBottomPadding(true)
                        message(ErrorFormatter.format(transactions.error))
                        onRetryAction { _, _, _, _ -> listener.onTransactionsRetry() }
                        retryText(2131887244)
                    })
                    return
                }
                // With any other non-loading balance state, no card is added and the list starts
                // at the title.
                if (balance is LoadState.Success) {
                    add(BalanceCardModel_().apply {
                        applyId()
                        icon(balance.data.icon)
                        title(balance.data.title)
                        description(balance.data.description)
                        footer(balance.data.footer)
                        action(View.OnClickListener { listener.onInfoClick() })
                    })
                    add(SpaceModel_().apply {
                        id("balance space")
                        height(Dimens.dp(4))
                    })
                }
                add(SpaceModel_().apply {
                    id("title-space")
                    height(Dimens.dp(20))
                })
                add(TitleModel_().apply {
                    id("title")
                    title(2131888205)
                })

                // Rows are drawn for every state that reaches here, including Loading with earlier
                // items and Failed with items.
                for (item in transactions.items) {
                    add(TransactionInfoModel_().apply {
                        // Both models of one transaction take item.id under different prefixes, so
                        // two items with the same id would give two models the same id.
                        id("info", item.id)
                        info(item.info)
                        footer(item.footer)
                    })
                    sectionWrapperView {
                        id("transaction", item.id)
                        models(TransactionModel_().apply {
                            transactionId(item.id)
                            title(Formatters.localizeDigits(item.title))
                            description(item.description?.let {
                                Formatters.localizeDigits(it)
                            })
                            val amount =
                                Formatters.localizeDigits(
                                    Formatters.formatAmount(item.amount)
                                )
                            // The sign follows the amount: a Decrease reads as the localized
                            // amount, then "-", then a space and a fixed unit suffix; Empty adds
                            // no sign.
                            val sign = when (item.direction) {
                                Transaction.Direction.Decrease -> "-"
                                Transaction.Direction.Increase -> "+"
                                Transaction.Direction.Empty -> ""
                            }
                            price("$amount$sign \u062a\u0648\u0645\u0627\u0646")
                            timeDate(Formatters.localizeDigits(item.date))
                            // This type overrides the direction-based text colour, but the
                            // background below still follows the direction.
                            if (item.type == Transaction.Type.ConfirmWithdrawRequest)
                                setColor(2131034389)
                            else
                                setColor(
                                    when (item.direction) {
                                        Transaction.Direction.Decrease -> 2131034403
                                        Transaction.Direction.Increase -> 2131034401
                                        Transaction.Direction.Empty -> 2131034407
                                    }
                                )
                            setBg(
                                when (item.direction) {
                                    Transaction.Direction.Decrease -> 2131165544
                                    Transaction.Direction.Increase -> 2131165545
                                    Transaction.Direction.Empty -> 2131165546
                                }
                            )
                            // Rows that are not clickable get no listener; the handler reads the
                            // id back from the model, set by transactionId above.
                            if (item.clickable)
                                clickListener { model, _, _, _ ->
                                    listener.onTransactionClick(model.transactionId())
                                }
                        })
                    }
                }
                when (transactions) {
                    is PagedListState.Loaded -> {
                        // Reached only for a Loaded state with no rows, so the empty placeholder
                        // sits under the title.
                        if (transactions.items.isEmpty()) {
                            add(PlaceholderViewModel_().apply {
                                id("transaction_empty_placeholder")
                                imageResource(2131165675)
                                message(2131888288)
                            })
                            return
                        }
                        // The tall space fires onLoadMore whenever its visibility changes, so the
                        // listener may be called more than once for the same page.
                        if (transactions.hasMore)
                            add(SpaceModel_().apply {
                                id("space_load_more")
                                height(Dimens.dp(96))
                                onVisibilityChanged { _, _, _ -> listener.onLoadMore() }
                            })
                    }

                    is PagedListState.Failed ->
                        add(PlaceholderViewModel_().apply {
                            id("transaction_error_mini")
                            compact(true)
                            message(ErrorFormatter.format(transactions.error))
                            // Retry asks for the next page, not a full transaction reload, because
                            // rows already exist.
                            onRetryAction { _, _, _, _ -> listener.onLoadMore() }
                            retryText(2131887244)
                        })

                    is PagedListState.Loading -> {}
                    is PagedListState.Initial -> {}
                }
                // Ends every build that got past the loading check, so the progress below is added
                // only in the loading case.
                return
            }
        }
        add(ProgressModel_().apply {
            value(true)
            id("all_progress")
        })
    }
}
