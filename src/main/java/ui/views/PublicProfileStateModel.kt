package ui.views

import java.util.Date

/** The host's card on the public profile: who the host is, where they live and how they answer. */
data class PublicProfileStateModel(
    val firstName: String,
    val lastName: String,
    val registeredDate: Date?,
    val stateFaName: String,
    val cityFaName: String,
    val hostResponseTime: Int,
    val hostResponsesPercentage: Int,
    val profileImageId: String,
    val description: String,
    val hostStatus: HostStatus,
) {
    /** Gold shows the host's badge; Unknown hides it. */
    enum class HostStatus { Gold, Unknown }
}
