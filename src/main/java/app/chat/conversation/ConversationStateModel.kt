/*
 * Holds everything the conversation screen shows: the booking details, both participants, whether
 * messaging is allowed, a one-shot error and the paged messages. EMPTY is the starting state, with
 * all fields null or false. formatDate turns a booking date into display text.
 */
package app.chat.conversation

import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.model.ChatMessageEntity
import app.model.GuestEntity
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import java.util.Date

data class ConversationStateModel(
    val isAllowMessaging: Boolean,
    val partner: GuestEntity?,
    val me: GuestEntity?,
    val meAsHost: Boolean?,
    val fromDate: Date?,
    val toDate: Date?,
    val roomName: String?,
    val cityName: String?,
    val notificationMessage: String?,
    val error: ConsumableEvent<String>?,
    val messages: PagedState<ChatMessageEntity>,
) {

    companion object {

        /**
         * Messages start in the initial paged state, keyed by messageId.
         */
        val EMPTY: ConversationStateModel = ConversationStateModel(
            isAllowMessaging = false,
            partner = null,
            me = null,
            meAsHost = null,
            fromDate = null,
            toDate = null,
            roomName = null,
            cityName = null,
            notificationMessage = null,
            error = null,
            messages = PagedState.InitialState(ChatMessageEntity::messageId),
        )

        fun formatDate(
            date: Date?,
        ): String? {
            // A null date gives null. Otherwise a JalaliDate is built and its parts are set from
            // the date's epoch milliseconds.
            val jalali = date?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } }
            // Gives day, month name and year, joined by spaces.
            return jalali?.let { "${it.dayText} ${it.monthName2} ${it.yearText}" }
        }
    }
}
