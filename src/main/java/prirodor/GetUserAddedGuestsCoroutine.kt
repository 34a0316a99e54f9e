/*
 * Loads the guests the user has added into state.userAddedGuests, and uses an empty list when the
 * repository call fails. On success it also looks for the guest whose passengerId matches
 * bookingArgs.passengerId. If one is found, it becomes passengerGuest and bookForSomeoneElse is
 * turned on.
 */
package prirodor

import app.common.result.Result
import app.coroutines.Continuation
import app.coroutines.LambdaImpl
import app.function.Function2
import kotlinx.coroutines.CoroutineScope

class GetUserAddedGuestsCoroutine(
    private val viewModel: BookingPreviewViewModel,
    completion: Continuation<Unit>?
) : LambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Unit?>?, Any?> {

    override suspend fun invokeSuspend(p0: Any?): Any? {
        when (val passengersResult = viewModel.userInfoProvider.repository.getUserAddedGuests()) {
            is Result.Failure -> {
                // The failure is not reported anywhere; the guest list is simply cleared.
                viewModel.state.value = viewModel.state.value.copy(
                    userAddedGuests = emptyList()
                )
            }
            is Result.Success -> {
                viewModel.state.value = viewModel.state.value.copy(
                    userAddedGuests = passengersResult.value
                )
                val bookingArgs = viewModel.bookingArgs
                val guest = passengersResult.value.firstOrNull {
                    // Because of the null check, no guest matches when the arguments carry no
                    // passengerId, even a guest whose own id is null.
                    bookingArgs?.passengerId != null && it.passengerId == bookingArgs.passengerId
                }
                if (guest != null) {
                    viewModel.state.value = viewModel.state.value.copy(
                        passengerGuest = guest,
                        bookForSomeoneElse = true
                    )
                }
            }
        }

        return Unit
    }
}
