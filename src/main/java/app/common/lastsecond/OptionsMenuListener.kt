package app.common.lastsecond

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import ir.cyvimex.app.R
import ir.cyvimex.lastsecond.LastSecondListFragment

/** Written (it stands nowhere): the entry's options menu: edit opens the adjust screen. */
class OptionsMenuListener(private val fragment: LastSecondListFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.last_second_edit) return false
        fragment.navigateToAdjust()
        return true
    }
}
