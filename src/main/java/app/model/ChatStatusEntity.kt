/*
 * Pairs a chat availability flag with a non-null status string.
 */
package app.model

data class ChatStatusEntity(
    val isChatAvailable: Boolean,
    val status: String
)
