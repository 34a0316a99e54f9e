package core.app.util

import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): view helpers of the older explore tab. */
object ViewUtils {
    @JvmStatic
    fun setLiftOnScroll(appBar: AppBarLayout, liftOnScroll: Boolean) {
        appBar.isLiftOnScroll = liftOnScroll
    }
}
