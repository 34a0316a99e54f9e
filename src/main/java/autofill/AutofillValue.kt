package autofill

/**
 * Any two AutofillValue instances compare equal; equals checks only identity and type.
 */
class AutofillValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillValue) return false

        if (null != null) return false
        if (null != null) return false

        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
