package core.app.dialog

import android.view.View
import app.ui.ViewStubBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Written (it stands nowhere): the bottom sheet base of the older explore tab's price sheet and of
 * the comment reply sheet (`base.BaseBottomSheetDialog`), on the app's [ViewStubBottomSheetFragment]
 * (an app bar and a body): [initViewModel] as the sheet is created, [bindViews] once the views are
 * made, then [observeViewModel]; [isDraggable] says whether the sheet may be dragged.
 */
abstract class BaseBottomSheetDialog @JvmOverloads constructor(appbarLayoutId: Int, bodyLayoutId: Int, contentLayoutId: Int = -1) :
    ViewStubBottomSheetFragment(appbarLayoutId, bodyLayoutId, contentLayoutId) {
    abstract fun bindViews()

    /** The view model, before the sheet is created (the comment reply sheet's step). */
    open fun initViewModel() = Unit

    /** The observers, once the views are bound. */
    open fun observeViewModel() = Unit

    /** Whether the sheet shows its drag handle. */
    open val shouldShowHandle: Boolean get() = true

    open fun isDraggable(): Boolean = true

    fun getAppBarView(): View = requireAppbarView()

    fun getBodyView(): View = requireBodyView()

    fun requireAppBarView(): View = requireAppbarView()

    override fun onPreActivityCreated() = initViewModel()

    override fun onSetupViews() = bindViews()

    override fun onBindData() = observeViewModel()

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable()
    }
}
