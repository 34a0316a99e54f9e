package replycomment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (it stands nowhere): the reply sheet's argument, the comment that is answered. */
data class ReplyCommentDialogArgs(val commentId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplyCommentDialogArgs = ReplyCommentDialogArgs(bundle.getLong("commentId", -1L))
    }
}
