package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A ViewPager2 page adapter whose pages come from [getItem] and whose size is [getCount]. */
abstract class FragmentPagerAdapterBase(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    abstract fun getItem(): Fragment

    abstract fun getCount(): Int

    override fun createFragment(position: Int): Fragment = getItem()

    override fun getItemCount(): Int = getCount()
}
