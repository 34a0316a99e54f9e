/*
 * Wraps the comment list's recycler view, which is itself the layout root, as a view binding.
 */
package ir.cyvimex.comment.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** The comment list's body (layout comment_body): the list itself. */
class CommentBodyBinding(val recyclerView: EpoxyRecyclerView) : ViewBinding {
    override fun getRoot(): EpoxyRecyclerView = recyclerView

    companion object {
        /**
         * JvmStatic lets Java callers use bind directly.
         */
        @JvmStatic
        fun bind(view: View): CommentBodyBinding = CommentBodyBinding(view as EpoxyRecyclerView)
    }
}
