/*
 * Turns a WithdrawTicketsState into the Epoxy model list for the withdraw tickets screen. The list
 * is a top spacer and a header, then for each ticket an info line and a section that pairs a
 * details row with a second model chosen by status, then one footer picked by the paging state of
 * the tickets. Clicks and visibility changes call back into Listener. Apart from that listener the
 * controller keeps no state, so every setData rebuilds all models from the state it is given.
 */
package ir.cyvimex.wallet.withdrawtickets

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import common.LoadingModel_
import common.SpaceModel_
import section.sectionWrapperView
import ir.cyvimex.app.R
import models.TicketItem.Status
import placeholders.PlaceholderModel_
import results.PagedResult
import app.common.result.toMessage
import ticketstate.WithdrawTicketsState
import ticketviews.HeaderModel_
import ticketviews.InfoModel_
import ticketviews.TicketCardModel_
import ticketviews.TicketDetailsModel_
import utils.dp
import utils.formatMoney
import utils.toMoney

class WithdrawTicketsController(
    val listener: Listener
) : TypedEpoxyController<WithdrawTicketsState>() {
    /**
     * Callbacks the hosting screen implements. Each one is wired to a click, a retry button or the
     * load-more spacer below.
     */
    interface Listener {
        fun openBankAccounts()
        fun showCancelDialog(id: Long)
        fun onRetry()
        fun onLoadMore()
    }

    /**
     * A null state still yields the spacer and header. The ticket loop and the footer add nothing
     * for it, because the footer's when maps null to Unit.
     */
    override fun buildModels(data: WithdrawTicketsState?) {
        add(
            SpaceModel_().apply {
                id("head-space")
                height(8.dp)
            }
        )

        add(
            HeaderModel_().apply {
                id("header")
                title(R.string.withdrawTicketList)
            }
        )

        if (data != null) {
            // Items are drawn for every paged state, including Loading and Failed, so tickets
            // already loaded stay visible while a later page loads or fails.
            data.tickets.items().forEach { ticket ->
                add(
                    InfoModel_().apply {
                        // Ids join a prefix with ticket.id, so the info and section models of one
                        // ticket don't clash and Epoxy can match them across rebuilds.
                        id("info", ticket.id)
                        text(ticket.info)
                    }
                )

                sectionWrapperView {
                    id("ticket", ticket.id)
                    models(
                        TicketDetailsModel_().apply {
                            ticketId(ticket.id)
                            title(ticket.title)
                            subtitle(ticket.subtitle)
                            caption(ticket.caption)
                            amount(ticket.amount.toMoney().formatMoney())
                            // This when is an expression with no else, so a new Status value fails
                            // to compile here and in the icon and action choices until it is
                            // handled.
                            statusColor(
                                when (ticket.status) {
                                    Status.Pending -> R.color.success
                                    Status.WrongAccountNumber -> R.color.error
                                    Status.Accepted -> R.color.accepted
                                    Status.Denied -> R.color.denied
                                }
                            )
                            // Only WrongAccountNumber sets a highlight. Other statuses keep the
                            // model's own value.
                            if (ticket.status == Status.WrongAccountNumber) {
                                highlightColor(R.color.error)
                            }
                            statusIcon(
                                when (ticket.status) {
                                    Status.Pending -> R.drawable.ic_pending_24
                                    // WrongAccountNumber shares the pending icon and differs from
                                    // Pending only by colour and highlight.
                                    Status.WrongAccountNumber -> R.drawable.ic_pending_24
                                    Status.Accepted -> R.drawable.ic_done_24
                                    Status.Denied -> R.drawable.ic_cancel_24
                                }
                            )
                        },
                        when (ticket.status) {
                            // The second model always exists so that models() gets a pair.
                            // Finished tickets (Accepted, Denied) get a bare SpaceModel_ instead
                            // of a button.
                            Status.WrongAccountNumber -> TicketCardModel_().apply {
                                text(R.string.replaceIban)
                                onClick(View.OnClickListener { listener.openBankAccounts() })
                            }

                            Status.Pending -> TicketCardModel_().apply {
                                // while a cancel request is running the button shows no text
                                if (data.cancelingIds.contains(ticket.id)) {
                                    text(null as CharSequence?)
                                } else {
                                    text(R.string.cancelTicket)
                                }
                                // The click handler reads the id back from the bound model, so the
                                // id stored here is the one passed to showCancelDialog.
                                ticketId(ticket.id)
                                // cancelingIds gains this id in the fragment before the cancel
                                // request starts, so the spinner shows at once.
                                loading(data.cancelingIds.contains(ticket.id))
                                onClick { model, _, _, _ ->
                                    listener.showCancelDialog(model.ticketId())
                                }
                            }

                            Status.Accepted, Status.Denied -> SpaceModel_()
                        }
                    )
                }
            }
        }

        // Exactly one footer is added, or none for Idle and null.
        when (val results = data?.tickets) {
            is PagedResult.Failed ->
                when {
                    // With no items the error fills the screen. Otherwise a mini placeholder sits
                    // under the loaded tickets, for example when a later page fails after 20
                    // tickets are shown.
                    results.items().isEmpty() -> add(
                        PlaceholderModel_().apply {
                            fullHeight(true)
                            id("ticket_error")
                            title(results.error.toMessage())
                            onButtonClick { _, _, _, _ -> listener.onRetry() }
                            buttonText(R.string.tryAgain)
                        }
                    )

                    else -> add(
                        PlaceholderModel_().apply {
                            isMini(true)
                            id("ticket_error_mini")
                            title(results.error.toMessage())
                            onButtonClick { _, _, _, _ -> listener.onRetry() }
                            buttonText(R.string.tryAgain)
                        }
                    )
                }

            is PagedResult.Idle -> Unit
            is PagedResult.Loaded -> when {
                // Empty results show the empty-state image. Items with hasMore add the load-more
                // spacer. Items without more pages add nothing, since this when has no else.
                results.items().isEmpty() -> add(
                    PlaceholderModel_().apply {
                        fullHeight(true)
                        id("empty_placeholder")
                        image(R.drawable.bg_pic)
                        title(R.string.no_tickets_yet)
                    }
                )

                // reaching the bottom spacer asks for the next page
                results.hasMore -> add(
                    SpaceModel_().apply {
                        id("space_load_more")
                        height(96.dp)
                        // This fires on every visibility state change, so onLoadMore can arrive
                        // several times. The controller does not filter these repeats.
                        onVisibilityStateChanged { _, _, _ -> listener.onLoadMore() }
                    }
                )
            }

            is PagedResult.Loading -> when {
                // The full-height loader is used only for the first page. Later pages append a
                // small loader below the current items.
                results.items().isEmpty() -> add(
                    LoadingModel_().apply {
                        id("ticket_loading")
                        fullHeight(true)
                    }
                )

                else -> add(
                    LoadingModel_().apply {
                        id("ticket_loading_mini")
                    }
                )
            }

            null -> Unit
        }
    }
}
