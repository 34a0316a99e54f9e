/*
 * Shows the video player screen as a fragment whose whole view is a Compose host. onCreateView
 * builds a full-size ComposeView, and onViewCreated casts the view back to it and sets themed
 * content that receives the fragment itself.
 */
package ir.cyvimex.bradador.v3.media.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import args.VideoPlayerFragmentArgs
import base.BaseFragment
import viewutils.ViewSetup
import app.theme.AppTheme

class VideoPlayerFragment : BaseFragment() {

    /**
     * Navigation arguments are read lazily from the fragment's arguments on first access; the
     * property is public, so code holding the fragment can reach it.
     */
    val args by navArgs<VideoPlayerFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds only because onCreateView returns a ComposeView.
        val composeView = (view as ComposeView)
        // The composition is disposed with the fragment's view, not the fragment, so each new view
        // gets fresh content.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                VideoPlayerContent(this@VideoPlayerFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(inflater.context).also { ViewSetup.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, it) }
    }
}
