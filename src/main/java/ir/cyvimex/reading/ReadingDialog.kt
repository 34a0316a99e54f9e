/*
 * Shows one of several fixed reading pages, picked by the navigation argument article, either as a
 * web page in a web view or as HTML text in a scrolling container. onPreCreate builds the view
 * model and analytics tracker from the application component. onPrepareView sets the toolbar title
 * and back navigation, and onSetupData pushes a state for the chosen article into the view model's
 * live data. StateObserver, registered in onPostViewSetup, turns each Result2 state into the
 * visibility of the web view, text container and progress bar, and loads the URL or text.
 */
package ir.cyvimex.reading

import app.analytics.AnalyticsTracker
import app.viewbinding.viewBinding
import dagger.internal.Preconditions
import app.common.result.Result2
import app.common.result.UrlBuilder
import app.core.appComponent
import ir.cyvimex.app.R
import app.di3.AppComponent
import dagger.internal.DoubleCheck
import app.providers.ServiceProvider
import app.providers.SettingsProvider
import app.reading.args.ReadingDialogArgs
import app.reading.args.ReadingFactory
import app.roomlist.bindAppBarScroll
import app.ui.ViewStubBaseFragment
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ir.cyvimex.reading.ReadingViewModel.ReadingState
import ir.cyvimex.reading.databinding.ReadingAppBarBinding
import ir.cyvimex.reading.databinding.ReadingDialogBinding
import timber.log.Timber

class ReadingDialog :
    ViewStubBaseFragment(R.layout.reading_app_bar, R.layout.reading_dialog) {
    private val appbarBinding by viewBinding { ReadingAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { ReadingDialogBinding.bind(requireBodyView()) }
    private val args by navArgs<ReadingDialogArgs>()
    /**
     * These lateinit fields are assigned in onPreCreate; any hook that reads them before that
     * throws an uninitialized-property error.
     */
    lateinit var viewModelFactory: ReadingViewModel.ReadingViewModelFactory
    lateinit var viewModel: ReadingViewModel
    lateinit var tracker: AnalyticsTracker

    override fun onDestroyView() {
        // The web view is destroyed first, before the superclass tears down the view.
        bodyBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onPostViewSetup() {
        // Uses the view lifecycle, so updates stop when the view is destroyed and resume on a new
        // view.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    }

    override fun onPrepareView() {
        appbarBinding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        appbarBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        // A null or unrecognised article gives an empty title; room-registration-conditions reuses
        // the booking-conditions string.
        appbarBinding.toolbar.setTitle(
            when (args.article) {
                "contact-us" -> getString(R.string.contact_us)
                "booking-conditions" -> getString(R.string.booking_conditions)
                "terms-and-conditions" -> getString(R.string.terms_and_conditions)
                "room-registration-conditions" -> getString(R.string.booking_conditions)
                "host-terms-and-conditions" -> getString(R.string.host_terms_and_conditions)
                "about-us" -> getString(R.string.about_us)
                null -> ""
                else -> ""
            }
        )
        bindAppBarScroll(appbarBinding.root, bodyBinding.termsContainer)
        // Progress stays visible while a page loads and is hidden when the web view's load
        // listener fires.
        bodyBinding.webView.loadListener = {
            bodyBinding.progress.isVisible = false
        }
    }

    override fun onPreCreate() {
        // Builds this screen's dependencies from the application component.
        val appComponent: AppComponent = appComponent(requireContext())
        // The chain is: service and settings providers feed ReadingFactory, which the view-model
        // factory wraps.
        val serviceProvider = ServiceProvider(appComponent)
        val settingsProvider = SettingsProvider(appComponent)
        val viewModelProvider = ReadingFactory(serviceProvider, settingsProvider)
        // DoubleCheck memoizes the provider's result, but the wrapper is built fresh here, so each
        // onPreCreate call gets its own factory.
        viewModelFactory =
            DoubleCheck.provider<ReadingViewModelFactoryProvider, ReadingViewModel.ReadingViewModelFactory>(
                ReadingViewModelFactoryProvider(viewModelProvider)
            ).get()
        val trackerInjectable: AnalyticsTracker = appComponent.getConfig()
        // Fails fast if the component hands back null instead of a tracker.
        Preconditions.checkNotNullFromComponent(trackerInjectable)
        tracker = trackerInjectable
        // The factory is only asked to create a model when this fragment's store has no
        // ReadingViewModel yet, so a recreated view reuses the existing one.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[ReadingViewModel::class.java]
        val article: String? = args.article
        // A null article is sent as the text "null", because toString is called on the nullable
        // value.
        tracker.track("open reading", mapOf("articleCode" to article.toString()))
    }

    override fun onSetupData() {
        // Each web branch posts Loading and then, at once, Ok with a URL built from the fixed base
        // plus an article path. An active observer sees both values in order, while one that
        // attaches later gets only the Ok. Unknown or null articles leave the state unset.
        when (args.article) {
            "contact-us" -> {
                val mutableState = viewModel.mutableState
                mutableState.value = Result2.Loading()
                val urlBuilder = UrlBuilder("https://www.stays.example/")
                urlBuilder.path = "contact-us"
                mutableState.value = Result2.Ok(ReadingState.WebView(urlBuilder.build()))
            }

            "booking-conditions" -> viewModel.openTermsOfService()
            "terms-and-conditions" -> viewModel.openTermsOfService()
            "room-registration-conditions" -> {
                val mutableState = viewModel.mutableState
                mutableState.value = Result2.Loading()
                val urlBuilder = UrlBuilder("https://www.stays.example/")
                urlBuilder.path = "host-rules"
                mutableState.value = Result2.Ok(ReadingState.WebView(urlBuilder.build()))
            }

            "host-terms-and-conditions" -> {
                val mutableState = viewModel.mutableState
                mutableState.value = Result2.Loading()
                val urlBuilder = UrlBuilder("https://www.stays.example/")
                urlBuilder.path = "host-rules"
                mutableState.value = Result2.Ok(ReadingState.WebView(urlBuilder.build()))
            }

            "about-us" -> {
                val mutableState = viewModel.mutableState
                mutableState.value = Result2.Loading()
                val urlBuilder = UrlBuilder("https://www.stays.example/")
                urlBuilder.path = "about-us"
                mutableState.value = Result2.Ok(ReadingState.WebView(urlBuilder.build()))
            }

            else -> Unit
        }
    }

    private class StateObserver(private val dialog: ReadingDialog) :
        Function1<Result2<ReadingState>, Unit> {

        override fun invoke(result: Result2<ReadingState>) {
            // Loading hides the web view and container and shows progress. Ok(WebView) shows the
            // web view and keeps progress until the page loads. Ok(Content) shows the container.
            // Error hides all three.
            dialog.bodyBinding.webView.isVisible = result is Result2.Ok
                    && result.data is ReadingState.WebView
            dialog.bodyBinding.termsContainer.isVisible = result is Result2.Ok
                    && result.data is ReadingState.Content
            dialog.bodyBinding.progress.isVisible = result !is Result2.Error
            val state: ReadingState? = if (result is Result2.Ok) result.data else null
            if (state is ReadingState.WebView) {
                Timber.d("opening url: ${state.url}")
                dialog.bodyBinding.webView.loadUrl(state.url)
            } else if (state is ReadingState.Content) {
                dialog.bodyBinding.text.text =
                    HtmlCompat.fromHtml(state.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Text needs no page load, so nothing else would hide the progress bar.
                dialog.bodyBinding.progress.isVisible = false
            }
        }
    }
}
