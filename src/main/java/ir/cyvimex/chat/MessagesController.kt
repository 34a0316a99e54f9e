/*
 * Turns a ConversationStateModel into Epoxy models: one message row per item, a date row after the
 * last message of each day, and then a trailing row chosen by the paged state. Neighbours are
 * compared by index within the item list, and ids are prefixed so message and date rows never
 * clash.
 */
package ir.cyvimex.chat

import app.util.date.JalaliDate
import app.chat.model.ChatDateModel
import app.chat.model.ChatMessageModel2
import app.chat.model.ChatMessageStateModel
import app.chat.model.ChatNotificationModel
import com.airbnb.epoxy.TypedEpoxyController
import app.chat.conversation.ConversationStateModel
import app.common.dpToPxInt
import app.compose2.PlaceholderViewModel
import app.common.result.toMessage
import app.common.result.PagedState
import app.util.date.TimestampDate
import app.ui2.ProgressViewModel
import app.ui2.SpaceViewModel
import ir.cyvimex.app.R
import java.util.Calendar
import java.util.Date

class MessagesController : TypedEpoxyController<ConversationStateModel>() {

	override fun buildModels(data: ConversationStateModel?) {
		data?.let {
			it.messages.getItems().forEachIndexed { index, messageEntity ->
				val owner = messageEntity.senderId == it.me?.id
				val message = messageEntity.message
				// The avatar follows the sender: own messages use the current user's image and
				// others use the partner's, and a missing url becomes an empty string below.
				val url = if (owner) it.me?.imageUrl
				else it.partner?.imageUrl
				val url2 = url ?: ""
				val date = messageEntity.date?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } }
				// With meAsHost true, own messages are for the host; otherwise the flag is
				// inverted, e.g. a partner message where meAsHost is false or null gets true.
				val isForHost = if (it.meAsHost == true) owner else !owner
				// A message heads a group when it is first or its sender differs from the previous
				// one, so consecutive messages from one sender share one head.
				val isHeadMessage = if (index == 0) {
					true
				} else {
					val pervMessage = it.messages.getItems()[index - 1]
					messageEntity.senderId != pervMessage.senderId
				}
				val model = ChatMessageStateModel().also {
					it.message = message.orEmpty()
					it.avatarUrl = url2
					it.date = date
					it.isRead = messageEntity.isRead
					it.isMine = owner
					it.isForHost = isForHost
					it.isHeadMessage = isHeadMessage
				}
				ChatMessageModel2()
					.id("message", messageEntity.messageId)
					.model(model)
					.addTo(this)

				val lastIndex = index == it.messages.getItems().lastIndex
				// The lastIndex test comes first so that items[index + 1] is only read when a next
				// item exists. A date model follows the message whenever isSameDay returns false for
				// the two dates.
				val isLastOfDay = lastIndex || isSameDay(messageEntity.date, it.messages.getItems()[index + 1].date).not()
				if (isLastOfDay) {
					ChatDateModel()
						.id("date", messageEntity.messageId)
						.date(messageEntity.date)
						.addTo(this)
				}
			}

			when (val result = it.messages) {
				is PagedState.ErrorState -> when {
					// An error with no items fills the screen, while with messages already shown a
					// mini placeholder is appended below them.
					result.getItems().isEmpty() -> PlaceholderViewModel()
						.fullHeight(true)
						.apply { id("messages_error") }
						.title(result.error.toMessage())
						.actionClick { _, _, _, _ -> }
						.actionText(R.string.action_retry)
						.addTo(this)

					else -> PlaceholderViewModel()
						.mini(true)
						.apply { id("messages_error_mini") }
						.title(result.error.toMessage())
						.actionClick { _, _, _, _ -> }
						.actionText(R.string.action_retry)
						.addTo(this)
				}

				is PagedState.InitialState -> {}
				is PagedState.LoadedState -> when {
					// Loaded with no items shows a full-height spinner; otherwise a small spinner
					// follows the existing messages.
					result.getItems().isEmpty() -> ProgressViewModel()
						.apply { id("full_progress") }
						.fullHeight(true)
						.addTo(this)

					else -> ProgressViewModel()
						.id("progress")
						.addTo(this)
				}

				is PagedState.PopulatedState -> {
					when {
						// An empty populated list gets a 46dp spacer ahead of the notification
						// row, which is added in both cases.
						result.getItems().isEmpty() -> SpaceViewModel()
							.apply { id("space") }
							.setHeight(dpToPxInt(46))
							.addTo(this)
					}
					ChatNotificationModel()
						.id("notification")
						.message(it.notificationMessage)
						.addTo(this)
				}
			}
		}
	}
}

/** Whether two message dates fall on the same calendar day; a missing date matches only another. */
private fun isSameDay(first: Date?, second: Date?): Boolean {
	if (first == null || second == null) return first == second
	val a = Calendar.getInstance().apply { time = first }
	val b = Calendar.getInstance().apply { time = second }
	return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
