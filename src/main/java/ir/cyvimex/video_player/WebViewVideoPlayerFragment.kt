/*
 * Full-screen Compose video player hosted in a fragment. Its title and video URL are parsed from
 * the fragment arguments. The app options come from the component in onCreate and supply the base
 * URL passed to VideoScreen. While resumed, the activity follows the sensor's orientation; on
 * pause it is locked back to portrait.
 */
package ir.cyvimex.video_player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.common.result.AppOptions
import app.deeplink.VideoArg
import app.notification.ChatNotificationHelper
import app.ui.BaseFragment
import app.ui.BaseActivity
import auth.v2.applyLayout
import navigation2.NavArgParser
import video.VideoScreen

class WebViewVideoPlayerFragment: BaseFragment() {

    private lateinit var appOption: AppOptions

    /**
     * Arguments are parsed into a VideoArg; missing arguments throw IllegalStateException naming
     * the fragment.
     */
    private val viewModel by NavArgParser<VideoArg>(VideoArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ChatNotificationHelper.component(requireContext())
            .apply {
                authStore!!
                // A null config throws here; appOption is set before super.onCreate runs, and the
                // composition reads it later.
                appOption = config!!
            }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // The view fills its parent in both directions.
            applyLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val vm = viewModel
            // This is null when the host activity is not a BaseActivity.
            val activity = activity as? BaseActivity
            // Keyed on the fragment, so recompositions reuse the same action instance.
            val navigateUp = remember(this@WebViewVideoPlayerFragment) {
                NavigateUpAction(fragment = this@WebViewVideoPlayerFragment)
            }

            VideoScreen(vm.title, vm.videoUrl, appOption.webBaseUrl(), activity, navigateUp)
        }
        }
    }

}
