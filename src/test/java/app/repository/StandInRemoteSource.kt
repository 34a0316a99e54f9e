/*
 * Assembles the HostRoomRepository used by the repository tests, wired to the test server at
 * baseUrl. It first points the app options at baseUrl. It then builds Moshi with the app's
 * adapters for dates, times and several enum-like types. On top of that come an OkHttp client
 * whose AuthenticationInterceptor takes the session from the given UserInfoProvider, and a
 * Retrofit API service. The repository is then given that service together with one instance of
 * each mapper and helper its constructor takes. Each call builds its own client, service and
 * mappers.
 */
package app.repository

import android.app.Application
import app.hosting.mapper.*
import app.mapper.*
import app.address.AddressMapperHolder
import app.address.ImageAddressHolder
import app.chat.ChatStatusMapper
import app.common.ToastUtils
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.converter.DateConverterFactory
import app.common.result.TimeOfDay
import app.factory.DocumentTypeJsonAdapter
import app.factory.KindJsonAdapter
import app.factory.LevelJsonAdapter
import app.factory.VisibilityJsonAdapter
import app.media.MediaType2
import app.model.CancellationTypeEntity
import app.model.KindEntity
import app.model.SearchInfoEntity
import app.hash.PrefsLazy
import app.hosting.remote.CyvimexApiService
import app.hosting.remote.HostRoomRepository
import app.image.ImageMapperHolder
import app.json.JsonValueMapper
import app.mapper.wallet.WalletTransactionMapper
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.referral.ReferralInfoMapper
import app.remote.network.AuthenticationInterceptor
import app.text.TextMapper
import app.timeout.TimeoutHelper
import app.ui.alignment.AlignmentHelper
import app.ui.typography.TypographyFactory
import com.squareup.moshi.JsonAdapter
import di.network.MoshiProvider
import di.network.RetrofitProvider
import file.upload.FileUploadHelper
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.TimeJsonAdapter
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import ir.cyvimex.remote.helper.file.MediaMetaData
import java.util.Date
import okhttp3.OkHttpClient

/** What AppComponentImpl.createRemoteService builds, against the API stand-in at baseUrl. */
fun standInRemoteSource(app: Application, baseUrl: String, users: UserInfoProvider): HostRoomRepository {
    // System.setProperty is process-wide and stays set after this function returns. It is written
    // before AppOptionsImpl is created here, so every later AppOptionsImpl in this JVM is made
    // with baseUrl already set.
    System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, baseUrl)
    val options: AppOptions = AppOptionsImpl()
    // A fixed ErrorDetails that returns the same code and message on every call. It is passed only
    // to AuthenticationInterceptor.
    val details = object : ErrorDetails {
        override fun getCode() = 1
        override fun getMessage() = "1.0"
    }
    // The adapters of AppComponentImpl.getMoshi, and its Retrofit (getRetrofit).
    val moshi = MoshiProvider.newInstance(mapOf<Class<*>, JsonAdapter<*>>(Date::class.java to DateJsonAdapter(),
        TimeOfDay::class.java to TimeJsonAdapter(), MediaType2::class.java to DocumentTypeJsonAdapter(),
        KindEntity.Kind::class.java to KindJsonAdapter(), CancellationTypeEntity::class.java to LevelJsonAdapter(),
        SearchInfoEntity.Availability::class.java to VisibilityJsonAdapter()))
    // Requests carry whatever session users holds. The tests save a token under ACCESS_TOKEN
    // before creating users, and WalletRepositoryTest expects a failure when none is saved.
    val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(details, users)).build()
    // DateConverterFactory gets its Date adapter from this same Moshi instance, the one built with
    // the adapter map above.
    val service = RetrofitProvider.retrofit(client, moshi, DateConverterFactory(moshi.adapter(Date::class.java)), options)
        .create(CyvimexApiService::class.java)
    // These are local functions, not values: every urls() call makes a new ImageUrlProvider over
    // the same options, so each mapper gets a provider of its own.
    fun urls() = ImageUrlProvider(options)
    // rooms() likewise builds a fresh RoomMapper, with a fresh provider, on every call.
    fun rooms() = RoomMapper(urls())
    fun destinations() = DestinationMapper(urls(), CityMapper(), CityImageMapper(urls()))
    // All arguments are positional, so their order has to follow HostRoomRepository's constructor
    // exactly; swapping two arguments of the same type would still compile. Names written without
    // parentheses, such as RoomPriceMapper, ToastUtils, MiscUtils and WalletTransactionMapper, are
    // passed as they are, not constructed.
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

