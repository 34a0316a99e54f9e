package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A basic setup for `BottomSheetDialogFragment`.
 * - Setups layout direction to RTL
 * - Expands on show by default
 */
abstract class BottomSheetFragment(
    private val layoutRes: Int = 0
) : BottomSheetDialogFragment() {
    /**
     * Whether bottom sheet should be appeared by expanded state.
     * Default: `true`
     */
    private val expandOnShow: Boolean = true

    /**
     * onPreActivityCreated runs before super.onCreate, so overrides run ahead of the base class's
     * own creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onPreActivityCreated()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layoutRes of 0 means no layout. Returning null leaves this fragment without a content
        // view.
        return if (layoutRes != 0)
            inflater.inflate(layoutRes, container, false)
        else null
    }

    /**
     * The hooks always run in this fixed order: prepare, set up views, then bind data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onPrepareView()
        onSetupViews()
        onBindData()
    }

    /**
     * This is final so every dialog keeps the RTL direction and the expand listener. Change
     * expansion by overriding shouldExpandOnShow.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            if (shouldExpandOnShow()) {
                // setOnShowListener replaces any show listener already set on this dialog.
                dialog.setOnShowListener(BottomSheetShowListener())
            }
        }
    }

    /**
     * Get whether the layout should expand on show or not.
     * Default: true
     */
    open fun shouldExpandOnShow(): Boolean {
        return expandOnShow
    }

    /**
     * All things that should be done before [onCreate]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onPreActivityCreated() = Unit

    /**
     * All things that should be done before [onViewCreated]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onPrepareView() = Unit

    /**
     * Implement the setup things like bindings, adapters, click listeners and etc.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onSetupViews() = Unit

    /**
     * Implement data binding things or load data into views
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onBindData() = Unit
}
