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
import app.common.result.UInt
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.remote.network.EitherCallAdapterFactory
import stubs.server.ApiStandInRule

/** The wallet's balance read from the API through HostRoomRepository, as the DI graph builds it. */
@RunWith(AndroidJUnit4::class)
class WalletRepositoryTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun balanceComesFromTheWalletAndCreditCalls() = runBlocking {
        val store = api.standIn.store
        val user = store.users.keys.first()
        store.tokens["wallet-token"] = user
        store.addTransaction(user, 250_000.0, 40_000.0, "Deposit", "charge")
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "wallet-token").putString("TOKEN_TYPE", "Bearer").commit()

        val balance = WalletRepositoryImpl(remoteSource(UserInfoProvider(app))).getAmenities()

        val value = (balance as Result.Success).value
        assertEquals(210_000.0, value.totalBalance, 0.0)
        assertEquals(210_000.0, value.withdrawableBalance, 0.0)
        assertEquals(0.0, value.blockedBalance, 0.0)
        assertEquals(UInt(210_000), value.credit)          // GetUserEtebar: the wallet balance
        assertEquals(UInt(0), value.organizationBalance)
    }

    @Test
    fun noSessionFailsTheBalance() = runBlocking {
        val balance = WalletRepositoryImpl(remoteSource(UserInfoProvider(app))).getAmenities()
        assertEquals(true, balance is Result.Failure)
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
