package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.FrameLayout
import app.ui.stub.StubLayoutBinding
import timber.log.Timber

/**
 * Inflates up to three optional layouts into a fixed stub layout. A value of -1 leaves that slot
 * empty and its view null, so its require call throws.
 */
abstract class ViewStubBottomSheetFragment(
    private val appbarLayoutId: Int = -1,
    private val bodyLayoutId: Int = -1,
    private val contentLayoutId: Int = -1
) : BottomSheetFragment(2131492905) {
    private var appbarView: View? = null
    private var bodyView: View? = null
    private var contentView: View? = null

    /** The content slot's view (a dialog's action bar, as the reject dialog names it), once created. */
    protected val actionView: View? get() = contentView

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // StubLayoutBinding.bind needs stubFirst, stubSecond and frameLayout in the inflated base
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            val binding = StubLayoutBinding.bind(it)
            if (appbarLayoutId != -1) {
                Timber.d("onCreateView $it")
                binding.stubFirst.apply {
                    // A ViewStub can inflate only once. This happens once per view hierarchy,
                    // because each onCreateView brings new stubs.
                    layoutResource = appbarLayoutId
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
                // With attachToRoot true, inflate returns frameLayout itself. Its child 0 is the
                // content view only when frameLayout starts empty.
                contentView = inflater.inflate(
                    contentLayoutId,
                    binding.frameLayout,
                    true
                ).let { view ->
                    (view as FrameLayout).getChildAt(0)
                }
            }
        }
    }

    /**
     * Clearing these references keeps the destroyed hierarchy from being held past the view
     * lifecycle.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        appbarView = null
        bodyView = null
        contentView = null
    }

    /**
     * Returns inflated view of [appbarLayoutId].
     *
     * @throws IllegalStateException if there is no [appbarLayoutId] set
     * (or if this was called before [onCreateView]).
     */
    fun requireAppbarView(): View {
        val view = appbarView
        if (view == null) {
            throw error("appbarLayoutId doesn't set or this was called before onCreateView().")
        }
        return view
    }

    /**
     * Returns inflated view of [bodyLayoutId].
     *
     * @throws IllegalStateException if there is no [bodyLayoutId] set
     * (or if this was called before [onCreateView]).
     */
    fun requireBodyView(): View {
        val view = bodyView
        if (view == null) {
            throw error("bodyLayoutId doesn't set or this was called before onCreateView().")
        }
        return view
    }
}
