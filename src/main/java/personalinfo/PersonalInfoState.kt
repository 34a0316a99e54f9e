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
        /**
         * The copy that the merged click listeners call: the fields in another version's order
         * (the processing flag, error, saved event, avatar, new avatar, bio, first name, last name,
         * national code, gender, birth date, user name, mail); a set bit of [mask] keeps that field.
         */
        @JvmStatic
        fun copy(
            state: PersonalInfoState, isProcessing: Boolean, error: ConsumableEvent<String>?,
            saved: ConsumableEvent<EmptySerializable>?, avatarUrl: String?, newAvatarUri: Uri?,
            bio: String?, firstName: String?, lastName: String?, nationalCode: String?,
            gender: UserProfile.Gender?, birthDate: Date?, userName: String?, mail: String?, mask: Int,
        ): PersonalInfoState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                isProcessing = if (keep(0)) state.isProcessing else isProcessing,
                error = if (keep(1)) state.error else error,
                successful = if (keep(2)) state.successful else saved,
                avatarUrl = if (keep(3)) state.avatarUrl else avatarUrl,
                newAvatarUri = if (keep(4)) state.newAvatarUri else newAvatarUri,
                bio = if (keep(5)) state.bio else bio,
                firstName = if (keep(6)) state.firstName else firstName,
                lastName = if (keep(7)) state.lastName else lastName,
                nationalCode = if (keep(8)) state.nationalCode else nationalCode,
                gender = if (keep(9)) state.gender else gender,
                birthDate = if (keep(10)) state.birthDate else birthDate,
                userName = if (keep(11)) state.userName else userName,
                mail = if (keep(12)) state.mail else mail,
            )
        }

        /** Not processing, with no events and every field unset. */
        val INITIAL = PersonalInfoState()
    }
}
