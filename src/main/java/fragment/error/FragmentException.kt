/*
 * Unchecked base exception that keeps the fragment involved alongside the message.
 */
package fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
