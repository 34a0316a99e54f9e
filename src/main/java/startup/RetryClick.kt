package startup

import android.view.View
import ir.cyvimex.splash.SplashFragment

/** The retry action of the splash's error snackbar: runs the start checks again. */
class RetryClick(private val fragment: SplashFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.refreshState()
    }
}
