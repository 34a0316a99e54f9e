package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.stub.StubLayoutBinding

/**
 * Fills up to three optional slots of a fixed stub layout. A value of -1 skips a slot, and its
 * require call then throws.
 */
abstract class ViewStubBaseFragment(
    private val appbarLayoutId: Int = -1,
    private val bodyLayoutId: Int = -1,
    private val actionLayoutId: Int = -1
) : BaseFragment(2131492904) {
    private var appbarView: View? = null
    private var bodyView: View? = null
    private var actionView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is not final, so an override must call super or the slots are never inflated.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // bind needs stubFirst, stubSecond and frameLayout in the base layout.
            val binding = StubLayoutBinding.bind(it)
            if (appbarLayoutId != -1) {
                binding.stubFirst.apply {
                    layoutResource = appbarLayoutId
                    // A ViewStub replaces itself on inflate and cannot inflate twice. Each new
                    // hierarchy brings new stubs.
                    appbarView = inflate()
                }
            }
            if (bodyLayoutId != -1) {
                binding.stubSecond.apply {
                    layoutResource = bodyLayoutId
                    bodyView = inflate()
                }
            }
            if (actionLayoutId != -1) {
                // With attachToRoot true, inflate returns frameLayout. Child 0 is the action view
                // only when frameLayout starts empty.
                inflater.inflate(
                    actionLayoutId,
                    binding.frameLayout,
                    true
                ).let { view ->
                    actionView = (view as FrameLayout).getChildAt(0)
                }
            }
        }
    }

    /**
     * Overrides must call super. After this clearing, the require calls throw until the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        appbarView = null
        bodyView = null
        actionView = null
    }

    /** Registers the screen's observers; a subclass calls it where it needs them (the base never does). */
    open fun initObservers() = Unit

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

    /**
     * Returns inflated view of [actionLayoutId].
     *
     * @throws IllegalStateException if there is no [actionLayoutId] set
     * (or if this was called before [onCreateView]).
     */
    fun requireActionView(): View {
        val view = actionView
        if (view == null) {
            throw error("actionLayoutId doesn't set or this was called before onCreateView().")
        }
        return view
    }
}
