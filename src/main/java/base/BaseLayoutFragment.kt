package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Written (it stands nowhere): the base of the older room detail's Compose fragments. They build
 * their component in onCreate and their own view in onCreateView, so the base adds nothing to
 * Fragment; the sign-in flow's single-layout steps hand it their layout.
 */
abstract class BaseLayoutFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId)
