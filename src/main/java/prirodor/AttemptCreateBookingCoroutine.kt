/*
 * Holds the resume state for BookingPreviewViewModel.attemptCreateBooking. Each resume stores the
 * incoming value in result and calls that method again with this object, which carries label and
 * the saved fields between calls.
 */
package prirodor

import app.coroutines.Continuation
import app.coroutines.InterceptingContinuation

class AttemptCreateBookingCoroutine(
    private val outerViewModel: BookingPreviewViewModel,
    completion: Continuation<Any?>?
) : InterceptingContinuation(completion) {
    private lateinit var viewModel: BookingPreviewViewModel
    private lateinit var firstStringArg: String
    private lateinit var secondStringArg: String
    var result: Any? = null

    var label = 0

    override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        // Sets the top bit of label and keeps its lower bits unchanged.
        label = label or Integer.MIN_VALUE
        return outerViewModel.attemptCreateBooking(this)
    }
}
