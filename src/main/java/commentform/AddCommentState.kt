package commentform

import resource.Resource
import java.util.Date

/**
 * Written (it stands nowhere): the comment form's state: the stay it is about, the guest's
 * positive and negative points, whether the guest recommends the stay, and the last send's result.
 */
data class AddCommentState(
    val comment: Resource<CommentStay> = Resource.Idle,
    val positiveItems: List<String> = emptyList(),
    val negativeItems: List<String> = emptyList(),
    val recommended: Boolean = true,
    val submitResult: SubmitEvent<Resource<Unit>>? = null,
)

/** The stay that the comment is about: its room's title, price, extra price and dates. */
data class CommentStay(
    val bookingId: Long,
    val roomId: Long,
    val title: String,
    val price: Double,
    val extraPrice: Double,
    val checkIn: Date?,
    val checkOut: Date?,
)

/** A send's result, handled once: [consume] hands it on the first time only. */
class SubmitEvent<T>(val content: T) {
    private var handled = false

    fun consume(handler: (T) -> Unit) {
        if (!handled) {
            handled = true
            handler(content)
        }
    }
}
