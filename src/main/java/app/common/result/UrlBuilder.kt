/*
 * Builds a URL string from a base, an optional path and ordered parameters, always adding an agent
 * parameter and, when set, a web token.
 */
package app.common.result

import android.net.Uri

class UrlBuilder(val baseUrl: String) {
    var path: String? = null

    var queryParams: List<Pair<String, String>>? = null

    var webToken: String? = null

    fun build(): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        // A set path replaces the base URL's path, and segments appended below go after it.
        if (path != null) builder.path(path)
        queryParams?.forEach { (key, value) ->
            // An empty key adds the value as a path segment instead of a query parameter.
            if (key.isEmpty()) {
                builder.appendPath(value)
            } else {
                builder.appendQueryParameter(key, value)
            }
        }
        builder.appendQueryParameter("agent", "app")
        webToken?.let {
            builder.appendQueryParameter("webtoken", it)
        }
        return builder.build().toString()
    }
}
