/*
 * Holds a user's profile fields as a value with hand-written equals, hashCode and toString over
 * all nine constructor fields. All three methods list the fields in constructor order. Equals and
 * hashCode must keep covering the same set of fields, so that users that are equal also hash
 * alike.
 */
package app.model

class UserInfoEntity(
    val id: Long, val firstName: String, val lastName: String,
    val avatarUrl: String, val bio: String, val mail: String,
    val isHost: Boolean, val nationalCode: String,
    val phoneNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoEntity) return false

        // The Long id is compared first; each String check after it compares content, not
        // identity.
        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (bio != other.bio) return false
        if (mail != other.mail) return false
        if (isHost != other.isHost) return false
        if (nationalCode != other.nationalCode) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the id's high and low 32 bits, so different ids can share a seed, for
        // example 1 and 4294967296 + 0 both reduce to 1.
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + bio.hashCode()
        result = 31 * result + mail.hashCode()
        result = 31 * result + isHost.hashCode()
        result = 31 * result + nationalCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserInfoEntity(" +
            "id=$id, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "avatarUrl=$avatarUrl, " +
            "bio=$bio, " +
            "mail=$mail, " +
            "isHost=$isHost, " +
            "nationalCode=$nationalCode, " +
            "phoneNumber=$phoneNumber)"
    }
}
