/*
 * Supplies the pages of a fragment pager, with one page for each BookingFilter value. Every
 * position gets a new BookingListFragment that is built without arguments.
 */
package booking4

import adapter.FragmentPagerAdapterBase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.booking.list.BookingListFragment
import app.model.BookingFilter

internal class BookingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentPagerAdapterBase(fragmentManager, lifecycle) {

    override fun getItem(): Fragment {
        return BookingListFragment()
    }

    override fun getCount(): Int {
        // Adding or removing a BookingFilter value changes the number of pages.
        return BookingFilter.values().size
    }
}
