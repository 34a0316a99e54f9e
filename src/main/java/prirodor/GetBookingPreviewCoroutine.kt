/*
 * Resumes getBookingPreview on the outer view model: on invocation it keeps the value it was
 * resumed with, sets the top bit of label, and calls getBookingPreview again with itself as
 * continuation.
 */
package prirodor

import app.coroutines.Continuation
import app.coroutines.InterceptingContinuation

class GetBookingPreviewCoroutine(
    private val outerViewModel: BookingPreviewViewModel,
    completion: Continuation<Any?>?
) : InterceptingContinuation(completion) {

    private lateinit var viewModel: BookingPreviewViewModel
    private var result: Any? = null

    var label = 0

    override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        // Or-ing in Integer.MIN_VALUE turns on only the sign bit, so label's lower bits keep their
        // value.
        label = label or Integer.MIN_VALUE
        // Re-enters getBookingPreview with this continuation, passing null for both leading
        // arguments.
        return outerViewModel.getBookingPreview(null, null, this)
    }

}
