package H7

/**
 * A simple class to handle the back click event.
 * It receives the ViewModel as a constructor parameter to send an event to it.
 */
class OtpBackClickHandlerAlt(private val viewModel: SingUpOtpViewModel) : () -> Unit {
    /**
     * The event is handled in a coroutine, so NavigateBack is sent after this returns.
     */
    override fun invoke() {
        // This function is called when the back button is pressed.
        // It tells the ViewModel to handle the BackClicked event.
        viewModel.onEvent(OtpEvent.BackClicked)
    }
}
