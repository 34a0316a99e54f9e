package model

/** Written (it stands nowhere): a report that the server took, for the room [roomId]. */
data class ReportResponse(val roomId: Long)
