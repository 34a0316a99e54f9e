/*
 * Application-wide setup: the dependency graph is built lazily on first use, and onCreate pulls
 * the shared services out of it. It then keeps the analytics tracker configured from the app
 * settings flow and sets the process default time zone. Activities reach the same graph through
 * getAppComponent. The class also answers ErrorDetails with its build number and version name.
 */
package ir.cyvimex.app

import android.app.Application
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.crypto.CryptoManager
import app.di3.AppComponent
import app.di3.AppComponentImpl
import app.di3.AppComponentProvider
import app.init.AppInitializer
import dagger.internal.InstanceFactory as AppModule
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import app.shared2.NavigationComponent
import app.shared2.ResultProvider
import ir.cyvimex.room_list_v2.RoomListV2Module
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.result.FactoryDeps
import timber.log.Timber
import java.util.Objects as ObjectUtils
import java.util.TimeZone

class CyvimexApplication : Application(), AppComponentProvider, ErrorDetails {

    private val lazyAppComponent by lazy(::AppOptionsImpl)
    private val navigationComponent: ResultProvider by lazy { NavigationComponent() }
    /**
     * Created on first access and then reused, so onCreate and every getAppComponent caller share
     * one graph instance.
     */
    private val lazyMainComponent: AppComponent by lazy {
        AppComponentImpl(navigationComponent, this, lazyAppComponent, this)
    }

    lateinit var userInfoProvider: UserInfoProvider
    lateinit var tracker: AnalyticsTracker
    private val versionCode = 425
    private val versionName = "5.26.7"
    lateinit var buildConfigProvider: ErrorDetails
    lateinit var cryptoManager: CryptoManager

    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
        AppModule.create(RoomListV2Module(
            FactoryDeps(
                ClientProvider(lazyMainComponent),
                RepositoryProvider(lazyMainComponent),
                PreferencesProvider(lazyMainComponent)
            )
        ))
        userInfoProvider = ObjectUtils.requireNonNull(lazyMainComponent.getNavigator())
        tracker = ObjectUtils.requireNonNull(lazyMainComponent.getConfig())
        buildConfigProvider = ObjectUtils.requireNonNull(lazyMainComponent.getLocalStore())
        cryptoManager = lazyMainComponent.getImageLoader()

        // MainScope runs on the main dispatcher and is not cancelled here, so collection lasts for
        // the life of the process. collectLatest cancels an unfinished block when a newer settings
        // value arrives, so the tracker is set up from the latest value.
        MainScope().launch {
            userInfoProvider.getAppSettings().collectLatest { value ->
                try {
                    // A missing encryptedSource is passed as an empty string. A blank result skips
                    // initTracker. A decrypt or tracker exception is logged at debug level, and
                    // collection goes on.
                    val source =
                        cryptoManager.decrypt(value.encryptedSource ?: "")
                    if (source.isBlank()) {
                        return@collectLatest
                    }
                    tracker.initTracker(source)
                } catch (e: Exception) {
                    Timber.d("Exception: ${e.message}")
                }
            }
        }
        try {
            // This changes the JVM default used by date and calendar code across the process. A
            // failure is logged and startup continues.
            TimeZone.setDefault(TimeZone.getTimeZone("Iran"))
        } catch (e: Throwable) {
            Timber.e(e, "there's issue on setting iran's timezone")
        }
    }

    override fun getAppComponent(): AppComponent {
        return lazyMainComponent
    }

    /**
     * The ErrorDetails code is the build number, and the message below is the version name.
     */
    override fun getCode(): Int {
        return versionCode
    }

    override fun getMessage(): String {
        return versionName
    }
}
