package app.booking.state

import androidx.fragment.app.Fragment

/**
 * Function reference to Fragment.getView; yields null while the fragment has no view.
 */
val FragmentViewAccessor: Fragment.() -> Any? = Fragment::getView
