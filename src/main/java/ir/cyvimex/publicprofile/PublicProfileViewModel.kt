/*
 * Holds the public profile state for one host. Each time loadProfile runs, profileItems moves from
 * a loading result to success or error, while rooms and comments are ErrorLiveData keyed by id.
 * The nested factory returns whatever its provider builds.
 */
package ir.cyvimex.publicprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.livedata.ErrorLiveData
import app.livedata.InitialLiveData
import app.model.CommentEntity
import app.model.PublicProfileInfoEntity
import app.model.RoomEntity2
import app.publicprofile.PublicProfileViewModelProvider
import app.repository2.ListingRepository2
import app.common.result.Result
import app.common.result.Result2

class PublicProfileViewModel(
    hostId: Long,
    private val roomRepository: ListingRepository2,
) : ViewModel() {

    private val mutableProfileItems = InitialLiveData<PublicProfileInfoEntity>()
    val profileItems: InitialLiveData<PublicProfileInfoEntity> = mutableProfileItems

    val rooms = ErrorLiveData(RoomEntity2::id)
    val comments = ErrorLiveData(CommentEntity::id)

    fun loadProfile(hostId: Long) {
        // Loading is set synchronously, before the coroutine starts.
        mutableProfileItems.value = Result2.Loading()
        viewModelScope.launch {
            // Maps the repository's Result to Result2, so observers see either Ok or Error.
            mutableProfileItems.value = when (val result = roomRepository.getPublicProfileInfo(hostId)) {
                is Result.Success -> Result2.Ok(result.value)
                is Result.Failure -> Result2.Error(result.error)
            }
        }
    }

    class ViewModelFactory(
        private val provider: PublicProfileViewModelProvider,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }

    init {
        // init comes after the property declarations, so mutableProfileItems already exists when
        // the first load sets it.
        loadProfile(hostId)
    }
}
