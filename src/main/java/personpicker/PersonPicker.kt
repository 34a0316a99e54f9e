package personpicker

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import ir.cyvimex.search.searchflow.SearchFlowArgs

/**
 * Written (they stand nowhere): the search flow person picker step's arguments, state and view
 * model (search/searchflow/personpicker/PersonPickerFragment).
 */
data class PersonPickerFragmentArgs(val args: SearchFlowArgs?) : NavArgs {
    companion object {
        /** The date picker step puts the flow's arguments under "searchFlowArg". */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonPickerFragmentArgs {
            bundle.classLoader = SearchFlowArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return PersonPickerFragmentArgs(bundle.getParcelable("searchFlowArg"))
        }
    }
}

data class PersonPickerState(val personNumber: Int)

class PersonPickerViewModel : ViewModel() {
    /** Starts at no count, as the counter does. */
    val mutableState = MutableLiveData<PersonPickerState?>(PersonPickerState(0))
    val state: LiveData<PersonPickerState?> get() = mutableState
}
