/*
 * Wraps the reply sheet's LinearLayout root and its confirm button, found by ID, as a view
 * binding.
 */
package ir.cyvimex.comment.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** The comment reply sheet's body (layout comment_reply_dialog), as ReplyCommentDialog binds it. */
class CommentReplyDialogBinding(private val root: LinearLayout, val btnConfirm: Button) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Fails on a root of another type or a missing btn_confirm ID.
         */
        @JvmStatic
        fun bind(view: View): CommentReplyDialogBinding =
            CommentReplyDialogBinding(view as LinearLayout, view.requireViewById(R.id.btn_confirm))
    }
}
