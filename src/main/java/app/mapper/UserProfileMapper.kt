/*
 * Turns a remote UserProfileInfo.Response into the app's UserProfile in one call, replacing each
 * missing text field with an empty string and building the image address through the
 * ImageUrlProvider.
 */
package app.mapper

import app.model.UserProfile
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.authentication.UserProfileInfo

class UserProfileMapper(
    val imageAddressMapper: ImageUrlProvider,
    val genderMapper: EmptyPlaceholder,
    val marriageMapper: PlaceholderMapperModule,
) {

    /**
     * A missing userId becomes -1, while birthDate, cityId and stateId pass through as given.
     * Gender and marriage status match exact, case-sensitive strings: "Male" gives Man, "Female"
     * gives Woman, "Single" and "Married" map to their namesakes, and any other value, such as
     * "male", falls to NotSpecified.
     */
    fun toUserProfile(model: UserProfileInfo.Response): UserProfile = UserProfile(
        userId = model.userId ?: -1,
        userName = model.userName.orEmpty(),
        firstName = model.firstName.orEmpty(),
        lastName = model.lastName.orEmpty(),
        image = imageAddressMapper.mediaImageUrl(model.profileImageId),
        biography = model.biography.orEmpty(),
        birthDate = model.birthDate,
        email = model.email.orEmpty(),
        phone = model.phoneNumber.orEmpty(),
        emergencyPhoneNumber = model.emergencyPhoneNumber.orEmpty(),
        gender = when (model.gender) {
            "Male" -> UserProfile.Gender.Man
            "Female" -> UserProfile.Gender.Woman
            else -> UserProfile.Gender.NotSpecified
        },
        marraigeStatus = when (model.marriageStatus) {
            "Single" -> UserProfile.MaritalStatus.Single
            "Married" -> UserProfile.MaritalStatus.Married
            else -> UserProfile.MaritalStatus.NotSpecified
        },
        cityId = model.cityId,
        cityFaName = model.cityFaName.orEmpty(),
        stateId = model.stateId,
        stateFaName = model.stateFaName.orEmpty(),
        nationalCode = model.nationalCode.orEmpty(),
        address = model.address.orEmpty(),
        job = model.job.orEmpty(),
        language = model.language.orEmpty(),
    )
}
