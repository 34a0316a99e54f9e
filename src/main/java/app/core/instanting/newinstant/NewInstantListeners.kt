package app.core.instanting.newinstant

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgs
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.core.util.CommentComponents
import ir.cyvimex.zensavik.newinstant.NewInstantFragment

/** Written (it stands nowhere): the room whose new instant range is picked, from the screen's arguments. */
data class NewInstantFragmentArgs(@JvmField val id: Long) : NavArgs {
    companion object {
        /** The room's id, which the instant ranges screen hands on as `roomId`. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewInstantFragmentArgs = NewInstantFragmentArgs(bundle.getLong("roomId"))
    }
}

/** Written (it stands nowhere): the app bar's back arrow goes back. */
class NavigationClickListener(private val toolbar: View) : View.OnClickListener {
    override fun onClick(view: View) {
        toolbar.findNavController().navigateUp()
    }
}

/** Written (it stands nowhere): the error placeholder's action loads the calendar again. */
class RetryClickListener(private val fragment: NewInstantFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.load()
    }
}

/** Written (it stands nowhere): the action button saves the picked days. */
class SubmitClickListener(private val fragment: NewInstantFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.submit()
    }
}

/**
 * Written (it stands nowhere): shows the screen's one-time events. A saved range is handed back to
 * the instant ranges screen (`RESULT_ADDED` on its entry), which reloads, and the screen closes; a
 * failure is shown.
 */
class NewInstantEventHandler(private val fragment: NewInstantFragment) {
    fun handle(event: Any?) {
        when (event) {
            NewInstantEvent.Added -> {
                val navController = fragment.findNavController()
                navController.previousBackStackEntry?.savedStateHandle?.set("RESULT_ADDED", true)
                navController.navigateUp()
            }
            is NewInstantEvent.Error -> CommentComponents.showError(fragment, event.message)
        }
    }
}
