package app.repository2

import app.common.result.Result
import app.common.result.Result2
import app.model.CityEntity
import app.model.ProvinceEntity
import app.model.UserInfoEntity
import app.model.UserProfile
import app.model.UserProfileUpdateInfoEntity
import kotlinx.coroutines.flow.Flow
import model.NotificationItem

/**
 * Only token is non-suspending; every other call must run inside a coroutine.
 */
interface AccountRepository {
    suspend fun getProfile(): Result<List<NotificationItem>>
    suspend fun uploadAvatar(info: UserProfileUpdateInfoEntity)
    suspend fun updateProfileInfo(info: UserProfileUpdateInfoEntity): Result<UserProfile>
    suspend fun signIn(userId: String): Result<Any>
    suspend fun getUserProfile(): Result2<UserProfile>
    suspend fun loadSettings()
    suspend fun getUserInfo(): Result2<UserInfoEntity>
    suspend fun deleteAccount()
    suspend fun logout()
    val token: String
    suspend fun fetchHistory(provinceId: Long): Result<List<CityEntity>>
    /** The provinces (the province picker), by name: one result. */
    fun geProvinces(): Flow<Result2<List<ProvinceEntity>>>
    suspend fun verifyPhone()
    suspend fun hasUnreadNotifications(): Boolean
    /** The host's essential data (bank, IBAN, emergency phone, profile image). */
    suspend fun updateProfile(): Result<app.host.HostEssentialInfo>
}
