/*
 * Returns the root view set by setContentView, the first child of android.R.id.content; throws
 * IllegalStateException if there is none.
 */
package app.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object ActivityContentView {
    val instance: (Activity) -> View = { activity ->
        activity
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }
}
