/*
 * Fetches a named general page's text from the server and publishes it as BookingRules through a
 * single LiveData. fetchRules posts loading, then runs the GET on the main-thread scope and
 * replaces loading with the page's text or the failure's message. Each call writes to the same
 * LiveData, so observers see only the outcome of the latest request to finish.
 */
package app.cyvimex.ir.repository.factory

import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.BookingRules
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.ErrorInfo
import app.cyvimex.ir.repository.api.Resource
import app.cyvimex.ir.repository.api.RulesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/** Builds the rules repository of the older Java screens: the server's general pages by name. */
object GeneralPageRepositoryProvider {
    @JvmStatic
    fun provide(component: AppComponent): RulesRepository =
        GeneralPageRulesRepository(component.component.getRetrofit().create(GeneralPageApi::class.java))
}

/** The server's general pages (rules and terms texts), each under its name. */
interface GeneralPageApi {
    /**
     * Retrofit appends this path to the component's base url and sends the page name as the name
     * query parameter.
     */
    @GET("api/v1/GeneralPage/GetByName")
    suspend fun getPage(@Query("name") name: String): Result<String>
}

private class GeneralPageRulesRepository(private val api: GeneralPageApi) : RulesRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val rules = MutableLiveData<Resource<BookingRules, ErrorInfo>>()

    override fun getRules(): MutableLiveData<Resource<BookingRules, ErrorInfo>> = rules

    override fun fetchRules(pageName: String) {
        rules.value = Resource.loading()
        scope.launch {
            rules.value = when (val result = api.getPage(pageName)) {
                is Result.Success -> Resource.success(BookingRules(result.value))
                is Result.Failure -> Resource.error(ErrorInfo(result.error.toMessage()))
            }
        }
    }
}
