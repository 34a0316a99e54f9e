package extensions

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): the app bar lifts while [target] is scrolled from its top. */
fun AppBarLayout.bindScrollTarget(target: View) {
    isLiftOnScroll = true
    setLiftOnScrollTargetView(target)
}
