package app.repository

import android.net.Uri
import app.common.result.AppOptions
import app.common.result.Result
import app.common.result.Result2
import app.common.result.UrlBuilder
import app.bankmenu.uploadAvatar
import app.hosting.remote.HostRoomRepository
import app.model.BankEntity
import app.model.CityEntity
import app.model.ProvinceEntity
import app.model.UserInfoEntity
import app.model.UserProfile
import app.model.UserProfileUpdateInfoEntity
import app.network.UserInfoProvider
import app.network.UserManager
import app.repository2.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.NotificationItem

/**
 * The signed-in user's account: profile, notifications and the host's required info, through
 * remoteSource; the session itself through userManager and userInfoProvider.
 */
class AuthenticationRepositoryImpl(
    val remoteSource: HostRoomRepository,
    private val userManager: UserManager,
    private val userInfoProvider: UserInfoProvider,
    private val appOptions: AppOptions,
) : AccountRepository {

    override suspend fun getProfile(): Result<List<NotificationItem>> = remoteSource.getNotifications()

    override suspend fun updateProfileInfo(info: UserProfileUpdateInfoEntity): Result<UserProfile> =
        remoteSource.updateUserProfile(info)

    // Uploads the image at the given uri as the profile's image (the personal info form's photo).
    override suspend fun signIn(userId: String): Result<Any> = remoteSource.uploadAvatar(userId)

    override suspend fun getUserProfile(): Result2<UserProfile> = remoteSource.getUserProfile().toResult2()

    override suspend fun getUserInfo(): Result2<UserInfoEntity> = remoteSource.getCurrentUserInfo().toResult2()

    // The API has no account deletion: the session ends here, as on logout.
    override suspend fun deleteAccount() {
        userManager.signOutUser()
    }

    override suspend fun logout() {
        userManager.signOutUser()
    }

    // The support screen's page (its only reader loads it in a web view): the site's support page,
    // signed in as the app's other web pages are, with the user's token as webtoken.
    override val token: String
        get() = UrlBuilder(appOptions.webBaseUrl()).apply {
            path = "support"
            webToken = userInfoProvider.getAuthToken().token
        }.build()

    override suspend fun fetchHistory(provinceId: Long): Result<List<CityEntity>> =
        remoteSource.getProvinceCities(provinceId)

    // The API's states, by Persian name.
    override fun geProvinces(): Flow<Result2<List<ProvinceEntity>>> = flow {
        emit(when (val result = remoteSource.api.getStates(emptyMap(), "faName")) {
            is Result.Success -> Result2.Ok(result.value.value.orEmpty().map { ProvinceEntity(it.provinceId ?: 0L, it.faName.orEmpty()) })
            is Result.Failure -> Result2.Error(result.error)
        })
    }

    // False when the user is signed out or the check fails.
    override suspend fun hasUnreadNotifications(): Boolean {
        val userId = userInfoProvider.getUserId() ?: return false
        return (remoteSource.hasNewNotification(userId) as? Result.Success)?.value ?: false
    }

    override suspend fun updateProfile(): Result<app.host.HostEssentialInfo> = remoteSource.getUserInfo()

    // The interface's first names for members above (each stands beside the name its callers use,
    // at the same place in AccountRepository): each does that member's work.
    override suspend fun uploadAvatar(info: UserProfileUpdateInfoEntity) {
        updateProfileInfo(info)
    }

    override suspend fun loadSettings() {
        getUserInfo()
    }

    override suspend fun verifyPhone() {
        hasUnreadNotifications()
    }

    /**
     * Saves the host's required info with the chosen bank and, when one is chosen, a new profile
     * image; the other fields keep their stored values.
     */
    suspend fun updateHostInfo(bank: BankEntity?, imageUri: Uri?): Result<Any> =
        remoteSource.updateHostInfo(bank, imageUri)

    private fun <T> Result<T>.toResult2(): Result2<T> = when (this) {
        is Result.Success -> Result2.Ok(value)
        is Result.Failure -> Result2.Error(error)
    }
}
