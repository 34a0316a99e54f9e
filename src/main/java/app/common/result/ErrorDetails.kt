/*
 * Contract exposing an error's message text and integer code.
 */
package app.common.result

interface ErrorDetails {
    fun getMessage(): String
    fun getCode(): Int
}
