package app.repository2

import app.model.UserProfileUpdateInfoEntity

/**
 * Only getToken is non-suspending; every other call must run inside a coroutine.
 */
interface AccountRepository {
    suspend fun getProfile()
    suspend fun uploadAvatar(info: UserProfileUpdateInfoEntity)
    suspend fun signIn(userId: String)
    suspend fun updateProfile()
    suspend fun loadSettings()
    suspend fun deleteAccount()
    suspend fun logout()
    fun getToken(): String
    suspend fun fetchHistory(userId: Long)
    suspend fun verifyPhone()
}
