/*
 * Holds a session token string and its type string as a value. Equals and hashCode both use the
 * two fields in that order, and toString prints both.
 */
package app.model

class SessionEntity(
    val token: String,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEntity) return false

        if (token != other.token) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionEntity(token=$token, type=$type)"
    }
}
