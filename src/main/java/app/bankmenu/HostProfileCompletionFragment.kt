/*
 * Shows the host profile completion form as a Compose bottom sheet. onCreate builds the view model
 * factory from the app component. onViewCreated then gets the view model from it, reads a required
 * "ARG" parcelable and sets the content, passing the fragment itself. Helper classes reach
 * viewModel and refreshDataCallback through that fragment, so these must be set before those
 * helpers run. Cancelling the sheet pops the navigation back stack.
 */
package app.bankmenu

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.NavHostFragment
import app.theme.ThemeLocals
import app.ui.BottomSheetFragment
import imagecropper.UriCallback

class HostProfileCompletionFragment : BottomSheetFragment() {

    /**
     * Assigned in onCreate and first read in onViewCreated, so onCreate must have run before the
     * view is created.
     */
    lateinit var viewModelFactory: HostProfileCompletionViewModel.ViewModelFactory
    /**
     * Set only in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException. Both the picker callback and the text handlers depend
     * on it.
     */
    lateinit var viewModel: HostProfileCompletionViewModel
    /**
     * Must be assigned by whoever shows this sheet, because ShowMessageJob calls it on a success
     * result just before dismissing.
     */
    lateinit var refreshDataCallback: () -> Unit


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = app.core.appComponent(requireContext())
        // The view model takes the banks from the wallet repository and the host's data from the
        // account repository.
        viewModelFactory = HostProfileCompletionViewModel.ViewModelFactory {
            HostProfileCompletionViewModel(appComponent.getDispatcherProvider(), appComponent.getPreferences())
        }
    }

    /**
     * Only stores the picked uri in a copy of the current state. SubmitUriJob later reads
     * selectedProfileImageUri to upload it.
     */
    val imagePickerCallback = object : UriCallback {
        override fun onUriSelected(uri: Uri) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                selectedProfileImageUri = uri
            )
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return ComposeView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Ties disposal of the composition to the view tree's lifecycle, so the content is
            // torn down with this fragment's view rather than with the window.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = view as ComposeView
        // The view model lives in this fragment's own store, so it survives configuration changes
        // and is cleared together with the fragment.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[HostProfileCompletionViewModel::class]
        val bundle = requireArguments()
        // Throws if the fragment has no arguments or if "ARG" is missing or not an Arg, so callers
        // must always supply it.
        val arg = requireNotNull(BundleCompat.getParcelable(bundle, "ARG", Arg::class.java))

        contentView.setContent {
            ThemeLocals.provideColors(content = {
                HostProfileCompletionContent(
                    this@HostProfileCompletionFragment)
            })
        }
    }

    /**
     * A back press or a tap outside the sheet cancels it, and that removes this destination from
     * the nav back stack.
     */
    override fun onCancel(dialog: DialogInterface) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The parcel holds one nullable string, and the read in createFromParcel must match this
     * single write.
     */
    data class Arg(val text: String? = null) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = ArgCreator()

            class ArgCreator : Parcelable.Creator<Arg> {
                override fun createFromParcel(parcel: Parcel) =
                    Arg(
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Arg>(size)
            }
        }
    }
}
