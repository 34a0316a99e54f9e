/*
 * Marks the app bar as selected whenever the list can still scroll up, meaning it is not at its
 * top, rechecked on every scroll event.
 */
package app.roomlist

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.widget.OtgRecyclerView

class AppBarScrollListener(
    private val appBarLayout: AppBarLayout,
    private val list: OtgRecyclerView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val hasScrolledDown = list.canScrollVertically(-1)
        appBarLayout.isSelected = hasScrolledDown
    }
}
