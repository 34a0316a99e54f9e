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
import app.context.DelegatingFactory
import app.core.Singletons
import app.di.provider3.DelegateProvider
import app.di.provider3.SingleInstanceProvider
import app.inject.binding.ScopedProvider
import app.profile.data.ProfileDataProvider
import app.profile.ui.ProfilePresenterProvider
import app.provider.ValueProvider
import app.repository.AuthRepositoryFactory
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.shared.SharedDataProvider
import app.theme.LocalRepository
import app.ui.BottomSheetFragment
import app.ui.util.adjustSizeRoom
import imagecropper.UriCallback
import ir.cyvimex.profile.ProfileModule
import ir.cyvimex.profile.guestreferral.GuestReferralModule
import ir.cyvimex.room_list_v2.RefreshRoomListAction

/**
 * Bottom sheet for completing host profile details; screen state lives in
 * HostProfileCompletionViewModel.
 */
class HostProfileCompletionFragment : BottomSheetFragment() {

    /**
     * Set in onCreate, before onViewCreated uses it to build the view model.
     */
    lateinit var viewModelFactory: HostProfileCompletionViewModel.ViewModelFactory
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HostProfileCompletionViewModel
    /**
     * Called on a successful save, so it must be set before that event arrives.
     */
    lateinit var refreshDataCallback: RefreshRoomListAction


    /**
     * Wires dependencies by hand; viewModelFactory must exist before onViewCreated asks
     * ViewModelProvider for the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = Singletons.appComponent(requireContext())
        val profileDataProvider = ProfileDataProvider(provider, 1)
        val sharedDataProvider = SharedDataProvider(provider, 2)
        val modelProvider = ModelSwitchingProvider(provider, 2)
        val singleInstanceProvider = SingleInstanceProvider(provider)
        val valueProvider = ValueProvider(provider, 1)
        val result = ProfilePresenterProvider(
            profileDataProvider, sharedDataProvider, modelProvider, singleInstanceProvider, valueProvider
        )
        L6.b_2.b(ProfileModule(result))
        val result1 = DelegatingFactory(
            ScopedProvider(provider, 2),
            1
        )
        L6.b_2.b(GuestReferralModule(result1))
        val result3 = AuthRepositoryFactory(
            DelegateProvider(provider),
            RepositorySwitchingProvider(provider, 2),
            modelProvider,
            valueProvider
        )
        viewModelFactory =
            L6.b_2.b(ViewModelFactoryProvider(RoomNameViewModel(sharedDataProvider, result3)))
                .get()
    }

    /**
     * A picked image only updates selectedProfileImageUri; SubmitUriJob does the upload later. It
     * reads viewModel, so it must fire after onViewCreated.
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
            // Width fills the parent and height wraps the content, so the sheet sizes to what it
            // shows.
            adjustSizeRoom(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                it
            )
            it.setViewCompositionStrategy(K0.h2_2.a_2.a)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = view as ComposeView
        // Scoped to this fragment's viewModelStore, so the view model outlives configuration
        // changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[HostProfileCompletionViewModel::class]
        val bundle = requireArguments()
        // Opening the sheet without an Arg under "ARG" fails at once with
        // IllegalArgumentException.
        val arg = requireNotNull(BundleCompat.getParcelable(bundle, "ARG", Arg::class.java))

        contentView.setContent {
            LocalRepository.provideColors(content = {
                HostProfileCompletionContent(
                    this@HostProfileCompletionFragment)
            })
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        y2.c_2.a(this).u()
    }

    /**
     * Parcelled by hand as one nullable string; writeToParcel and createFromParcel must keep the
     * same fields in the same order.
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
