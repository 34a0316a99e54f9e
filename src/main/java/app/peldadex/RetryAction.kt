/*
 * Ignores its Long argument and calls decreaseLivingRoomCount on the view model.
 */
package app.peldadex

class RetryAction(private val viewModel: BedroomLivingViewModel) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        viewModel.decreaseLivingRoomCount()
    }
}
