package comments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The comment screen's arguments (the link cyvimex://comment?roomId=..&hostId=..&bookingId=..);
 * -1 means "not set".
 */
data class CommentNavArgs(
    val roomId: Long = -1L,
    val hostId: Long = -1L,
    val bookingId: Long = -1L,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentNavArgs {
            bundle.classLoader = CommentNavArgs::class.java.classLoader
            return CommentNavArgs(
                roomId = bundle.getLong("roomId", -1L),
                hostId = bundle.getLong("hostId", -1L),
                bookingId = bundle.getLong("bookingId", -1L),
            )
        }
    }
}
