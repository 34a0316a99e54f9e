package commentlist

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (it stands nowhere): the comment list's arguments; -1 marks an id that isn't given. */
data class CommentsArgs(val roomId: Long = -1L, val commentId: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsArgs {
            bundle.classLoader = CommentsArgs::class.java.classLoader
            return CommentsArgs(bundle.getLong("roomId", -1L), bundle.getLong("commentId", -1L))
        }
    }
}
