package ir.cyvimex.lanberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calendar.CalendarProvider
import app.core.appComponent as provideComponent
import app.lanberel.di.DelegatingGetProvider
import app.lanberel.di.DelegatingJProvider
import app.lanberel.di.ViewModelFactory
import app.theme.AppTheme
import ir.cyvimex.lanberel.note.NoteKeeperDialog

/**
 * Written (it stands nowhere): the hosting calendar's screen, [HostingCalendarScreen] in a ComposeView,
 * with what the screen and its handlers read: [viewModel] (built as the note dialog builds it) and
 * [navigateToNoteKeeper].
 */
class HostingCalendarFragment : Fragment() {

    internal lateinit var viewModel: HostingCalendarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = provideComponent(requireContext())
        val calendarProvider = CalendarProvider(DelegatingGetProvider(component), DelegatingJProvider(component))
        viewModel = ViewModelProvider(this, ViewModelFactory(calendarProvider))[HostingCalendarViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { HostingCalendarScreen(this@HostingCalendarFragment) } }
        }

    /** Opens the selected day's note. */
    fun navigateToNoteKeeper() {
        NoteKeeperDialog().show(childFragmentManager, null)
    }
}
