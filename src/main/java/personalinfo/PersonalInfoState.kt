package personalinfo

import android.net.Uri
import app.common.result.ConsumableEvent
import app.model.EmptySerializable
import app.model.UserProfile
import java.util.Date

/**
 * The personal info form: the profile's fields as loaded or edited, a newly picked avatar, whether
 * a request runs, and one-shot error and success events.
 */
data class PersonalInfoState(
    val isProcessing: Boolean = false,
    val error: ConsumableEvent<String>? = null,
    val successful: ConsumableEvent<EmptySerializable>? = null,
    val avatarUrl: String? = null,
    val newAvatarUri: Uri? = null,
    val userName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val bio: String? = null,
    val nationalCode: String? = null,
    val mail: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val gender: UserProfile.Gender? = null,
    val birthDate: Date? = null,
) {
    companion object {
        /** Not processing, with no events and every field unset. */
        val INITIAL = PersonalInfoState()
    }
}
