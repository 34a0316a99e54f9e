/*
 * Wraps one payment URL string as a value whose equality, hash and text all come from that string
 * alone.
 */
package app.model

class DepositEntity(
    val paymentUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositEntity) return false
        if (paymentUrl != other.paymentUrl) return false
        return true
    }

    override fun hashCode(): Int {
        return paymentUrl.hashCode()
    }

    override fun toString(): String {
        return "DepositEntity(paymentUrl=$paymentUrl)"
    }
}
