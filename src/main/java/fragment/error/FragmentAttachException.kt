/*
 * Adds nothing to FragmentException, so catch blocks can single out this case.
 */
package fragment.error

import androidx.fragment.app.Fragment

class FragmentAttachException(fragment: Fragment, message: String?) : FragmentException(fragment, message)
