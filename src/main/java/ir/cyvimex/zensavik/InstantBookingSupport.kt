package ir.cyvimex.zensavik

import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.internal.Factory
import ir.cyvimex.app.R
import ir.cyvimex.modal.AlertModal
import ir.cyvimex.modal.AlertModel
import ir.cyvimex.zensavik.di.InstantBookingModule
import javax.inject.Provider

/** Written (it stands nowhere): the room whose instant ranges the screen shows, and its title. */
data class InstantBookingArgs(@JvmField val roomId: Long, @JvmField val roomTitle: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantBookingArgs = InstantBookingArgs(bundle.getLong("roomId"), bundle.getString("roomTitle").orEmpty())
    }
}

/** Written (it stands nowhere): makes the view model's factory for the room. */
class InstantBookingViewModelCreator(private val module: InstantBookingModule, private val roomId: Factory<Long>) {
    fun create(): InstantBookingViewModel.Factory = InstantBookingViewModel.Factory(roomId.get(), module.repository())
}

/** Written (it stands nowhere): provides the view model's factory. */
class InstantBookingFactoryProvider(private val creator: InstantBookingViewModelCreator) : Provider<InstantBookingViewModel.Factory> {
    override fun get(): InstantBookingViewModel.Factory = creator.create()
}

/** Written (it stands nowhere): a range added on the new range step: the screen reloads and tells the previous screen. */
class ResultAddedObserver(private val handle: SavedStateHandle, private val fragment: InstantBookingFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) return
        handle.remove<Any>("RESULT_ADDED")
        fragment.viewModel.refresh()
        fragment.notifyInstantBookingChanged()
    }
}

/** Written (it stands nowhere): a range's menu item asks to confirm its switch (alert action 501, with the range's id; 502 cancels). */
class RangeMenuItemClickListener(private val fragment: InstantBookingFragment, private val rangeId: Long) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.zensavik_toggle_range) return false
        AlertModal.newInstance(
            AlertModel(
                fragment.getString(R.string.zensavik_toggle_title), fragment.getString(R.string.zensavik_toggle_message), null, null,
                AlertModel.Action(501, fragment.getString(R.string.zensavik_toggle_confirm), rangeId),
                AlertModel.Action(502, fragment.getString(R.string.zensavik_toggle_cancel), null), true,
            )
        ).show(fragment.childFragmentManager, "Alert")
        return true
    }
}

/** Written (it stands nowhere): the app bar's action switches between the calendar and the list. */
class ToggleModeClickListener(private val fragment: InstantBookingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.toggleDisplayMode()
    }
}

/** Written (it stands nowhere): the back arrow goes back. */
class BackClickListener(private val fragment: InstantBookingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}

/** Written (it stands nowhere): the action button adds a range. */
class AddRangeClickListener(private val fragment: InstantBookingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.submitRanges()
    }
}

/** Written (it stands nowhere): space around each row of the ranges list. */
class InstantItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (8 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space / 2, space, space / 2)
    }
}
