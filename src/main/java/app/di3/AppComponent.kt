/*
 * Declares the objects the dependency graph exposes: repositories, network setup (Retrofit, Moshi,
 * interceptors), chat, analytics and the Application. Each accessor is told apart by its return
 * type, and one default method reuses another accessor's instance under a second type.
 */
package app.di3

import android.app.Application
import app.analytics.AnalyticsTracker
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.crypto.AesStringDecryptor
import app.hosting.remote.HostRoomRepository
import app.network.UserInfoProvider
import app.network.UserManager
import app.repository.AppPreferencesStore
import app.repository.AuthenticationRepositoryImpl
import app.repository.BookingRepositoryAdapter
import app.repository.ReservationRepositoryAdapter
import app.repository.RoomManagementRepositoryAdapter
import app.repository.WalletRepositoryImpl
import app.repository2.ListingRepository2
import com.squareup.moshi.Moshi
import navigation2.DeepLinkMapper
import okhttp3.Interceptor
import retrofit2.Retrofit
import chatdata.ChatRepository

interface AppComponent {
    fun getNavigator(): UserInfoProvider
    fun getRepository(): ListingRepository2
    fun getEventTracker(): HostRoomRepository
    /**
     * Returns all Interceptor bindings together as a set rather than a single instance.
     */
    fun getInterceptors(): Set<Interceptor>
    fun getCoroutineScope(): DeepLinkMapper
    fun getMoshi(): Moshi
    fun getSessionStore(): RoomManagementRepositoryAdapter
    fun getPreferences(): AuthenticationRepositoryImpl
    fun getLocalStore(): ErrorDetails
    fun getNetworkStore(): ReservationRepositoryAdapter
    fun getCacheStore(): UserManager
    fun getLogger(): AppPreferencesStore
    fun getApplication(): Application
    fun getRetrofit(): Retrofit
    fun getAuthStore(): AppOptions
    fun getImageLoader(): AesStringDecryptor
    /**
     * organizationRepository returns this same instance typed as ReviewRepository, so the wallet
     * repository type has to implement ReviewRepository for this interface to compile.
     */
    fun getDispatcherProvider(): WalletRepositoryImpl
    /** The organization wallet's repository, as its routes read it: the wallet repository. */
    fun organizationRepository(): app.repository2.ReviewRepository = getDispatcherProvider()
    fun getAnalytics(): BookingRepositoryAdapter
    fun getClock(): ChatRepository
    fun getConfig(): AnalyticsTracker
}
