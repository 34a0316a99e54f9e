package ui

import com.google.android.material.appbar.AppBarLayout

/** Written (it stands nowhere): lifts [AppBarLayout] above the content, or lays it flat. */
fun AppBarLayout.setElevated(elevated: Boolean) {
    elevation = if (elevated) 4 * resources.displayMetrics.density else 0f
}
