package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Written (it stands nowhere): pads the view's top by the status bar's height; [consume] keeps the
 * insets from the views below it.
 */
fun View.fitSystemWindows(consume: Boolean) {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
        if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
