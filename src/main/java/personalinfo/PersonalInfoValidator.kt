package personalinfo

/**
 * Written (it stands nowhere): the personal info form's fields as its submit validates them, the
 * value of a successful check (ProfileActionListener).
 */
data class PersonalInfoValidator(
    val bio: String?,
    val name: String?,
    val family: String?,
    val nationalCode: String?,
    val mail: String?,
)
