/*
 * A no-argument callback that treats the receiver it was built with as a
 * BookingCheckSummaryFragment and navigates that fragment's nav controller along a fixed action.
 */
package ir.cyvimex.booking.check.summary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.navigateToDirection

class NavigateLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The cast throws if the receiver given to the constructor is not this fragment type.
        val fragment = receiver as BookingCheckSummaryFragment
        // Action-only navigation identified by its resource id.
        navigateToDirection(fragment.findNavController(), ActionOnlyNavDirections(2131296325))
    }
}
