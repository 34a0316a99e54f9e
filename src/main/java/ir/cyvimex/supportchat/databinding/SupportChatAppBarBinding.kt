/*
 * Wraps the support chat app bar and its toolbar; bind must get the layout's root, which it casts
 * to AppBarLayout.
 */
package ir.cyvimex.supportchat.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.supportchat.R

/** View binding of res/layout/support_chat_app_bar.xml. */
class SupportChatAppBarBinding(
    private val root: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * A missing toolbar throws NullPointerException with the id named instead of producing a
         * binding with no toolbar.
         */
        fun bind(view: View) = SupportChatAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
