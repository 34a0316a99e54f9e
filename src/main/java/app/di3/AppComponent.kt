package app.di3

import app.analytics.AnalyticsTracker
import android.app.Application
import com.squareup.moshi.Moshi
import config.AppConfig
import app.repository.AuthenticationRepositoryImpl
import core.BankAccountsMapper
import app.crypto.AesStringDecryptor
import app.repository2.ListingRepository2
import navigation2.DeepLinkMapper
import okhttp3.Interceptor
import repository.AnalyticsRepository
import app.repository.AppPreferencesStore
import app.repository.BookingRepositoryAdapter
import repository.DispatcherProvider
import app.repository2.SessionStore
import app.repository.WalletRepositoryImpl
import app.repository.ReservationRepositoryAdapter
import retrofit2.Retrofit
import app.network.UserInfoProvider
import app.network.UserManager

/**
 * Exposes app-wide bindings to code outside the graph. Each getter returns the binding for its
 * declared return type, which callers should rely on over the method name.
 */
interface AppComponent {
    fun getNavigator(): DeepLinkMapper
    fun getRepository(): ListingRepository2
    fun getEventTracker(): AnalyticsTracker
    /**
     * Every interceptor bound into the set, as one collection.
     */
    fun getInterceptors(): Set<Interceptor>
    fun getUserManager(): UserManager
    fun getMoshi(): Moshi
    fun getSessionStore(): SessionStore
    fun getPreferences(): AppPreferencesStore
    fun getLocalStore(): AuthenticationRepositoryImpl
    fun getNetworkStore(): WalletRepositoryImpl
    fun getCacheStore(): BookingRepositoryAdapter
    fun getLogger(): ReservationRepositoryAdapter
    fun getApplication(): Application
    /**
     * Shared Retrofit instance, so callers reuse its configured client and converters.
     */
    fun getRetrofit(): Retrofit
    fun getAuthStore(): BankAccountsMapper
    fun getImageLoader(): AesStringDecryptor
    fun getDispatcherProvider(): DispatcherProvider
    fun getAnalytics(): AnalyticsRepository
    fun getClock(): UserInfoProvider
    fun getConfig(): AppConfig
}
