package mediadetail

import Ga.NewRoomRegistrationRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.bradador.v3.media.detail.MediaDetailFragment
import ir.cyvimex.bradador.v3.media.detail.MediaDetailFragmentArgs
import javax.inject.Provider
import media.MediaDetailViewModel

/** Written (it stands nowhere): the media detail's module: its fragment and the fragment's arguments. */
class MediaDetailModule(val fragment: MediaDetailFragment) : provider.ArgumentsModule {
    override fun args(): MediaDetailFragmentArgs = MediaDetailFragmentArgs.fromBundle(fragment.requireArguments())
}

/**
 * Written: the media detail's view model, kept in the fragment's store, made from the arguments
 * that [argsProvider] gives and the registration's repository.
 */
class MediaDetailViewModelProvider(
    private val module: MediaDetailModule,
    private val argsProvider: Provider<*>,
    private val repositoryProvider: Provider<NewRoomRegistrationRepositoryImpl>,
) : Provider<MediaDetailViewModel> {
    override fun get(): MediaDetailViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MediaDetailViewModel(argsProvider.get() as MediaDetailFragmentArgs, repositoryProvider.get()) as T
        }
        return ViewModelProvider(module.fragment, factory)[MediaDetailViewModel::class.java]
    }
}
