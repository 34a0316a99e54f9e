/*
 * Events the phone-check screen sends to its view model, one per user action.
 */
package checkphone

sealed class CheckPhoneEvent {
    object Dismiss : CheckPhoneEvent()
    object Continue : CheckPhoneEvent()
    data class PhoneNumberChanged(val phone: String) : CheckPhoneEvent()
    object Submit : CheckPhoneEvent()
}
