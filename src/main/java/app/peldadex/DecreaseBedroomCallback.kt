/*
 * Adapts a (Long) -> Unit slot to lower the bedroom count; the room id is ignored.
 */
package app.peldadex

class DecreaseBedroomCallback(val viewModel : BedroomLivingViewModel) : (Long) -> Unit {
    override fun invoke(roomId : Long) {
        viewModel.decreaseBedroomCount()
    }
}
