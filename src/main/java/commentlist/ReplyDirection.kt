package commentlist

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the way from the comment list to the reply to [commentId] (the
 * reply [replyToId] answers, -1 for none) on the room [roomId]; no graph holds the action, so
 * `safeNavigate` goes nowhere.
 */
data class ReplyDirection(val roomId: Long, val commentId: Long, val replyToId: Long) : NavDirections {
    override val actionId: Int get() = R.id.comments_reply

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("roomId", roomId)
            putLong("commentId", commentId)
            putLong("replyToId", replyToId)
        }
}
