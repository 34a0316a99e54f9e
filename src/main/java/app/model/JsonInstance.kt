/*
 * Shares one kotlinx Json that skips unknown keys instead of failing the decode.
 */
package app.model

import kotlinx.serialization.json.Json

object JsonInstance {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
