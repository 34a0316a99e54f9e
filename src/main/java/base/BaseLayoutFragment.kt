package base

import androidx.fragment.app.Fragment

/**
 * Written (it stands nowhere): the base of the older room detail's Compose fragments. They build
 * their component in onCreate and their own view in onCreateView, so the base adds nothing to
 * Fragment.
 */
abstract class BaseLayoutFragment : Fragment()
