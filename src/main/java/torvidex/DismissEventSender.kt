package torvidex

/**
 * Turns a dismiss tap into a Dismiss action on the view model.
 */
class DismissEventSender(private val viewModel: TorviDexViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(TorviDexAction.Dismiss)
    }
}
