/*
 * Room statuses whose names serve as tab section types and search queries.
 */
package roomlist

internal enum class RoomStatusFilter {
    All,
    Active,
    InActive,
    WaitingForApproval,
    Review,
    Draft,
}
