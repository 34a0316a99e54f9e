package commentform

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (it stands nowhere): the comment form's argument, the booking whose stay it is about. */
data class AddCommentArgs(val commentId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCommentArgs = AddCommentArgs(bundle.getLong("commentId", -1L))
    }
}
