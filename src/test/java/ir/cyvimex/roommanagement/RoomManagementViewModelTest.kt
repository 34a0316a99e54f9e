package ir.cyvimex.roommanagement

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.address.AddressMapperHolder
import app.address.ImageAddressHolder
import app.calendar.CellPosition
import app.calendar2.RoomManagementSavedArg
import app.chat.ChatStatusMapper
import app.common.ToastUtils
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.common.result.Result
import app.common.result.Result2
import app.converter.DateConverterFactory
import app.deeplink.RoomImageArg
import app.hash.PrefsLazy
import app.hosting.mapper.*
import app.hosting.remote.CyvimexApiService
import app.hosting.remote.HostRoomRepository
import app.image.ImageMapperHolder
import app.json.JsonValueMapper
import app.mapper.*
import app.mapper.wallet.WalletTransactionMapper
import app.model.HostRoomDay
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.referral.ReferralInfoMapper
import app.remote.network.AuthenticationInterceptor
import app.remote.network.EitherCallAdapterFactory
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import app.text.TextMapper
import app.timeout.TimeoutHelper
import app.ui.alignment.AlignmentHelper
import app.ui.typography.TypographyFactory
import com.squareup.moshi.Moshi
import file.upload.FileUploadHelper
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import ir.cyvimex.remote.helper.file.MediaMetaData
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule

/** The host sets the price of a day of a room's calendar through RoomManagementViewModel. */
@RunWith(AndroidJUnit4::class)
class RoomManagementViewModelTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun hostLoadsTheCalendarAndSetsADaysPrice() {
        val (viewModel, room) = viewModelOfHostsRoom()
        val months = awaitNotNull { viewModel.uiState.value.months.getOrNull() }
        val monthIndex = 1
        val dayIndex = months[monthIndex].days.indexOfFirst { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        val day = months[monthIndex].days[dayIndex]

        viewModel.toggleDaySelection(CellPosition(CellPosition.pack(monthIndex, dayIndex)))
        val saved = runBlocking { viewModel.applySelectedDaysPrice(777000.0) }

        assertEquals(Result.Success(true), saved)
        val state = viewModel.uiState.value
        assertEquals(777000.0, state.months.getOrNull()!![monthIndex].days[dayIndex].data.price, 0.0)
        assertEquals(false, state.selection.hasSelection())
        val storedDay = api.standIn.store.dayOrNull(room, day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        assertEquals(777000.0, (storedDay!!["price"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aRefusedPriceLeavesTheDayAndReportsTheError() {
        val (viewModel, _) = viewModelOfHostsRoom()
        val months = awaitNotNull { viewModel.uiState.value.months.getOrNull() }
        val dayIndex = months[1].days.indexOfFirst { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        val before = months[1].days[dayIndex].data.price

        viewModel.toggleDaySelection(CellPosition(CellPosition.pack(1, dayIndex)))
        val saved = runBlocking { viewModel.applySelectedDaysPrice(0.0) }

        assertTrue(saved is Result.Failure)
        val state = viewModel.uiState.value
        assertEquals(before, state.months.getOrNull()!![1].days[dayIndex].data.price, 0.0)
        assertTrue(state.overrides.isEmpty())
        val message = state.updateMessage as AvailabilityState.UiMessage.PricingMessage
        assertTrue(message.result is Result2.Error)
        assertEquals(AvailabilityState.SaveProgress.NoProgress, state.updateAppointment!!.value)
    }

    private fun viewModelOfHostsRoom(): Pair<RoomManagementViewModel, Map<String, Any?>> {
        val store = api.standIn.store
        val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
        val room = store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
        store.tokens["host-token"] = host
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val viewModel = RoomManagementViewModel(RoomManagementRepositoryAdapter(remoteSource(users)),
            RoomManagementSavedArg(RoomImageArg((room["id"] as Number).toLong(), "room", null), null),
            AppPreferencesStore(app, users, PrefsLazy(0)))
        return viewModel to room
    }

    private fun <T : Any> awaitNotNull(read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time")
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
