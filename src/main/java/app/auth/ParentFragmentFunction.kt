package app.auth

import androidx.fragment.app.Fragment

object ParentFragmentFunction : (Fragment) -> Fragment? {
    /**
     * The next fragment up the hierarchy; null for a fragment attached directly to its activity.
     */
    override fun invoke(fragment: Fragment): Fragment? {
        return fragment.parentFragment
    }
}
