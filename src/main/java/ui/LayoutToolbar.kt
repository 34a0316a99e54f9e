package ui

import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): lays the app bar's toolbar out with a shadow below it, or flat ([canDraw] false). */
fun AppBarLayout.layoutToolbar(canDraw: Boolean) = setElevated(canDraw)
