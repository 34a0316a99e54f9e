/*
 * Holds a snapshot of the profile screen, replaced through copy on each update; creditBalance is
 * nullable, and userInfo tracks loading, success or error.
 */
package app.profile.ui

import app.common.result.Amount
import app.common.result.Result2
import app.model.UserInfoEntity
import app.model.UserType

data class ProfileState(
    val selectedRole: UserType,
    val userInfo: Result2<UserInfoEntity>,
    val isLoggedIn: Boolean,
    val activeAlphaFeatures: Boolean,
    val hasNewNotification: Boolean,
    val versionName: String,
    val creditBalance: Amount?
)
