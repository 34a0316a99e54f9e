/*
 * Shows a search screen in a fragment whose whole view is a single ComposeView. onCreate builds a
 * SearchComponent from the app component, keeps a lazily created view model and stores the
 * AppOptions. onViewCreated then renders SearchScreenContent right-to-left inside a Scaffold. Most
 * of its callbacks navigate through the fragment's own nav controller. Each one writes a payload
 * into a Parcel, Base64-encodes the bytes and puts them into the extraData argument of a route
 * read from string resources. The Compose nav controller created inside the content goes only to
 * SearchScreenContent.
 */
package ir.cyvimex.search_v2

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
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
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.core.appComponent
import app.ui.BaseFragment
import app.common.IntentHelper
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.deeplink.PlpScreen
import app.search2.SearchComponent
import app.search2.SearchV2Holder
import navigation2.NavArgParser
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import navigation2.SourceScreen
import app.common.result.AppOptions
import app.search.ui.SearchRoomsViewModel
import searchscreen.SearchScreenContent
import app.common.ObjectUtils
import app.theme.ThemeLocals.provideColors

class SearchV2Fragment : BaseFragment() {

  /**
   * Parsed from the fragment arguments through a delegate; reading it while arguments are null
   * throws IllegalStateException naming the fragment.
   */
  val navArgs by NavArgParser<PlpScreen.SearchRequest>(PlpScreen.SearchRequest::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }
  /**
   * Each read goes through the lazy, which hands back the same instance after the first get().
   * Reading it before onCreate throws because the lateinit is unset.
   */
  private val viewModel: SearchRoomsViewModel get() = viewModelLazy.get()
  lateinit var viewModelLazy: Lazy<SearchRoomsViewModel>
  lateinit var appOptionsProvider: AppOptions

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val component = appComponent(requireContext())
    val holder = SearchV2Holder(this)
    val searchComponent = SearchComponent(holder, component)
    // DoubleCheck wraps the factory so the view model is created at most once, on first access
    // rather than here.
    viewModelLazy = DoubleCheck.lazy<app.search2.SearchViewModelProvider, SearchRoomsViewModel>(searchComponent.viewModelFactory)
    // checkNotNullFromComponent throws NullPointerException when the component returns null, so
    // these checks make onCreate fail early.
    Preconditions.checkNotNullFromComponent(component.getNavigator())
    val appOptions = component.getAuthStore()
    Preconditions.checkNotNullFromComponent(appOptions)
    appOptionsProvider = appOptions
    component.getCoroutineScope()
    Preconditions.checkNotNullFromComponent(component.getConfig())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val context = inflater.context
    // Fills its container; the content is set later in onViewCreated, which casts the view back to
    // ComposeView.
    val composeView = ComposeView(context)
    composeView.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    return composeView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val composeView = view as ComposeView
    // Ties disposal to the lifecycle of the fragment's view, not to window detach. The composition
    // is dropped when that view is destroyed, even while the fragment itself stays on the back
    // stack.
    composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    composeView.setContent {
      provideColors {
        // Forces right-to-left layout for everything below, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
          val navController = rememberNavController()
          Scaffold(scaffoldState = rememberScaffoldState()) { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
              // Fails fast when the options were not injected
              appOptionsProvider
              // The location-picker payload is a null string followed by a false nullable boolean,
              // and the advertisement-list payload is two fixed ints. Whoever reads a payload must
              // decode its fields in the order they are written.
              SearchScreenContent(
                navController = navController,
                viewModel = viewModel,
                isDebugMode = false,
                onSearchLocationPickerRequest = {
                  val navController = findNavController()
                  val route = requireContext().getString(2131886743)
                  val parcel = Parcel.obtain()
                  parcel.writeString(null)
                  ObjectUtils.writeNullableBoolean(parcel, false)
                  val bytes = parcel.marshall()
                  parcel.recycle()
                  val encoded = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                  navController.navigateToUri(Uri.parse(replaceUrlArg(route, "extraData", encoded)))
                },
                onScrollToRequest = { advertisementId ->
                  val selectedPersonCount = viewModel.uiState.value.selectedPersonCount
                  val start = viewModel.uiState.value.dateRange?.start
                  val end = viewModel.uiState.value.dateRange?.end
                  val source = navArgs.sourceScreenName
                  val fromScreen = if (source != null && !source.isBlank() && !viewModel.uiState.value.pageTitle.isBlank()) {
                    // sourceScreenName is read again from navArgs, because the null and blank
                    // checks above ran on the local copy. Example: a non-blank source with a blank
                    // pageTitle falls through to direct.
                    SourceScreen(navArgs.sourceScreenName!!, viewModel.uiState.value.pageTitle)
                  } else {
                    SourceScreen.direct
                  }
                  val navController = findNavController()
                  val route = requireContext().getString(2131886737)
                  val parcel = Parcel.obtain()
                  parcel.writeLong(advertisementId)
                  if (selectedPersonCount == null) {
                    // A nullable count is stored as a presence flag followed by the value. A null
                    // count writes only 0, while a count of 3 writes 1 and then 3.
                    parcel.writeInt(0)
                  } else {
                    parcel.writeInt(1)
                    parcel.writeInt(selectedPersonCount)
                  }
                  parcel.writeSerializable(start)
                  parcel.writeSerializable(end)
                  parcel.writeString(null)
                  parcel.writeString(null)
                  parcel.writeString(null)
                  parcel.writeString(null)
                  parcel.writeString(null)
                  parcel.writeSerializable(fromScreen)
                  val bytes = parcel.marshall()
                  parcel.recycle()
                  val encoded = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                  navController.navigateToUri(Uri.parse(replaceUrlArg(route, "extraData", encoded)))
                },
                onScreenshotRequest = ::openVideoPlayerWebView,
                onAdvertisementListRequest = {
                  val navController = findNavController()
                  val route = requireContext().getString(2131886711)
                  val parcel = Parcel.obtain()
                  parcel.writeInt(1)
                  parcel.writeInt(1)
                  val bytes = parcel.marshall()
                  parcel.recycle()
                  val encoded = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                  navController.navigateToUri(Uri.parse(replaceUrlArg(route, "extraData", encoded)))
                },
                navigateUp = {
                  findNavController().navigateUp()
                }
              ) {
                // Trailing lambda of SearchScreenContent, which opens the string it receives as a
                // URL using the fragment's context.
                IntentHelper.openUrl(requireContext(), it)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Bound as onScreenshotRequest; navigates to its route with the two strings as the payload.
   */
  private fun openVideoPlayerWebView(first: String, second: String) {
    val navController = findNavController()
    val route = requireContext().getString(2131886748)
    val parcel = Parcel.obtain()
    // The parcel holds second before first, so the receiving side reads them in that order.
    parcel.writeString(second)
    parcel.writeString(first)
    val bytes = parcel.marshall()
    parcel.recycle()
    // URL_SAFE and NO_WRAP keep '+', '/' and line breaks out of the Base64 text, so it can be
    // placed inside a URI.
    val encoded = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    navController.navigateToUri(Uri.parse(replaceUrlArg(route, "extraData", encoded)))
  }
}
