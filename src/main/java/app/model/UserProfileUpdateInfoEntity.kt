/*
 * Carries the editable profile fields, mostly nullable, as a data class, so equals, hashCode,
 * toString and the per-field copy are generated. Its static copy builds a new instance from an
 * existing one. For each field it takes either the existing entity's value or the matching
 * argument, as chosen by one bit of a mask.
 */
package app.model

import java.util.Date

data class UserProfileUpdateInfoEntity(
    val firstName: String?, val lastName: String?, val bio: String?,
    val nationalCode: String?, val birthDate: Date?, val mail: String?,
    val phoneNumber: String?, val emergencyNumber: String?,
    val gender: UserProfile.Gender,
    val marriage: UserProfile.MaritalStatus,
    val stateId: Long?,
    val cityId: Long?,
    val address: String?,
    val languages: String?,
    val job: String?,
    val currentPassword: String?,
    val newPassword: String?
) {
    companion object {
        /**
         * The copy that the merged click listeners call, in another version's field order (its job,
         * bit 14, has no parameter here: it is kept); a set bit of [mask] keeps that field.
         * `ProfileActionListener` keeps bits 6, 7 and 9 to 16, `FragmentActionListener` 0 to 14 (it
         * sets only the two passwords).
         */
        @JvmStatic
        fun copy(
            e: UserProfileUpdateInfoEntity, firstName: String?, lastName: String?, bio: String?,
            nationalCode: String?, birthDate: Date?, mail: String?, phoneNumber: String?,
            emergencyNumber: String?, gender: UserProfile.Gender?, marriage: UserProfile.MaritalStatus?,
            stateId: Long?, cityId: Long?, address: String?, languages: String?,
            currentPassword: String?, newPassword: String?, mask: Int,
        ): UserProfileUpdateInfoEntity {
            // keep tests one bit: mask 64 (binary 1000000) sets only bit 6, so keep(6) is true and
            // phoneNumber comes from e, while every other field takes its argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Bit 14 is never tested, so job always comes from e through the generated copy.
            // gender and marriage use !!, so a null argument throws NullPointerException when bit
            // 8 or bit 9 is clear; with that bit set, the null is never read.
            return e.copy(
                firstName = if (keep(0)) e.firstName else firstName,
                lastName = if (keep(1)) e.lastName else lastName,
                bio = if (keep(2)) e.bio else bio,
                nationalCode = if (keep(3)) e.nationalCode else nationalCode,
                birthDate = if (keep(4)) e.birthDate else birthDate,
                mail = if (keep(5)) e.mail else mail,
                phoneNumber = if (keep(6)) e.phoneNumber else phoneNumber,
                emergencyNumber = if (keep(7)) e.emergencyNumber else emergencyNumber,
                gender = if (keep(8)) e.gender else gender!!,
                marriage = if (keep(9)) e.marriage else marriage!!,
                stateId = if (keep(10)) e.stateId else stateId,
                cityId = if (keep(11)) e.cityId else cityId,
                address = if (keep(12)) e.address else address,
                languages = if (keep(13)) e.languages else languages,
                currentPassword = if (keep(15)) e.currentPassword else currentPassword,
                newPassword = if (keep(16)) e.newPassword else newPassword,
            )
        }
    }
}
