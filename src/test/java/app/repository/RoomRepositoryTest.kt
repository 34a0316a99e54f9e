package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.address.AddressMapperHolder
import app.address.ImageAddressHolder
import app.chat.ChatStatusMapper
import app.common.ToastUtils
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.common.result.Result
import app.data.source.PageRemoteSource
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchSuggestionEntity
import app.converter.DateConverterFactory
import app.hash.PrefsLazy
import app.hosting.mapper.*
import app.hosting.remote.CyvimexApiService
import app.hosting.remote.HostRoomRepository
import app.image.ImageMapperHolder
import app.json.JsonValueMapper
import app.mapper.*
import app.mapper.wallet.WalletTransactionMapper
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.referral.ReferralInfoMapper
import app.remote.network.AuthenticationInterceptor
import app.text.TextMapper
import app.timeout.TimeoutHelper
import app.ui.alignment.AlignmentHelper
import app.ui.typography.TypographyFactory
import com.squareup.moshi.Moshi
import file.upload.FileUploadHelper
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import ir.cyvimex.remote.helper.file.MediaMetaData
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.remote.network.EitherCallAdapterFactory
import stubs.server.ApiStandInRule
import stubs.server.activeRooms
import stubs.server.long

/**
 * RoomRepositoryImpl with HostRoomRepository as its remote source (ListingRepositoryProvider's
 * wiring), against the API stand-in.
 */
@RunWith(AndroidJUnit4::class)
class RoomRepositoryTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The recent searches the device keeps: one city. */
    private val recent = SearchAutoCompleteEntity.CityAutoComplete(3, "rasht", "رشت", null, "")
    private val localSource = object : PageRemoteSource {
        override suspend fun saveSelectedSearchItem(entry: SearchAutoCompleteEntity) = Result.Success(EmptySerializable())
        override suspend fun getRecentSearches() =
            Result.Success(SearchSuggestionEntity(listOf(recent), emptyList(), emptyList()))
        override suspend fun triggerCacheRefresh() {}
    }

    @Test
    fun suggestionsJoinTheServersCitiesWithTheRecentSearches() = runBlocking {
        val users = UserInfoProvider(app)
        val result = RoomRepositoryImpl(remoteSource(users), localSource, users).getSearchSuggestions()

        val value = (result as Result.Success).value
        assertEquals(listOf(recent), value.recentItems)
        val top = api.standIn.store.cities.maxByOrNull { city ->
            activeRooms(api.standIn.store).count { it.long("cityId") == city.long("id") }
        }!!
        assertEquals(top["faName"], value.cities.first().name)
        assertEquals(top["code"], value.cities.first().cityCode)
    }

    @Test
    fun favouriteToggleUpdatesTheCachedIds() = runBlocking {
        val store = api.standIn.store
        store.tokens["room-token"] = store.users.keys.first()
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "room-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val repository = RoomRepositoryImpl(remoteSource(users), localSource, users)
        val roomId = activeRooms(store).first().long("id")!!

        assertEquals(Result.Success(true), repository.cancelOrder(roomId))
        assertTrue(roomId in repository.favoriteRoomIds.value)
        repository.clearAll()
        repository.fetchFavoritesIfRequired()
        assertEquals(setOf(roomId), repository.favoriteRoomIds.value)
        assertEquals(Result.Success(false), repository.cancelOrder(roomId))
        assertFalse(roomId in repository.favoriteRoomIds.value)
    }

    /** What AppComponentImpl.createRemoteService builds, against the stand-in. */
    private fun remoteSource(users: UserInfoProvider): HostRoomRepository {
        System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, api.baseUrl)
        val options: AppOptions = AppOptionsImpl()
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        val moshi = Moshi.Builder().add(Date::class.java, DateJsonAdapter()).build()
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(details, users)).build()
        val service = Retrofit.Builder().baseUrl(options.apiBaseUrl()).client(client)
            .addConverterFactory(DateConverterFactory(moshi.adapter(Date::class.java)))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
            .create(CyvimexApiService::class.java)
        fun urls() = ImageUrlProvider(options)
        fun rooms() = RoomMapper(urls())
        fun destinations() = DestinationMapper(urls(), CityMapper(), CityImageMapper(urls()))
        return HostRoomRepository(service, FileUploadHelper(app, moshi.adapter(MediaMetaData::class.java)), ChatStatusMapper(),
            JsonValueMapper(), PrefsLazy(), ReviewImageAddressHolder(urls()),
            UserProfileMapper(urls(), EmptyPlaceholder(), PlaceholderMapperModule()), AppOptionsHolder(options),
            EmptyPlaceholder(), PlaceholderMapperModule(), ImageStateMapper(RoomStateMapper(), urls()), RoomPriceMapper,
            PolicyMapper(), TextMapper(), TagMapper(), CapacityMapper(),
            BookingTicketMapper(TicketItemMapper(ChatStatusMapper(), BookingStatusMapper(), urls())), PaginationMapper(),
            RoomImageAddressHolder(urls()), ListingImageAddressHolder(urls()),
            BookingTicketDetailMapper(ChatStatusMapper(), BookingStatusMapper(), urls()), BankAccountMapper(urls()),
            AvailabilityMapper(), BankAccountsMapperHolder(BankAccountMapper(urls())), CancellationPolicyMapper(),
            TimeoutHelper(), ReviewMapper(urls()), ChatMapper(PaymentMapper(options, users)), RoomSearchMapper(rooms(), urls()),
            ImageAddressHolder(urls()), AddressMapperHolder(urls()), CoverImageAddressHolder(urls()),
            GalleryImageHolder(urls()), RoomModelMapperHolder(rooms()), GuestMapper(urls()),
            ProfileImageAddressHolder(urls()), RoomStatusMapper(),
            ChatBookingMapper(urls(), BookingStatusMapper(), ChatStatusMapper()), EmptyMarker(),
            BookingDiscountHolder(DiscountListMapper(), CancellationMethodMapper()), RoomStatusHolder(BookingStatusMapper()),
            DiscountMapperHolder(DiscountListMapper()), CancellationMapper(),
            BookingMapperBundle(BookingStatusMapper(), CancellationMethodMapper(), urls(), DiscountListMapper(),
                ChatStatusMapper(), CashbackMapper()),
            PaymentMapperHolder(PaymentMapper(options, users)), PassengerMapperHolder(PassengerMapper()), PassengerMapper(),
            FavoriteMapper(rooms()), RoomDetailsMapper(urls(), CancellationMethodMapper()), destinations(), ConfigMapper(),
            FaqMapper(FaqItemMapper()), FaqItemMapper(), BannerMapper(urls()), ToastUtils, CityMapper(),
            RoomStateImageHolder(RoomStateMapper(), urls()), MiscUtils, AlignmentHelper(),
            SearchResultMapper(urls(), rooms(), destinations(), FilterMapper()), rooms(), CommissionMapper(),
            TypographyFactory(), NotificationMapper(), HostReferralHolder(HostReferralUserMapper(0)),
            RoomMapperHolder(rooms()), AddressTransactionHolder(urls(), TransactionMapper()),
            AddressTransactionPairHolder(urls(), TransactionMapper()), DocumentMapper(), ContractMapper(),
            ReferralInfoMapper(), SettlementMapper(), AccountMapper(), ImageMapperHolder(urls()), WalletTransactionMapper,
            urls(), BankMapper(), CardMapper())
    }
}
