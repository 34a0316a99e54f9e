package mediadi

import Ga.NewRoomRegistrationRepositoryImpl
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.bradador.v3.media.MediaFragment
import javax.inject.Provider
import provider.ArgumentsModule
import roommedia.MediaViewModel

/** Written (it stands nowhere): the media step's module: its fragment and the fragment's arguments. */
class MediaModule(val fragment: MediaFragment) : ArgumentsModule {
    override fun args(): Bundle = fragment.arguments ?: Bundle()
}

/** Written: the media step's view model, kept in the fragment's store. */
class MediaViewModelProvider(
    private val module: MediaModule,
    private val argsProvider: Provider<*>,
    private val repositoryProvider: Provider<NewRoomRegistrationRepositoryImpl>,
) : Provider<MediaViewModel> {
    override fun get(): MediaViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaViewModel() as T
        }
        return ViewModelProvider(module.fragment, factory)[MediaViewModel::class.java]
    }
}
