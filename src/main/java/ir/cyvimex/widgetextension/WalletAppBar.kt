package ir.cyvimex.widgetextension

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): the app bar's shadow on or off; off, it stays flat as content scrolls under it. */
fun AppBarLayout.showElevation(show: Boolean) {
    stateListAnimator = null
    elevation = if (show) resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation) else 0f
}

/** The app bar lifts while [target] is scrolled away from its top. */
fun AppBarLayout.bindLiftOnScroll(target: View) {
    isLiftOnScroll = true
    liftOnScrollTargetViewId = target.id
}

/** The wallet screen's name for the same. */
fun AppBarLayout.liftOnScroll(target: View) = bindLiftOnScroll(target)
