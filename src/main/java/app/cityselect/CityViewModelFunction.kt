/*
 * Returns a callback that launches FetchCurrentProvincesCoroutine(viewModel) in the view model's
 * scope. Each call starts another coroutine, and that coroutine is cancelled along with the scope.
 */
package app.cityselect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import search.result.FetchCurrentProvincesCoroutine
import search.result.SearchResultViewModel

fun CityViewModelFunction(viewModel: SearchResultViewModel): () -> Unit = {
    val viewModelScopeRef = viewModel.viewModelScope
    viewModelScopeRef.launch(block = FetchCurrentProvincesCoroutine(viewModel))
}
