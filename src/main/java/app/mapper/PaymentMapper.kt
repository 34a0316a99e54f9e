package app.mapper

import app.common.result.AppOptions
import app.network.UserInfoProvider

/**
 * Keeps the app options and the user info that were current when the repository was built.
 */
class PaymentMapper(
    val appOptions: AppOptions,
    val userInfoProvider: UserInfoProvider,
)
