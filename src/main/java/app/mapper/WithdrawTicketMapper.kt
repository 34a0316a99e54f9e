/*
 * Converts one withdraw ticket item from the server into a WithdrawResult. Missing fields get
 * defaults: -1 id, 0.0 amount and empty text. The request status string becomes a
 * ServerWithdrawTicketStatus. As an object it holds no state between calls.
 */
package app.mapper

import app.model.WithdrawResult
import app.model.WithdrawResult.ServerWithdrawTicketStatus
import ir.cyvimex.remote.model.wallet.WithdrawTicketList

object WithdrawTicketMapper {

    fun toWithdrawTicket(ticket: WithdrawTicketList.Response.WithdrawTicketItem): WithdrawResult {
        val withdrawId: Long = ticket.withdrawId ?: -1
        val amount: Double = ticket.amount ?: 0.0
        val description: String = ticket.description ?: ""
        val withdrawTypeTitle: String = ticket.requestTypeTitle ?: ""
        val createdOnPersian: String = ticket.createdOnPersian ?: ""

        // Matching is exact and case-sensitive on the server spellings. Any other text, such as
        // "WaitingForApproval" or a null status, gives Unknown.
        val status = when (ticket.requestStatus) {
            "WaittingForApproval" -> ServerWithdrawTicketStatus.WaitingForApproval
            "Rejected" -> ServerWithdrawTicketStatus.Rejected
            "WrongAccountNumber" -> ServerWithdrawTicketStatus.WrongAccountNumber
            else -> ServerWithdrawTicketStatus.Unknown
        }

        // note and createdOn are passed through with no default, unlike the other fields.
        return WithdrawResult(
            ticketId = withdrawId,
            ticketTitle = withdrawTypeTitle,
            ticketDescription = description,
            note = ticket.note,
            createdOn = ticket.createdOn,
            createdOnPersian = createdOnPersian,
            status = status,
            amount = amount
        )
    }
}
