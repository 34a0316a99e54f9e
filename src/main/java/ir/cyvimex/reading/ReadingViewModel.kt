/*
 * Holds the reading screen's state as live data of Result2<ReadingState>, which the dialog
 * observes.
 */
package ir.cyvimex.reading

import app.common.result.AppOptions
import app.common.result.Result2
import app.common.result.UrlBuilder
import app.repository2.ListingRepository
import app.reading.args.ReadingFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReadingViewModel(
    private val hostingRepository: ListingRepository,
    private val appOptions: AppOptions,
) :
    ViewModel() {
    /**
     * Public and writable, so the dialog posts states straight into it; state is the read-only
     * view.
     */
    val mutableState = MutableLiveData<Result2<ReadingState>>()
    val state: LiveData<Result2<ReadingState>> = mutableState

    fun openTermsOfService() {
        mutableState.value = Result2.Loading()
        val urlBuilder = UrlBuilder("https://www.stays.example/")
        urlBuilder.path = "term-of-service"
        mutableState.value = Result2.Ok(ReadingState.WebView(urlBuilder.build()))
    }

    class ReadingViewModelFactory(val viewModelProvider: ReadingFactory) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns whatever ReadingFactory.get() gives, cast to T without checking modelClass.
            return viewModelProvider.get() as T
        }
    }

    /**
     * Content carries HTML text for the container, and WebView carries a URL to load.
     */
    sealed class ReadingState {
        data class Content(val text: String) : ReadingState()

        data class WebView(val url: String) : ReadingState()
    }
}
