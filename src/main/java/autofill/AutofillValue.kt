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

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return 0
    }
}
