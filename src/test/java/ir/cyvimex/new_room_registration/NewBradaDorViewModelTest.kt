package ir.cyvimex.new_room_registration

import Ga.NewBradaDorRepositoryImpl
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.BradaDorProvider
import app.bradador.api.BradaDorApi
import app.common.result.AppOptions
import app.common.result.Result2
import app.deeplink.Args
import app.domain.wrapper.RepositoryHolder
import app.network.UserInfoProvider
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import holder.SourceHolder
import image.url.ImageUrlProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule

/** A host opens a room to go on registering it: the screen's view model, built as the registration module builds it, loads the room and every attribute from the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class NewBradaDorViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun openingARoomLoadsItsDetailAndTheAttributes() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val login = OkHttpClient().newCall(
            Request.Builder().url(api.baseUrl + "api/v1/identity/login")
                .post("""{"userName":"09120000001","password":"host-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        val token = moshi.adapter(Map::class.java).fromJson(login)!!["access_token"] as String
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val created = client.newCall(
            Request.Builder().url(api.baseUrl + "api/v2/RoomRegistration/SaveRoom")
                .post("""{"creationStep":"RoomType","roomTypeId":1,"roomName":"Hill house"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        val roomId = (moshi.adapter(Map::class.java).fromJson(created)!!["roomId"] as Double).toLong()
        val bradaDorApi = Retrofit.Builder().baseUrl(api.baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .build().create(BradaDorApi::class.java)
        val options = object : AppOptions {
            override fun apiBaseUrl() = api.baseUrl
            override fun webBaseUrl() = api.baseUrl
            override fun isPersian() = true
            override fun isDebugMode() = false
            override fun isFeatureEnabled() = false
        }
        val repository = NewBradaDorRepositoryImpl(bradaDorApi, ImageUrlProvider(options))
        val userInfoProvider = UserInfoProvider(ApplicationProvider.getApplicationContext<Application>())
        val factory = NewBradaDorHolder(BradaDorProvider(
            Provider { SourceHolder(repository) }, Provider { RepositoryHolder(repository) }, Provider { userInfoProvider },
        ))

        val viewModel = factory.create(Args(roomId, isActive = false))

        val state = withTimeout(10_000) { viewModel.roomState.first { it.roomDetail is Result2.Ok && it.allAttributes is Result2.Ok } }
        assertEquals(roomId, state.roomId)
        assertEquals("Hill house", (state.roomDetail as Result2.Ok).data.roomName)
        assertTrue((state.allAttributes as Result2.Ok).data.let { it.isNotEmpty() && it.all { a -> a.attributeId != null } })
    }
}
