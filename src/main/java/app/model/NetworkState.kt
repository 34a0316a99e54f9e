/*
 * Sealed, so a when over NetworkState can be exhaustive. Unknown carries nothing, Online carries a
 * url and Offline carries a referenceId.
 */
package app.model

sealed interface NetworkState {
    object Unknown : NetworkState
    data class Online(val url: String) : NetworkState
    data class Offline(val referenceId: String) : NetworkState
}
