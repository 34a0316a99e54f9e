/*
 * Pairs the reading screen's app bar with its toolbar, which is found by id at bind time.
 */
package ir.cyvimex.reading.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R

/** View binding of res/layout/reading_app_bar.xml. */
class ReadingAppBarBinding(
    private val root: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * Returns AppBarLayout rather than View, so callers reach app bar methods without a cast.
     */
    override fun getRoot(): AppBarLayout = root

    companion object {
        /**
         * A wrong root type or a missing toolbar makes bind throw.
         */
        fun bind(view: View) = ReadingAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
