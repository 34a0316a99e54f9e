/*
 * Turns a deep-link string into an app Direction by passing the parsed Uri to each injected parser
 * in turn. The first non-null result is returned at once. A null input, or no parser match, logs a
 * warning and returns null.
 */
package navigation2

import android.net.Uri
import app.deeplink.Direction
import timber.log.Timber

class DeepLinkMapper(
    private val adapters: Set<Direction.DirectionParser<*>>,
) {
    fun mapUrlToDirection(deepLink: String?): Direction? {
        deepLink?.let {
            val uri = Uri.parse(deepLink)
            uri?.let {
                adapters.forEach { adapter ->
                    adapter.parse(uri)?.let { return it }
                }
                Timber.w("unsupported uri. can't map url to internal direction. $deepLink")
                return null
            }
        }
        Timber.w("can't map url to internal uri. $deepLink")
        return null
    }
}
