package ticketstate

import models.TicketItem
import results.OneTimeEvent
import results.PagedResult
import results.RequestResult

/** Written (it stands nowhere): the withdraw tickets list, the tickets being canceled and the last cancel's outcome. */
data class WithdrawTicketsState(
    val tickets: PagedResult<TicketItem> = PagedResult.Idle(),
    val cancelingIds: Set<Long> = emptySet(),
    val cancelResult: OneTimeEvent<RequestResult<Unit>>? = null,
)
