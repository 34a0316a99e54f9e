package ir.cyvimex.chat

import app.util.date.JalaliDate
import chatmodels.ChatDateModel_
import chatmodels.ChatMessageModel2_
import app.chat.model.ChatMessageState
import chatmodels.ChatNotificationModel_
import com.airbnb.epoxy.TypedEpoxyController
import app.chat.conversation.ConversationStateModel
import dimens.dpToPxInt
import io.sentry.config.b_2
import placeholders.PlaceholderViewModel_
import app.common.result.ErrorMessages
import app.common.result.PagedState
import timestamps.TimestampDate
import widgetmodels.ProgressViewModel_
import widgetmodels.SpaceViewModel_

class MessagesController : TypedEpoxyController<ConversationStateModel>() {

	override fun buildModels(data: ConversationStateModel?) {
		data?.let {
			it.messages.items.forEachIndexed { index, messageEntity ->
				val owner = messageEntity.senderId == it.me?.id
				val message = messageEntity.message
				val url = if (owner) it.me?.imageUrl
				else it.partner?.imageUrl
				// Falls back to an empty string when the matching participant or its image URL is
				// null.
				val url2 = url ?: ""
				val date = messageEntity.date?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } }
				// When meAsHost is true, this matches owner. When it is false or null, it is the
				// inverse.
				val isForHost = if (it.meAsHost == true) owner else !owner
				// The first item, and any item whose sender differs from the one before it, is
				// marked as the head of its run.
				val isHeadMessage = if (index == 0) {
					true
				} else {
					val pervMessage = it.messages.items[index - 1]
					messageEntity.senderId != pervMessage.senderId
				}
				val model = ChatMessageState().also {
					it.message = message
					it.avatarUrl = url2
					it.date = date
					it.isRead = messageEntity.isRead
					it.isMine = owner
					it.isForHost = isForHost
					it.isHeadMessage = isHeadMessage
				}
				// Message and date ids both use messageId, so each messageId must be unique within
				// the list.
				ChatMessageModel2_()
					.id("message", messageEntity.messageId)
					.model(model)
					.addTo(this)

				val lastIndex = index == it.messages.items.lastIndex
				// The lastIndex test comes first so that items[index + 1] is only read when a next
				// item exists. A date model follows the message whenever b_2.a returns false for
				// the two dates.
				val isLastOfDay = lastIndex || b_2.a(messageEntity.date, it.messages.items[index + 1].date).not()
				if (isLastOfDay) {
					ChatDateModel_()
						.id("date", messageEntity.messageId)
						.date(messageEntity.date)
						.addTo(this)
				}
			}

			// Status models always go after every message model.
			when (val result = it.messages) {
				is PagedState.ErrorState -> when {
					// With no items, the error fills the whole height. Otherwise a mini
					// placeholder sits below the messages.
					result.items.isEmpty() -> PlaceholderViewModel_()
						.fullHeight(true)
						.id("messages_error")
						.title(ErrorMessages.toMessage(result.error))
						.actionClick { _, _, _, _ -> }
						.actionTextRes(R.string.action_retry)
						.addTo(this)

					else -> PlaceholderViewModel_()
						.mini(true)
						.id("messages_error_mini")
						.title(ErrorMessages.toMessage(result.error))
						.actionClick { _, _, _, _ -> }
						.actionTextRes(R.string.action_retry)
						.addTo(this)
				}

				is PagedState.InitialState -> {}
				is PagedState.LoadedState -> when {
					result.items.isEmpty() -> ProgressViewModel_()
						.id("full_progress")
						.fullHeight(true)
						.addTo(this)

					else -> ProgressViewModel_()
						.id("progress")
						.addTo(this)
				}

				is PagedState.PopulatedState -> {
					when {
						// The spacer is only added when there are no items. The notification is
						// added in every populated state.
						result.items.isEmpty() -> SpaceViewModel_()
							.id("space")
							.height(46.dpToPxInt())
							.addTo(this)
					}
					ChatNotificationModel_()
						.id("notification")
						.message(it.notificationMessage)
						.addTo(this)
				}
			}
		}
	}
}
