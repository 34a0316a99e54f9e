package app.search2

import android.view.View
import androidx.fragment.app.Fragment

object FragmentViewExtractor: (Fragment) -> View?  {
    /**
     * Null before the fragment's view is created or after it is destroyed.
     */
    override fun invoke(fragment: Fragment): View? {
        return fragment.view
    }
}
