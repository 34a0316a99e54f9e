/*
 * Displays room type information in a dialog whose content is a Compose screen under AppTheme. The
 * dialog fills its window with a ComposeView and sets the content once the view exists, without
 * passing any state into it.
 */
package ir.cyvimex.bradador.v3.roomtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavArgsLazy
import androidx.fragment.app.DialogFragment as BaseDialog
import app.theme.AppTheme
import typestep.RoomTypeInfoViewModel

class RoomTypeInfoDialog : BaseDialog() {

    /**
     * NavArgsLazy reads the fragment arguments only when the value is first accessed. If arguments
     * is null at that point, the lambda throws IllegalStateException naming this fragment.
     */
    private val viewModelDelegate = NavArgsLazy(RoomTypeInfoViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RoomTypeInfoContent()
                }
            }
        }
    }
}
