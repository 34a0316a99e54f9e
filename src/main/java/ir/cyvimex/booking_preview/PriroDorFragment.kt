/*
 * Hosts the booking preview screen in a fragment that draws it with Compose. onCreate builds the
 * injection component, takes the view model factory from it and creates the view model from the
 * parsed navigation arguments. onCreateView returns an empty ComposeView, and onViewCreated fills
 * it with the themed, right-to-left preview screen. The screen reports navigation through
 * callbacks, which use the fragment's own nav controller. The view model must be assigned in
 * onCreate before onViewCreated passes it to the screen.
 */
package ir.cyvimex.booking_preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.booking3.BookingPreviewArg
import app.ui.BaseFragment
import prirodor.BookingPreviewViewModel
import app.deeplink.BookingDirection
import app.core.appComponent
import injection.BookingPreviewComponentBuilder
import ir.cyvimex.app.R
import navigation2.NavArgParser
import navigation2.buildNavOptions
import navigation2.navigateToUri
import previewscreen.registerBookingPreview
import app.theme.AppTheme

class PriroDorFragment : BaseFragment() {

    /**
     * Both lateinit fields are set in onCreate; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: BookingPreviewViewModel.Factory
    lateinit var viewModel: BookingPreviewViewModel

    /**
     * Parsed by the NavArgParser delegate from the fragment's arguments bundle; if that bundle is
     * null, the supplier lambda throws.
     */
    private val args: BookingPreviewArg by NavArgParser(BookingPreviewArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponent(requireContext())
        val component = BookingPreviewComponentBuilder(appComponent)
        // The cast throws ClassCastException if the provider holds a different factory type.
        viewModelFactory = component.factoryProvider.instance as BookingPreviewViewModel.Factory
        // Throws IllegalStateException when getRetrofit returns null, so fragment creation fails
        // at once.
        checkNotNull(appComponent.getRetrofit())
        // The provider is scoped to this fragment, so create runs only when no
        // BookingPreviewViewModel is stored yet; after a configuration change the stored instance
        // is returned and args are not reread.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory always returns a BookingPreviewViewModel whatever class is requested, so
            // the result is cast unchecked to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(args) as T
        })[BookingPreviewViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No content is set yet; it is set in onViewCreated once the view exists.
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast holds because onCreateView always returns a ComposeView.
        view as ComposeView
        // The composition is tied to the view's lifecycle, not the fragment's, so it is disposed
        // when the view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                // Forces right-to-left layout for the whole screen whatever the device locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // This controller exists only inside the composition and is separate from the
                    // fragment controller the callbacks use.
                    val navController = rememberNavController()

                    Scaffold(
                        scaffoldState = rememberScaffoldState()
                    ) { padding ->
                        Box(
                            modifier = Modifier.padding(padding)
                        ) {
                            registerBookingPreview(
                                navController = navController,
                                viewModel = viewModel,
                                navigateToBookingFlow = {
                                    if (args.bookingId != null) {
                                        // When the arguments carry a bookingId, the preview just
                                        // returns to the previous screen.
                                        findNavController().navigateUp()
                                    } else {
                                        // Without a bookingId, builds the booking deep link from
                                        // the callback's id and the source screen; the preview
                                        // leaves the back stack, so back from the booking returns
                                        // to the room.
                                        findNavController().navigateToUri(
                                            BookingDirection(BookingDirection.BookingData.WithId(it, args.sourceScreen))
                                                .toUri(requireContext()),
                                            buildNavOptions { popUpTo(R.id.s25_booking_preview_fragment) { inclusive = true } }
                                        )
                                    }
                                },
                                openLink = {
                                    val navController = findNavController()
                                    val link = requireContext().getString(R.string.terms_booking_condition_commitment_reference)
                                    navController.navigateToUri(Uri.parse(link))
                                },
                                navigateUp = {
                                    findNavController().navigateUp()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
