package hl

import lp.BoxCityPickerViewModel
import searchdi.SearchComponent
import javax.inject.Provider

/** Written (it stands nowhere): the box city picker sheet's view models in the older search's graph by id: 16, the sheet's. */
class ViewModelFactory(
    @Suppress("UNUSED_PARAMETER") graph: SearchComponent,
    private val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        16 -> BoxCityPickerViewModel()
        else -> throw AssertionError(id)
    }
}
