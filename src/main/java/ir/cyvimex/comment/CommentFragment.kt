/*
 * Hosts the comment flow inside a fragment. onCreate builds the Dagger component and a
 * CommentViewModel seeded from the navigation arguments. onCreateView returns a full-size
 * ComposeView, and onViewCreated fills it with CommentScreen. The start screen is chosen from the
 * booking id held in the view model's state. The callbacks handed to the screen leave the flow
 * through the fragment's own NavController or through an external intent.
 */
package ir.cyvimex.comment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.result.AppOptions
import comments.CommentNavArgs
import app.core.appComponent
import bankaccount.di.CommentComponent
import ir.cyvimex.app.R
import navigation2.SourceScreen
import navigation2.navigateToUri
import app.theme.ThemeLocals
import timber.log.Timber
import app.ui.BaseFragment
import auth.v2.applyLayout as setLayoutSize
import javax.inject.Inject

class CommentFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: CommentViewModel.CommentViewModelFactory
    /**
     * Set in onCreate and only valid from then on; onViewCreated relies on onCreate having already
     * run.
     */
    lateinit var viewModel: CommentViewModel
    /**
     * Kept as a field because CommentScreen also receives it and passes it on to the add-comment
     * screen.
     */
    lateinit var daggerComponent: CommentComponent

    @Inject
    lateinit var appOptionsProvider: AppOptions
    /**
     * Supplies roomId, hostId and bookingId, read lazily from the fragment's arguments on first
     * access.
     */
    private val args by navArgs<CommentNavArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must exist and inject this fragment before the factory below touches
        // viewModelFactory.
        daggerComponent = CommentComponent(appComponent(requireContext()))
        daggerComponent.inject(this)
        // A hand-written factory lets the ids from the nav arguments reach the assisted
        // constructor. It runs only when the store holds no CommentViewModel yet, so a recreated
        // fragment gets the existing instance with its original ids.
        val factory = object : ViewModelProvider.Factory {
            // The cast is unchecked and holds only because this factory is asked for
            // CommentViewModel alone.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(args.roomId, args.hostId, args.bookingId) as T
        }
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[CommentViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        // Both dimensions are passed as MATCH_PARENT so the Compose content can fill the
        // fragment's container.
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view as ComposeView
        // Ties disposal of the composition to the fragment's view lifecycle, so it survives the
        // view being detached and reattached but ends when the view is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ThemeLocals.provideColors {
                // This controller drives only the inner NavHost between the list and add screens;
                // it is remembered across recompositions.
                val navController = rememberNavController()
                // Collects only while the lifecycle is at least STARTED, and each new state
                // triggers recomposition.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // A real booking id, e.g. 42, opens the add-comment form; the -1 sentinel opens
                // the comment list instead.
                val startDestination =
                    if (uiState.bookingId != -1L)
                        CommentDestination.AddCommentDestination
                    else
                        CommentDestination.CommentListDestination

                // onMediaClick falls back to the view model's room id when the item has none. It
                // navigates with the fragment's NavController, not the Compose one. The parcel's
                // write order is the layout the receiver reads, so fields cannot be reordered. The
                // parcel is marshalled before it is recycled. NO_WRAP and URL_SAFE keep the Base64
                // text free of line breaks, '+' and '/'. onBack navigates up on that same fragment
                // controller and leaves the whole flow.
                CommentScreen(
                    navController = navController,
                    component = daggerComponent,
                    commentViewModel = viewModel,
                    roomId = args.roomId,
                    bookingId = args.bookingId,
                    startDestination = startDestination,
                    onMediaClick = { item ->
                        val roomId = item.roomId ?: viewModel.uiState.value.roomId
                        val navController = findNavController()
                        val baseUrl = requireContext().getString(R.string.deeplink_room)
                        // The room's page opened on the clicked media (RoomDetailDirection's
                        // RoomDetailArg), parcelled and passed Base64-encoded as a deep-link query
                        // parameter
                        val parcel = Parcel.obtain()
                        parcel.writeLong(roomId)
                        parcel.writeInt(0)
                        parcel.writeSerializable(null)
                        parcel.writeSerializable(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(item.mediaLargeImage)
                        parcel.writeSerializable(SourceScreen.unspecified)
                        val bytes = parcel.marshall()
                        parcel.recycle()
                        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
                        navController.navigateToUri(
                            Uri.parse(baseUrl).buildUpon().appendQueryParameter("extraData", extraData).build(),
                        )
                    },
                    openTermsOfServices = {
                        val context = requireContext()
                        try {
                            // Hands the terms page to whatever app handles ACTION_VIEW for the
                            // link.
                            val intent = Intent(Intent.ACTION_VIEW)
                            // setDataAndNormalize lowercases the URI scheme before setting it as
                            // the intent's data.
                            intent.setDataAndNormalize(Uri.parse("https://www.stayhost.example/term-of-service"))
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // If no app can handle the link, the failure is logged and the tap
                            // does nothing rather than crashing the screen.
                            Timber.e(e)
                        }
                    },
                    onBack = {
                        findNavController().navigateUp()
                    },
                )
            }
        }
    }
}
