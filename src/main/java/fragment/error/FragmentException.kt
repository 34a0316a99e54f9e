package fragment.error

import androidx.fragment.app.d_2

/**
 * Unchecked base exception that carries the fragment involved for handlers to inspect.
 */
abstract class FragmentException(val fragment: d_2, message: String?) : RuntimeException(message)
