/*
 * Keeps one StateFlow for the tickets screen: a paged ticket list that grows page by page, the ids
 * being canceled, and a one-time cancel result. loadTickets marks the list as loading with its
 * current items and fetches a page. It then either appends the new items or keeps the old ones
 * with the error. cancelTicket reports its outcome and, on success, reloads the list from page
 * zero.
 */
package ir.cyvimex.wallet.withdrawtickets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.PaginationEntity
import app.model.WithdrawResult
import models.TicketItem
import results.OneTimeEvent
import results.PagedResult
import results.RequestResult
import ticketstate.WithdrawTicketsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the withdraw tickets' view model. It pages the user's withdraw
 * requests, newest first, and cancels one that waits for approval; the screen sets [mutableState]
 * itself when it resets the list or starts a cancel.
 */
class WithdrawTicketsViewModel(private val walletSource: HostRoomRepository) : ViewModel() {
    val mutableState = MutableStateFlow(WithdrawTicketsState())
    val state: StateFlow<WithdrawTicketsState> = mutableState.asStateFlow()

    init {
        loadTickets(0)
    }

    /** Loads [page] after the items already listed. */
    fun loadTickets(page: Int) {
        // The items are read before the launch, so the page is appended to what was listed when
        // the load started, and a failure keeps those items with the error.
        val loaded = mutableState.value.tickets.items()
        mutableState.value = mutableState.value.copy(tickets = PagedResult.Loading(loaded))
        viewModelScope.launch {
            val result = walletSource.getWithdrawRequests(PaginationEntity(size = PagedResult.PAGE_SIZE, page = page))
            // A full page of PAGE_SIZE items sets hasMore. A shorter page, including an empty one,
            // ends the list.
            val tickets = when (result) {
                is Result.Success -> PagedResult.Loaded(
                    loaded + result.value.map(::toTicket),
                    hasMore = result.value.size == PagedResult.PAGE_SIZE,
                )
                is Result.Failure -> PagedResult.Failed(loaded, result.error)
            }
            mutableState.value = mutableState.value.copy(tickets = tickets)
        }
    }

    /** The page after the listed items, unless one is loading already. */
    fun loadNextPage() {
        val tickets = mutableState.value.tickets
        // While a page is loading, no further page is asked for, so calling this twice in a row
        // doesn't request the same page twice.
        if (tickets is PagedResult.Loading) return
        loadTickets(tickets.nextPage)
    }

    /** Cancels the ticket; once canceled, the list loads again from its first page. */
    suspend fun cancelTicket(ticketId: Long) {
        // This is a suspend function, so the caller's coroutine waits here for the source's
        // answer.
        val result = when (val canceled = walletSource.api.cancelWithdrawRequest(ticketId)) {
            is Result.Success -> RequestResult.Success(Unit)
            is Result.Failure -> RequestResult.Failure<Unit>(canceled.error)
        }
        val state = mutableState.value
        // The id leaves cancelingIds on success and on failure alike. The state used here is the
        // snapshot taken after the call returned.
        mutableState.value = state.copy(cancelingIds = state.cancelingIds - ticketId, cancelResult = OneTimeEvent(result))
        if (result is RequestResult.Success) {
            // The reset list comes from the snapshot's tickets and is set before loadTickets(0)
            // reads it, so page zero starts from the reset items.
            mutableState.value = mutableState.value.copy(tickets = state.tickets.reset())
            loadTickets(0)
        }
    }

    /**
     * Maps each server status to a list status. WrongAccountNumber keeps its own status, and
     * Rejected shows as denied.
     */
    private fun toTicket(ticket: WithdrawResult) = TicketItem(
        id = ticket.ticketId,
        info = ticket.createdOnPersian,
        title = ticket.ticketTitle,
        subtitle = ticket.ticketDescription,
        caption = ticket.note.orEmpty(),
        amount = ticket.amount,
        status = when (ticket.status) {
            WithdrawResult.ServerWithdrawTicketStatus.WaitingForApproval -> TicketItem.Status.Pending
            WithdrawResult.ServerWithdrawTicketStatus.WrongAccountNumber -> TicketItem.Status.WrongAccountNumber
            WithdrawResult.ServerWithdrawTicketStatus.Rejected -> TicketItem.Status.Denied
            WithdrawResult.ServerWithdrawTicketStatus.Unknown -> TicketItem.Status.Accepted
        },
    )

    class Factory(private val walletSource: HostRoomRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = WithdrawTicketsViewModel(walletSource) as T
    }
}
