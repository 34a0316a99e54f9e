/*
 * Casts options to SentryAndroidOptions and returns z2_2.d().c applied to its fatalLogger.
 */
package session

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.h0_2
import io.sentry.z2_2

class FatalLoggingCheck(
    val options: Any?,
) : h0_2 {
    override fun a(): Boolean =
        z2_2.d().c((options as SentryAndroidOptions).fatalLogger)
}
