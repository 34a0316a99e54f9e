package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base Fragment class which structure Fragment setup phases.
 *  - [onPreCreate] equivalent to [onCreate]
 *  - [onPrepareView] doesn't have any equivalent call but should be run before [onBindViews]
 *  - [onBindViews] should be used for view findings or just binding stuff
 *  - [onSetupData] is a place where we can initialize the required data for showing on the views
 */
abstract class BaseFragment(
    layoutRes: Int = 0
) : Fragment(layoutRes) {
    //region : Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate runs before super.onCreate. Overrides must not depend on work that the base
        // onCreate does.
        onPreCreate()
        super.onCreate(savedInstanceState)
    }

    // This event occurs after onCreateView(LayoutInflater, ViewGroup, Bundle), but before any saved state has been restored in to the view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // RTL is set on the root before any hook runs, so every hook sees the final layout
        // direction.
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        // The hook order is fixed: prepare, bind views, set up data, then post-setup. Later hooks
        // can use what earlier ones set up.
        onPrepareView()
        onBindViews()
        onSetupData()
        onPostViewSetup()
    }
    //endregion

    //region : Lifecycle call methods
    /**
     * All things that should be done before [onCreate]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onPreCreate() = Unit

    /**
     * All things that should be done before [onViewCreated]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onPrepareView() = Unit

    /**
     * Implement the setup things like bindings, adapters, click listeners and etc.
     */
    open fun onBindViews() = Unit

    /**
     * Implement data binding things or load data into views
     */
    open fun onSetupData() = Unit

    /**
     * Runs last, after data setup, for work that needs the fully bound view.
     */
    open fun onPostViewSetup() = Unit
    //endregion
}
