/*
 * A ViewPager2 adapter that shows one HostingListFragment page for each BookingStatusFilter value.
 */
package hosting.tickets

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.BookingStatusFilter
import ir.cyvimex.hosting.list.HostingListFragment

class TicketsPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * Adding or removing a filter value changes the page count.
     */
    override fun getItemCount(): Int = BookingStatusFilter.values().size

    override fun createFragment(position: Int): Fragment {
        // Every position gets a new fragment with the same showTickets argument.
        val fragment = HostingListFragment()
        fragment.arguments = bundleOf("showTickets" to true)
        return fragment
    }
}
