package app.userinfo

/** The signed-in user, as the sign-in flow reads it after a login. */
data class UserInfo(
    val userId: Long,
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String,
    val profileImageBiography: String,
    val email: String,
    val isHost: Boolean,
    val nationalCardCode: String,
    val userName: String,
)
