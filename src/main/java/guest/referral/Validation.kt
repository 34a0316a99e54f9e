package guest.referral

import app.common.result.Result

/**
 * The check of the invite form: the phone number as typed, or why it can't be sent to.
 */
data class Validation(val phoneNumber: Result<String>? = null)
