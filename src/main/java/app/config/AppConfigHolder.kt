package app.config

import android.app.Application
import android.content.SharedPreferences
import app.common.result.ErrorDetails
import app.config.SentryPrefsFactory

class AppConfigHolder(
    val application: Application,
    val buildConfigProvider: ErrorDetails
) {
    /**
     * Built on first read of value; lazy's default mode synchronizes creation.
     */
    val configLazy = lazy(SentryPrefsFactory(this))

    /** The crash reporter's preferences (sentry_config), where the signed-in user id is kept. */
    val preferences: SharedPreferences
        get() = configLazy.value as SharedPreferences
}
