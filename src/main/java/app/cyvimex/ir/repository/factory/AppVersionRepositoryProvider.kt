package app.cyvimex.ir.repository.factory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.AppVersion
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.api.AppVersionRepository
import app.cyvimex.ir.repository.api.Resource
import app.hosting.remote.CyvimexApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Builds the version check of the older Java app's splash on the app's `CheckUpdate`. */
object AppVersionRepositoryProvider {
    @JvmStatic
    fun provide(component: AppComponent): AppVersionRepository = RemoteAppVersion(
        component.component.getRetrofit().create(CyvimexApiService::class.java), component.component.getApplication()
    )
}

/**
 * The server answers for the version the app sends with each request: when it has a newer one
 * (forced or optional), the version asked for is one above the installed one.
 */
private class RemoteAppVersion(private val api: CyvimexApiService, private val application: Application) : AppVersionRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val appVersion = MutableLiveData<Resource<AppVersion, String>>()

    override fun getAppVersionData(): MutableLiveData<Resource<AppVersion, String>> = appVersion

    override fun fetchAppVersion() {
        appVersion.value = Resource.loading()
        scope.launch {
            appVersion.value = when (val result = api.checkAppUpdate()) {
                is Result.Success -> {
                    val force = result.value.isForceUpdate == true
                    val newer = force || result.value.isOptionalUpdate == true
                    @Suppress("DEPRECATION")
                    val installed = application.packageManager.getPackageInfo(application.packageName, 0).versionCode
                    Resource.success(AppVersion(if (newer) installed + 1 else installed, force))
                }
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }
}
