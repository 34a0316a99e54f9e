package fragment.error

import androidx.fragment.app.d_2

/**
 * Adds no state; catch by this type to single out detach failures.
 */
class FragmentDetachException(fragment: d_2, message: String?) : FragmentException(fragment, message)
