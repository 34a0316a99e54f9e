package startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.splash.ui.SplashScreenContent
import app.theme.ThemeLocals

/**
 * Asks the user to allow notifications before the splash moves on: the dialog holds the
 * question's Compose content, app/splash/ui/SplashScreenContent. [callback] runs on "allow",
 * [params] on "not now" and the close icon, each before the dialog closes; both lambdas are set by
 * the caller before show, and neither survives a recreation, so a recreated dialog only closes.
 */
class PermissionRationaleDialog : AppCompatDialogFragment() {

    var callback: (() -> Unit)? = null

    var params: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemeLocals.provideColors { SplashScreenContent(this@PermissionRationaleDialog) } }
        }
}
