/*
 * Closed set of tracked screens: fixed objects plus Uncategorized, which carries a free-form
 * label.
 */
package app.analytics

sealed interface ScreenEvent {
	object HomeEvent : ScreenEvent
	object SearchResultEvent : ScreenEvent
	object RoomDetailEvent : ScreenEvent
	object BookingCheckEvent : ScreenEvent
	object BookingFlowEvent : ScreenEvent
	data class Uncategorized(val label: String) : ScreenEvent
}
