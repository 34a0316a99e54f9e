/*
 * A sealed result, either success with a nullable passenger or failure with a nullable message, so
 * a when over it covers both.
 */
package app.model

sealed class PassengerEditResult {
    class Success(val passenger: PassengerEntity?) : PassengerEditResult()
    class Failure(val message: String?) : PassengerEditResult()
}
