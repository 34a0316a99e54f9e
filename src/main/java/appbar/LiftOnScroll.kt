package appbar

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): the app bar lifts while [target] is scrolled away from its top. */
fun AppBarLayout.liftOnScroll(target: View) {
    isLiftOnScroll = true
    liftOnScrollTargetViewId = target.id
}
