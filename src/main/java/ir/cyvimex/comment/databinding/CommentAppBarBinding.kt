/*
 * Wraps the comment list's app bar root and its toolbar, found by ID, as a view binding.
 */
package ir.cyvimex.comment.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R

/** The comment list's app bar (layout comment_app_bar), as CommentsFragment binds it. */
class CommentAppBarBinding(val appBar: AppBarLayout, val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): AppBarLayout = appBar

    companion object {
        /**
         * A root that is not an AppBarLayout, or a missing toolbar, fails here.
         */
        @JvmStatic
        fun bind(view: View): CommentAppBarBinding =
            CommentAppBarBinding(view as AppBarLayout, view.requireViewById(R.id.toolbar))
    }
}
