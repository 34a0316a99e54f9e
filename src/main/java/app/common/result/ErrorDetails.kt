package app.common.result

/**
 * Contract for errors that carry both a message and a numeric code.
 */
interface ErrorDetails {
    val message: String
    val code: Int
}
