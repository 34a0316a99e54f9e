/*
 * Shows a host's public profile as an app bar over a list body, with data loaded by a view model
 * keyed by the hostId navigation argument. onPreCreate builds the view model, onBindViews sets up
 * the toolbar and list controller, and onPostViewSetup feeds the combined profile, room and
 * comment data into that controller. Both viewModel and controller are lateinit, so each must be
 * assigned before code reads it. The callbacks turn list events into navigation, mostly by filling
 * placeholders in URI templates taken from string resources.
 */
package ir.cyvimex.publicprofile

import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.appComponent
import app.ui.ViewStubBaseFragment
import app.deeplink.CommentDirection
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import app.garvifen.HostRoomsListFactory
import ir.cyvimex.host_rooms_list.RoomListProvider
import ir.cyvimex.publicprofile.databinding.PublicProfileAppBarBinding
import ir.cyvimex.publicprofile.databinding.PublicProfileBodyBinding
import app.livedata.combine
import app.publicprofile.PublicProfileCallbacks
import app.publicprofile.PublicProfileFragmentArgs
import app.publicprofile.PublicProfileViewModelProvider
import mapper.RoomMapper
import providers.ComponentProvider
import app.viewbinding.viewBinding

class PublicProfileFragment : ViewStubBaseFragment(
    R.layout.public_profile_app_bar,
    R.layout.public_profile_body,
), PublicProfileCallbacks {

    /**
     * Both bindings are created lazily from the views that the base class supplies for the two
     * layouts passed to its constructor.
     */
    private val appbarBinding by viewBinding { PublicProfileAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { PublicProfileBodyBinding.bind(requireBodyView()) }

    private val navArgsLazy = navArgs<PublicProfileFragmentArgs>()

    private lateinit var viewModel: PublicProfileViewModel
    private lateinit var controller: PublicProfileController

    override fun onReviewsLoaded(roomId: Long, replyId: Long, userId: Long) {
        // Each replaceUrlArg call fills one named placeholder in the resource template with the
        // id's decimal text.
        findNavController().navigateToUri(
            uri = requireContext().getString(R.string.other_profile_reviews)
                .replaceUrlArg("roomId", roomId.toString())
                .replaceUrlArg("replyId", replyId.toString())
                .replaceUrlArg("userId", userId.toString())
                .toUri()
        )
    }

    override fun onFollowChanged(hostId: Long) {
        findNavController().navigateToUri(
            uri = requireContext().getString(R.string.public_profile_follow_login)
                .replaceUrlArg(
                    "extraData",
                    // Destination arguments are passed as a URL-safe Base64 encoded parcel
                    Parcel.obtain().run {
                        // These writes set the parcel's byte layout: the host id, an int 0, null
                        // slots, then SourceScreen.unspecified. Reordering them changes the
                        // encoded bytes.
                        writeLong(hostId)
                        writeInt(0)
                        writeSerializable(null)
                        writeSerializable(null)
                        writeString(null)
                        writeString(null)
                        writeString(null)
                        writeString(null)
                        writeString(null)
                        writeSerializable(SourceScreen.unspecified)
                        // The bytes are taken before recycle, which returns the parcel to the
                        // pool.
                        val bytes = marshall()
                        recycle()

                        // URL_SAFE replaces '+' and '/' with '-' and '_', and NO_WRAP drops line
                        // breaks, so the string can sit inside a URI.
                        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                    }
                )
                .toUri()
        )
    }

    override fun onRetry() {
        // Navigates to this same destination again, with the current hostId in a fresh argument
        // bundle.
        findNavController().navigate(
            R.id.publicProfileFragment,
            Bundle().apply { putLong("hostId", navArgsLazy.value.hostId) },
            null
        )
    }

    override fun onBack() {
        findNavController().navigateToUri(
            uri = CommentDirection(CommentDirection.CommentTarget.ByHost(navArgsLazy.value.hostId))
                .toUri(requireContext())
        )
    }

    override fun onShare() {
        // Requests the profile again, which first resets profileItems to a loading state.
        viewModel.loadProfile(navArgsLazy.value.hostId)
    }

    override fun onPreCreate() {
        val appComponent = requireContext().appComponent()
        val module = InstanceFactory.create(navArgsLazy.value.hostId)
        val roomRepositoryProvider = ComponentProvider(appComponent, 1)
        val viewModelProviderProvider =
            PublicProfileViewModelProvider(module, roomRepositoryProvider)
        val navProviderProvider =
            DoubleCheck.provider(ViewModelFactoryProvider(viewModelProviderProvider))
        DoubleCheck.provider(RoomListProvider(HostRoomsListFactory(module, roomRepositoryProvider)))

        val viewModelFactory = navProviderProvider.get()
        // ViewModelProvider uses the factory only when no PublicProfileViewModel exists yet for
        // this fragment; later calls return the stored one.
        viewModel = ViewModelProvider(this, viewModelFactory)[PublicProfileViewModel::class.java]
    }

    override fun onPostViewSetup() {
        combine(
            viewModel.profileItems,
            viewModel.rooms,
            viewModel.comments
        ) { profileItems, rooms, comments ->
            Triple(profileItems, rooms, comments)
        }
            .observe(viewLifecycleOwner) { (items, rooms, comments) ->
                controller.setData(items, rooms, comments)
            }
    }

    override fun onBindViews() {
        appbarBinding.toolbar.run {
            setTitle(R.string.app_name)
            setNavigationIcon(R.drawable.ic_nav_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // Item cards call back through controller.listener, and the fragment is passed here along
        // with a RoomMapper.
        controller = PublicProfileController(RoomMapper(), this)

        bodyBinding.root.run {
            // The list is vertical and not reversed.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setController(controller)
        }
    }
}
