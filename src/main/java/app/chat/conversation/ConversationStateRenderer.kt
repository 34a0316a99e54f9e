/*
 * Draws a ConversationStateModel onto the fragment's views each time it is called. The header gets
 * the partner's avatar and name and a subtitle with the room, city and stay dates. The message
 * input's hint and enabled state follow the messaging flag, and the list controller receives the
 * whole state. A pending error is passed to showMessage through consumeWith.
 */
package app.chat.conversation

import androidx.core.view.isGone
import app.common.ToastUtils
import app.common.result.PagedState
import ir.cyvimex.chat.ConversationFragment
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

class ConversationStateRenderer(
    private val fragment: ConversationFragment,
) {

    fun render(
        scope: ConversationStateModel,
    ) {
        // With a null image url, the placeholder drawable is shown.
        Glide.with(fragment.appbarBinding.header.avatar)
            .load(scope.partner?.imageUrl)
            .placeholder(R.drawable.ic_user_placeholder)
            .into(fragment.appbarBinding.header.avatar)

        fragment.appbarBinding.header.title.text = scope.partner?.fullName

        fragment.appbarBinding.header.subtitle.text = scope.let {
            val fromDate = it.fromDate
                ?.let(ConversationStateModel.Companion::formatDate)
            val toDate = it.toDate
                ?.let(ConversationStateModel.Companion::formatDate)
            val roomName = it.roomName
            val cityName = it.cityName

            // The subtitle is cleared unless all four fields are present. For example, room "A"
            // and city "B" with both dates give "A، B / از <from> تا <to>".
            if (roomName == null || cityName == null || it.fromDate == null || it.toDate == null) {
                null
            } else {
                buildString {
                    append(roomName, "، ", cityName)
                    append(" / از ", fromDate, " تا ", toDate)
                }
            }
        }

        // Hidden once the messages are loaded, and shown in any other paged state.
        fragment.actionBinding.container.isGone = scope.messages is PagedState.LoadedState

        fragment.actionBinding.messageInput.setHint(
            if (scope.isAllowMessaging) R.string.hint_type_here else R.string.hint_messaging_disabled,
        )
        fragment.actionBinding.messageInput.isEnabled = scope.isAllowMessaging
        fragment.actionBinding.sendButton.isGone = !scope.isAllowMessaging

        fragment.controller.setData(scope)

        scope.error?.consumeWith { error ->
            with(ToastUtils) { fragment.showMessage(error) }
        }
    }
}
