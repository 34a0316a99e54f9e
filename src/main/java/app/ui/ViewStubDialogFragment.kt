/*
 * Fills a shared stub layout inside a dialog fragment. After the base inflates it, the appbar and
 * body layouts replace two ViewStubs and the content layout is added into a FrameLayout. Each of
 * these happens only when its id isn't -1. The appbar and body views are kept for subclasses and
 * cleared when the view is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.stub.StubLayoutBinding
import timber.log.Timber

abstract class ViewStubDialogFragment(
    private val appbarLayoutId: Int = -1,
    private val bodyLayoutId: Int = -1,
    private val contentLayoutId: Int = -1
) : BaseDialogFragment(2131492904) {

    protected var appbarView: View? = null
    protected var bodyView: View? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null result from the base skips all stub handling.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            val binding = StubLayoutBinding.bind(it)
            if (appbarLayoutId != -1) {
                Timber.d("onCreateView $it")
                binding.stubFirst.apply {
                    layoutResource = appbarLayoutId
                    // ViewStub.inflate replaces the stub in its parent and returns the inflated
                    // root.
                    appbarView = inflate()
                }
            }
            if (bodyLayoutId != -1) {
                binding.stubSecond.apply {
                    layoutResource = bodyLayoutId
                    bodyView = inflate()
                }
            }
            if (contentLayoutId != -1) {
                inflater.inflate(
                    contentLayoutId,
                    binding.frameLayout,
                    true
                ).let { view ->
                    (view as FrameLayout).getChildAt(0)
                }
            }
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no destroyed views are held while the fragment lives on.
        appbarView = null
        bodyView = null
    }
}
