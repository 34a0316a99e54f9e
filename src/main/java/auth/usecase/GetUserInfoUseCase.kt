/*
 * Forwards to the repository's getUserInfo and returns its result unchanged, success or failure.
 */
package auth.usecase

import app.common.result.Result
import app.userinfo.UserInfo
import auth.v2.domain.AuthRepository

/** The signed-in user's info. */
class GetUserInfoUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(): Result<UserInfo> = repository.getUserInfo()
}
