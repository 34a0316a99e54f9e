package ir.cyvimex.new_room_registration

import app.bradador.BradaDorProvider
import app.deeplink.Args

/**
 * The registration screen's view model factory: hands the navigation arguments to [BradaDorProvider].
 */
class NewBradaDorHolder(private val delegateFactory: BradaDorProvider) : NewBradaDorViewModel.ViewModelFactory {
    override fun create(args: Args): NewBradaDorViewModel = delegateFactory.get(args)
}
