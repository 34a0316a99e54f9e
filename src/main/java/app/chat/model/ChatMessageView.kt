/*
 * A full-width chat row, inflated from chat_message, padded 72dp at the end, with a bubble
 * drawable as its bubble container's background.
 */
package app.chat.model

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updatePaddingRelative
import app.chat.databinding.ChatMessageBinding
import app.common.dpToPx
import app.common.dpToPxInt
import ir.cyvimex.app.R

internal class ChatMessageView(context: Context) : LinearLayout(context) {

    val binding: ChatMessageBinding

    lateinit var model: ChatMessageStateModel

    init {
        inflate(context, R.layout.chat_message, this)
        // Binding works only because inflate has already attached the layout's children to this
        // view.
        binding = ChatMessageBinding.bind(this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        updatePaddingRelative(end = dpToPxInt(72))
        // The 8dp radius also becomes the bubble's side inset.
        val bubble = ChatBubbleDrawable(dpToPx(8f))
        binding.bubbleContainer.background = bubble
    }
}
