package app.config

import android.app.Application
import app.common.result.ErrorDetails
import app.config.SentryPrefsFactory

class AppConfigHolder(
    val application: Application,
    val buildConfigProvider: ErrorDetails
) {
    /**
     * Built on first read of value; lazy's default mode synchronizes creation.
     */
    val configLazy = lazy {
        SentryPrefsFactory(this)
    }
}
