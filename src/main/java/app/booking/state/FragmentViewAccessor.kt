package app.booking.state

import androidx.fragment.app.Fragment

/**
 * Function reference to Fragment.getParentFragment; yields null at the top of the fragment tree,
 * so generateSequence(fragment, FragmentViewAccessor) walks a fragment and its parents.
 */
object FragmentViewAccessor : (Fragment) -> Fragment? {
    override fun invoke(fragment: Fragment): Fragment? = fragment.parentFragment
}
