/*
 * Support chat screen built from an app bar stub and a body stub. Before the views are bound, the
 * account repository is taken from the component. The web view then loads the repository's token
 * and stays hidden until its load listener fires. The toolbar's back icon navigates up.
 */
package ir.cyvimex.supportchat

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.notification.ChatNotificationHelper
import app.repository2.AccountRepository
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import androidx.navigation.fragment.findNavController as navigator
import ir.cyvimex.supportchat.databinding.SupportChatAppBarBinding
import ir.cyvimex.supportchat.databinding.SupportChatBodyBinding

class SupportChatFragment : ViewStubBaseFragment(
    R.layout.support_chat_app_bar,
    R.layout.support_chat_body
) {
    private val appbarBinding by viewBinding { SupportChatAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { SupportChatBodyBinding.bind(requireBodyView()) }

    /**
     * Set in onPreCreate; it must be set before onBindViews reads it.
     */
    private lateinit var repository: AccountRepository

    override fun onDestroyView() {
        // The web view is destroyed before the base teardown runs, while the body binding still
        // points at the current view.
        bodyBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onPreCreate() {
        ChatNotificationHelper.component(requireContext())
            .apply {
                repository = preferences
            }
    }

    override fun onBindViews() {
        with(appbarBinding.toolbar) {
            setTitle(app.R.string.livechat)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                navigator().navigateUp()
            }
        }

        bodyBinding.webView.apply {
            // Invisible rather than gone, so it still takes up layout space while the progress
            // view shows.
            isInvisible = true
            loadListener = {
                isVisible = true
                bodyBinding.progressView.isGone = true
            }
            // The token value itself is passed as the URL to load.
            loadUrl(repository.token)
        }
    }

}
