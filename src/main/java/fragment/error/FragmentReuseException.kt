package fragment.error

import androidx.fragment.app.d_2

/**
 * Adds no state; catch by this type to single out reuse failures.
 */
class FragmentReuseException(fragment: d_2, message: String?) : FragmentException(fragment, message)
