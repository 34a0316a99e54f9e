/*
 * Builds a Compose navigation graph of three destinations that starts at the auto-complete screen.
 * The date-picker and person-picker routes each decode their extraData argument into
 * SearchFlowArgs and take a ViewModel from a factory held by the given fragment.
 */
package ir.cyvimex.search.searchflow

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.searchflow.ui.SearchFlowContent as DatePickerScreen
import app.searchflow.ui.DatePickerViewModel
import navigation2.NavArgParser
import app.state.SearchFlowScreen as PersonPickerScreen
import app.state.PersonPickerViewModel
import searchroutes.SearchFlowRoutes

@Composable
fun SearchFlowContent(
  navController: NavHostController,
  searchFlowFragment: SearchFlowFragment
) {
  NavHost(
    navController = navController,
    startDestination = "auto-complete-screen"
  ) {
    // Builds a SearchFlowComposable around the shared controller and calls it with this
    // destination's back-stack entry.
    composable("auto-complete-screen") {
      SearchFlowComposable(
        fragment = searchFlowFragment,
        v2Controller = navController
      ).run { invoke(it) }
    }

    composable(
      route = "date-picker-screen/extraData={extraData}",
      arguments = listOf(SearchFlowRoutes.extraDataArgument)
    ) { entry ->
      val bundle = entry.arguments!!
      // A missing bundle throws at the assertion just above. The parser is rebuilt on each
      // recomposition and read at once through value.
      val args = NavArgParser<SearchFlowArgs>(SearchFlowArgs::class) { bundle }.value
      // With no explicit owner, viewModel() is scoped to this back-stack entry, so each entry
      // keeps its own instance built by the fragment's factory.
      val viewModel = viewModel<DatePickerViewModel>(
        factory = searchFlowFragment.datePickerViewModelFactory
      )
      DatePickerScreen(
        args = args,
        navController = navController,
        viewModel = viewModel,
        appOptionsProvider = searchFlowFragment.preferencesStore
      )
    }

    composable(
      "person-picker-screen/extraData={extraData}",
      arguments = listOf(SearchFlowRoutes.extraDataArgument)
    ) { entry ->
      val bundle = entry.arguments!!
      val args = NavArgParser<SearchFlowArgs>(SearchFlowArgs::class) { bundle }.value
      val viewModel = viewModel<PersonPickerViewModel>(
        factory = searchFlowFragment.personPickerViewModelFactory
      )
      // Parses its args the same way as the date picker; reaching results goes through the
      // fragment's navigateToSearchResult, not this controller.
      PersonPickerScreen(
        navController = navController,
        args = args,
        viewModel = viewModel,
        navigateToSearchResult = searchFlowFragment::navigateToSearchResult
      )
    }
  }
}
