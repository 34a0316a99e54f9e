/*
 * Turns calls to the API service into Result values of the app's models. Nearly every member
 * awaits one endpoint, passes a Failure's error on unchanged, and maps a Success's DTO field by
 * field with the mappers and ImageUrlProvider from the constructor. Missing fields get defaults
 * such as -1, 0, false or an empty string. The PageLocalSource members each answer under two
 * names, the interface's first names forwarding to the names callers use, and one group of them
 * fails at once with a fixed error code. The calendar members share jalaliDayKey, jalaliMonths and
 * daysOf, which expand ranges day by day and group days into Jalali months; the one mutable member
 * is uploadedImages, a map of media ids by image uri that updateHostInfo reads.
 */
package app.hosting.remote

import app.address.AddressMapperHolder
import app.address.ImageAddressHolder
import app.chat.ChatStatusMapper
import app.common.ToastUtils
import app.hash.PrefsLazy
import app.hosting.mapper.AccountMapper
import app.hosting.mapper.AvailabilityMapper
import app.hosting.mapper.BannerMapper
import app.hosting.mapper.CancellationMapper
import app.hosting.mapper.CapacityMapper
import app.hosting.mapper.CardMapper
import app.hosting.mapper.ChatMapper
import app.hosting.mapper.CityMapper
import app.hosting.mapper.CommissionMapper
import app.hosting.mapper.ConfigMapper
import app.hosting.mapper.ContractMapper
import app.hosting.mapper.DestinationMapper
import app.hosting.mapper.DocumentMapper
import app.hosting.mapper.FaqItemMapper
import app.hosting.mapper.FaqMapper
import app.hosting.mapper.FavoriteMapper
import app.hosting.mapper.GuestMapper
import app.hosting.mapper.NotificationMapper
import app.hosting.mapper.PaginationMapper
import app.hosting.mapper.PolicyMapper
import app.hosting.mapper.ReviewMapper
import app.hosting.mapper.RoomStatusMapper
import app.hosting.mapper.SearchResultMapper
import app.hosting.mapper.SettlementMapper
import app.hosting.mapper.TagMapper
import app.image.ImageMapperHolder
import app.json.JsonValueMapper
import app.mapper.AddressTransactionHolder
import app.mapper.AddressTransactionPairHolder
import app.mapper.AppOptionsHolder
import app.mapper.BankAccountMapper
import app.mapper.BankAccountsMapperHolder
import app.mapper.BankMapper
import app.mapper.BookingDiscountHolder
import app.mapper.BookingMapperBundle
import app.mapper.BookingTicketDetailMapper
import app.mapper.BookingTicketMapper
import app.mapper.CancellationPolicyMapper
import app.mapper.ChatBookingMapper
import app.mapper.CoverImageAddressHolder
import app.mapper.DiscountMapperHolder
import app.mapper.EmptyMarker
import app.mapper.EmptyPlaceholder
import app.mapper.GalleryImageHolder
import app.mapper.HostReferralHolder
import app.mapper.ImageStateMapper
import app.mapper.ListingImageAddressHolder
import app.mapper.MiscUtils
import app.mapper.PassengerMapper
import app.mapper.PassengerMapperHolder
import app.mapper.PaymentMapperHolder
import app.mapper.PlaceholderMapperModule
import app.mapper.ProfileImageAddressHolder
import app.mapper.ReviewImageAddressHolder
import app.mapper.RoomDetailsMapper
import app.mapper.RoomImageAddressHolder
import app.mapper.RoomMapper
import app.mapper.RoomMapperHolder
import app.mapper.RoomModelMapperHolder
import app.mapper.RoomPriceMapper
import app.mapper.RoomSearchMapper
import app.mapper.RoomStateImageHolder
import app.mapper.RoomStatusHolder
import app.mapper.UserProfileMapper
import app.mapper.wallet.WalletTransactionMapper
import app.referral.ReferralInfoMapper
import app.text.TextMapper
import app.timeout.TimeoutHelper
import app.ui.alignment.AlignmentHelper
import app.ui.typography.TypographyFactory
import file.upload.FileUploadHelper
import app.common.result.Result
import app.common.result.UrlBuilder
import app.domain.wallet.TransactionItem
import app.mapper.WithdrawTicketMapper
import app.model.BalanceEntity
import app.model.BankAccountEntity
import app.model.BankEntity
import app.model.BookingType
import app.model.DepositEntity
import app.model.PaginationEntity
import app.model.PaymentMethod
import app.model.WithdrawResult
import app.ui.composables.TransactionReport
import ir.cyvimex.remote.model.wallet.NewBankAccount
import ir.cyvimex.remote.model.wallet.NewWithdrawTicket
import ir.cyvimex.remote.model.wallet.TransactionList
import jalvavio.JalvaVioEligible
import kotlinx.coroutines.coroutineScope
import app.comment.mapper.toComment
import app.data.source.PageLocalSource
import error.ErrorCodes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import image.url.ImageUrlProvider

/**
 * The app's remote data source: calls CyvimexApiService and maps its DTOs to the app's models with
 * the mappers it holds. AppComponentImpl.createRemoteService() and CalendarScreenDependencies.get()
 * build it; the repository adapters in app/repository forward to it.
 */
class HostRoomRepository internal constructor(
    internal val api: CyvimexApiService,
    val fileUploadHelper: FileUploadHelper,
    val chatStatusMapper: ChatStatusMapper,
    val jsonValueMapper: JsonValueMapper,
    val prefsLazy: PrefsLazy,
    val reviewImageAddressHolder: ReviewImageAddressHolder,
    val userProfileMapper: UserProfileMapper,
    val appOptionsHolder: AppOptionsHolder,
    val emptyPlaceholder: EmptyPlaceholder,
    val placeholderMapperModule: PlaceholderMapperModule,
    val imageStateMapper: ImageStateMapper,
    val roomPriceMapper: RoomPriceMapper,
    val policyMapper: PolicyMapper,
    val textMapper: TextMapper,
    val tagMapper: TagMapper,
    val capacityMapper: CapacityMapper,
    val bookingTicketMapper: BookingTicketMapper,
    val paginationMapper: PaginationMapper,
    val roomImageAddressHolder: RoomImageAddressHolder,
    val listingImageAddressHolder: ListingImageAddressHolder,
    val bookingTicketDetailMapper: BookingTicketDetailMapper,
    val bankAccountMapper: BankAccountMapper,
    val availabilityMapper: AvailabilityMapper,
    val bankAccountsMapperHolder: BankAccountsMapperHolder,
    val cancellationPolicyMapper: CancellationPolicyMapper,
    val timeoutHelper: TimeoutHelper,
    val reviewMapper: ReviewMapper,
    val chatMapper: ChatMapper,
    val roomSearchMapper: RoomSearchMapper,
    val imageAddressHolder: ImageAddressHolder,
    val addressMapperHolder: AddressMapperHolder,
    val coverImageAddressHolder: CoverImageAddressHolder,
    val galleryImageHolder: GalleryImageHolder,
    val roomModelMapperHolder: RoomModelMapperHolder,
    val guestMapper: GuestMapper,
    val profileImageAddressHolder: ProfileImageAddressHolder,
    val roomStatusMapper: RoomStatusMapper,
    val chatBookingMapper: ChatBookingMapper,
    val emptyMarker: EmptyMarker,
    val bookingDiscountHolder: BookingDiscountHolder,
    val roomStatusHolder: RoomStatusHolder,
    val discountMapperHolder: DiscountMapperHolder,
    val cancellationMapper: CancellationMapper,
    val bookingMapperBundle: BookingMapperBundle,
    val paymentMapperHolder: PaymentMapperHolder,
    val passengerMapperHolder: PassengerMapperHolder,
    val passengerMapper: PassengerMapper,
    val favoriteMapper: FavoriteMapper,
    val roomDetailsMapper: RoomDetailsMapper,
    val destinationMapper: DestinationMapper,
    val configMapper: ConfigMapper,
    val faqMapper: FaqMapper,
    val faqItemMapper: FaqItemMapper,
    val bannerMapper: BannerMapper,
    val toastUtils: ToastUtils,
    val cityMapper: CityMapper,
    val roomStateImageHolder: RoomStateImageHolder,
    val miscUtils: MiscUtils,
    val alignmentHelper: AlignmentHelper,
    val searchResultMapper: SearchResultMapper,
    val roomMapper: RoomMapper,
    val commissionMapper: CommissionMapper,
    val typographyFactory: TypographyFactory,
    val notificationMapper: NotificationMapper,
    val hostReferralHolder: HostReferralHolder,
    val roomMapperHolder: RoomMapperHolder,
    val addressTransactionHolder: AddressTransactionHolder,
    val addressTransactionPairHolder: AddressTransactionPairHolder,
    val documentMapper: DocumentMapper,
    val contractMapper: ContractMapper,
    val referralInfoMapper: ReferralInfoMapper,
    val settlementMapper: SettlementMapper,
    val accountMapper: AccountMapper,
    val imageMapperHolder: ImageMapperHolder,
    val walletTransactionMapper: WalletTransactionMapper,
    val imageUrlProvider: ImageUrlProvider,
    val bankMapper: BankMapper,
    val cardMapper: CardMapper,
) : PageLocalSource {
    /**
     * Wallet, credit, organization credit and gift balance, fetched together. Only a wallet failure
     * fails the call.
     */
    suspend fun getBalance(): Result<BalanceEntity> = coroutineScope {
        // coroutineScope gives GetBalanceSuspendLambda a scope bound to this call. Any coroutines
        // it starts there must finish before getBalance returns, and a child that fails with an
        // exception cancels the others and rethrows here.
        GetBalanceSuspendLambda(this@HostRoomRepository)(this)
    }

    // Each account is mapped with the mapper that bankAccountsMapperHolder holds. A missing list
    // becomes empty, so a Success always carries a list, possibly of length zero; a Failure
    // carries the API's error as it came.
    suspend fun getBankAccounts(): Result<List<BankAccountEntity>> =
        when (val result = api.getCurrentUserBankAccounts()) {
            is Result.Success -> Result.Success(
                result.value.bankAccounts.orEmpty().map(bankAccountsMapperHolder.bankAccountsMapper::map),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Adds one bank account; the created account is mapped like the listed ones. */
    suspend fun addBankAccount(
        ownerFirstName: String,
        ownerLastName: String,
        bankId: String,
        shebaNumber: String,
        accountNumber: String,
        cardNumber: String,
    ): Result<BankAccountEntity?> {
        // The request carries the six form values exactly as given. Nothing is trimmed or checked
        // here, so an empty or malformed shebaNumber or card number reaches the server, and its
        // rejection comes back as a Failure.
        val request = NewBankAccount.Request(
            ownerFirstName = ownerFirstName,
            ownerLastName = ownerLastName,
            bankId = bankId,
            shebaNumber = shebaNumber,
            accountNumber = accountNumber,
            cardNumber = cardNumber,
        )
        return when (val result = api.addBankAccount(request)) {
            is Result.Success -> Result.Success(bankAccountMapper.map(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** Deletes one bank account. */
    suspend fun clearPending(accountId: Long): Result<Any> = api.deleteBankAccount(accountId)

    // Null entries in the bank list are dropped before mapping, and each bank's id and name
    // default to empty strings. The icon is the server's bankIconLink when present. Only when that
    // link is null is a URL built by imageUrlProvider.bankIconUrl from the bank id, which is
    // passed as sent and may itself be null.
    suspend fun getBanks(): Result<List<BankEntity>> =
        when (val result = api.getBankTypes()) {
            is Result.Success -> Result.Success(
                result.value.bankAccounts.orEmpty().filterNotNull().map { bank ->
                    BankEntity(
                        bankId = bank.bankId.orEmpty(),
                        bankName = bank.bankName.orEmpty(),
                        icon = bank.bankIconLink ?: imageUrlProvider.bankIconUrl(bank.bankId),
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The organization credit report. */
    suspend fun getTransactionsReport(): Result<List<TransactionItem>> =
        when (val result = api.getOrganizationTransactions()) {
            is Result.Success -> Result.Success(walletTransactionMapper.toTransactionItems(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The gift credit report. */
    suspend fun getTransactionsReport2(): Result<List<TransactionItem>> =
        when (val result = api.getGiftReport()) {
            is Result.Success -> Result.Success(walletTransactionMapper.toTransactionItems(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of the account balance transactions. */
    suspend fun getTransactions(rows: PaginationEntity): Result<List<TransactionList.Response.TransactionItem>> =
        when (val result = api.getAccountBalanceTransactions(rows.getOffset(), rows.size)) {
            is Result.Success -> Result.Success(result.value.transaction.orEmpty())
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of the gift transactions, with the total row count. */
    suspend fun getGiftTransactions(rows: PaginationEntity): Result<List<TransactionReport>> =
        when (val result = api.getGiftTransactionsReport(rows.getOffset(), rows.size, true)) {
            is Result.Success -> Result.Success(
                result.value.transaction.orEmpty().map { row ->
                    TransactionReport(
                        transactionId = row.transactionId ?: -1L,
                        title = row.title.orEmpty(),
                        description = row.description,
                        note = row.note,
                        deposit = row.deposit ?: 0.0,
                        withdraw = row.withdraw ?: 0.0,
                        remaining = row.remaining ?: 0.0,
                        createdOn = row.createdOn,
                        createdOnPersian = row.createdOnPersian,
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of the withdraw requests, newest first. */
    suspend fun getWithdrawRequests(rows: PaginationEntity): Result<List<WithdrawResult>> =
        when (val result = api.getWithdrawRequests(rows.getOffset(), rows.size, "createdOn desc")) {
            is Result.Success -> Result.Success(
                result.value.withdrawTickets.orEmpty().map(WithdrawTicketMapper::toWithdrawTicket),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of the organization credit transactions, with the total row count. */
    suspend fun getOrganizationTransactions(rows: PaginationEntity): Result<List<TransactionReport>> =
        when (val result = api.getOrganizationDetailTransactions(rows.getOffset(), rows.size, true)) {
            is Result.Success -> Result.Success(
                result.value.transaction.orEmpty().map { row ->
                    TransactionReport(
                        transactionId = row.transactionId ?: -1L,
                        title = row.title.orEmpty(),
                        description = row.description,
                        note = row.note,
                        deposit = row.deposit ?: 0.0,
                        withdraw = row.withdraw ?: 0.0,
                        remaining = row.remaining ?: 0.0,
                        createdOn = row.createdOn,
                        createdOnPersian = row.createdOnPersian,
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** amount is sent as a whole number. */
    suspend fun createWithdrawTicket(amount: Double, accountId: Long): Result<WithdrawResult> =
        when (val result = api.createWithdrawRequest(NewWithdrawTicket.Request(amount.toLong(), accountId))) {
            is Result.Success -> Result.Success(WithdrawTicketMapper.toWithdrawTicket(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The payment gateways offered for [type]; bookingId is left out when null. A Wallet payment
     * type becomes a wallet entry, any other an online gateway.
     */
    suspend fun getCalendarView(type: BookingType, bookingId: Long?): Result<List<PaymentMethod.PaymentGateway>> =
        when (val result = api.getBankGatewayList(type.name, bookingId)) {
            is Result.Success -> Result.Success(
                result.value.map { gateway ->
                    val id = gateway.gatewayId ?: -1L
                    // Gateway defaults: id -1, title, description and name empty, and enabled
                    // false. A gateway whose eligible flag is missing is therefore offered as not
                    // eligible.
                    val title = gateway.faName.orEmpty()
                    // The icon URL is built from gatewayName as received, before that name is
                    // defaulted to empty two lines below, so bankIconUrl may be handed null. It is
                    // the same builder getBanks uses for bank icons.
                    val iconUrl = imageUrlProvider.bankIconUrl(gateway.gatewayName)
                    val description = gateway.comment.orEmpty()
                    val enabled = gateway.eligible ?: false
                    val name = gateway.gatewayName.orEmpty()
                    // The match is exact and case-sensitive, so "wallet" or "WALLET" would become
                    // Online. Both branches pass the same six values in the same order, so a field
                    // added to one constructor must be passed in both places.
                    if (gateway.paymentType == "Wallet") {
                        PaymentMethod.PaymentGateway.Wallet(id, title, iconUrl, description, enabled, name)
                    } else {
                        PaymentMethod.PaymentGateway.Online(id, title, iconUrl, description, enabled, name)
                    }
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Whether [amount] (toman) can be paid in installments. */
    suspend fun checkJalvaVioEligibility(amount: Double): Result<JalvaVioEligible> =
        when (val result = api.getJalvaVioEligibleByToman(amount)) {
            is Result.Success -> Result.Success(
                JalvaVioEligible(
                    description = result.value.description.orEmpty(),
                    eligible = result.value.eligible ?: false,
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * Starts a wallet charge of [amount] through the gateway [gatewayId]. The payment page is the
     * site's payment path with the payment code.
     */
    suspend fun loadDepositInfo(amount: Double, gatewayId: Long): Result<DepositEntity> =
        when (val result = api.chargeUserCredit(amount, gatewayId)) {
            is Result.Success -> {
                // The base address comes from the app options' webBaseUrl and is read on every
                // call, not kept in the repository.
                val urlBuilder = UrlBuilder(appOptionsHolder.appOptions.webBaseUrl())
                urlBuilder.path = "payment"
                // The payment token is the only query value. A missing token is sent as an empty
                // value, so the link is still built and the call still returns Success.
                urlBuilder.queryParams = listOf("" to result.value.paymentToken.orEmpty())
                // DepositEntity carries just the built URL string; neither the amount nor the
                // gateway id is kept in it.
                Result.Success(DepositEntity(urlBuilder.build()))
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    // region PageLocalSource (S1b): the search, home, favourite, referral and comment calls that
    // RoomRepositoryImpl forwards here as its remote source.

    /** The suggested cities and boxes of the search page; the recent items come from the local store. */
    override suspend fun getSuggestions(): Result<app.model.SearchSuggestionEntity> =
        when (val result = api.getSearchSuggestions()) {
            is Result.Success -> Result.Success(
                app.model.SearchSuggestionEntity(
                    recentItems = emptyList(),
                    cities = result.value.cities.orEmpty().filterNotNull().map {
                        // Each city takes its room count first, then enName, faName, image URL and
                        // province. A null count becomes 0 and names become empty, while the image
                        // URL and province pass through and may be null. Null cities are dropped,
                        // and the rest keep the server's order.
                        app.model.SearchAutoCompleteEntity.CityAutoComplete(
                            it.roomCount ?: 0, it.enName.orEmpty(), it.faName.orEmpty(), it.imageUrl, it.province,
                        )
                    },
                    boxes = result.value.boxes.orEmpty().filterNotNull().map {
                        // Boxes take enName and faName first and the room count last, the reverse
                        // of the city entries' argument order. Null boxes are dropped, and a
                        // missing count becomes 0.
                        app.model.SearchAutoCompleteEntity.BoxAutoComplete(
                            it.enName.orEmpty(), it.faName.orEmpty(), it.imageUrl, it.roomCount ?: 0,
                        )
                    },
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The search box's autocomplete for [query]. Counts go where LocalSourceImpl stores them (a
     * city's cityId, a box's index, a province's provinceId, a room's radius); unknown types are dropped.
     */
    override suspend fun removeRecentSearch(query: String): Result<List<app.model.SearchAutoCompleteEntity>> =
        when (val result = api.getSearchAutoComplete(query)) {
            is Result.Success -> Result.Success(
                result.value.mapNotNull { item ->
                    val name = item.name.orEmpty()
                    // A Room row without roomId also gives null, so it is dropped like an unknown
                    // type. Example: a City row named X with count 120 becomes
                    // CityAutoComplete(120, cityCode or empty, X, imageUrl, stateName), while a
                    // State row puts its count last.
                    when (item.typeCode) {
                        "State" -> app.model.SearchAutoCompleteEntity.ProvinceAutoComplete(
                            item.stateCode.orEmpty(), name, item.imageUrl, item.count ?: 0,
                        )
                        "City" -> app.model.SearchAutoCompleteEntity.CityAutoComplete(
                            item.count ?: 0, item.cityCode.orEmpty(), name, item.imageUrl, item.stateName,
                        )
                        "Box" -> app.model.SearchAutoCompleteEntity.BoxAutoComplete(
                            item.boxCode.orEmpty(), name, item.imageUrl, item.count ?: 0,
                        )
                        "Room" -> item.roomId?.let { roomId ->
                            app.model.SearchAutoCompleteEntity.PlaceAutoComplete(
                                item.count ?: 0, item.personCapacity ?: 0, roomId, name, item.imageUrl, item.cityName,
                            )
                        }
                        else -> null
                    }
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The home page sections, in the server's order. */
    override suspend fun getPromotions(): Result<List<home.screen.HomeScreenItemEntity>> =
        when (val result = api.getHomePage()) {
            is Result.Success -> Result.Success(
                result.value.map { dto ->
                    home.screen.HomeScreenItemEntity(
                        blogPosts = dto.blogPosts?.mapTo(ArrayList()) {
                            // Blog posts, links and room badges are copied field by field. Unlike
                            // most lists in this class, a null list stays null instead of becoming
                            // empty, so readers of HomeScreenItemEntity meet null for each of
                            // them.
                            home.screen.HomeScreenItemEntity.BlogPostEntity(
                                it.author, it.imageAlt, it.imageUrl, it.link, it.shamsiPublishDate, it.summary, it.title,
                            )
                        },
                        cardType = dto.cardType,
                        displayType = dto.displayType,
                        imageUrl = dto.imageUrl,
                        link = dto.link,
                        links = dto.links?.mapTo(ArrayList()) {
                            // Each link keeps its count, image URLs, link, summary, title and
                            // category title as sent; nothing is defaulted.
                            home.screen.HomeScreenItemEntity.LinkEntity(
                                it.count, it.imageUrl, it.link, it.mobileImageUrl, it.summary, it.title, it.categoryTitle,
                            )
                        },
                        mobileImageBase64 = dto.mobileImageBase64,
                        mobileImageUrl = dto.mobileImageUrl,
                        order = dto.order,
                        rooms = dto.rooms?.mapTo(ArrayList()) { room ->
                            home.screen.HomeScreenItemEntity.RoomEntity(
                                afterDiscount = room.afterDiscount,
                                badgeCodes = room.badgeCodes?.mapTo(ArrayList()) {
                                    // Within a room, only bedRoom and totalPersonCapacity get a
                                    // default (0). Every other room field, prices and flags
                                    // included, passes through as sent, null or not. Feature icons
                                    // are copied into a new ArrayList when present.
                                    home.screen.HomeScreenItemEntity.BadgeCodeEntity(it.icon, it.name, it.priority, it.title)
                                },
                                basePrice = room.basePrice,
                                bedRoom = room.bedRoom ?: 0,
                                cityFaName = room.cityFaName,
                                commentsCount = room.commentsCount,
                                hasDiscount = room.hasDiscount,
                                isInstantBook = room.isInstantBook,
                                isNew = room.isNew,
                                isPrimeRoom = room.isPrimeRoom,
                                mainImageTitle = room.mainImageTitle,
                                rate = room.rate,
                                roomId = room.roomId,
                                roomName = room.roomName,
                                roomTypeName = room.roomTypeName,
                                seoTitle = room.seoTitle,
                                totalDiscountValue = room.totalDiscountValue,
                                totalPersonCapacity = room.totalPersonCapacity ?: 0,
                                roomFeatureIcons = room.roomFeatureIcons?.let(::ArrayList),
                                videoUrl = room.videoUrl,
                            )
                        },
                        subTitle = dto.subTitle,
                        title = dto.title,
                        effectiveTimeFrom = dto.effectiveTimeFrom,
                        effectiveTimeTo = dto.effectiveTimeTo,
                        foregroundColorCode = dto.foregroundColorCode,
                        backgroundColorCode = dto.backgroundColorCode,
                        customParams = dto.customParams?.let {
                            // Only maximumAvailableDiscount is kept from the custom parameters,
                            // turned into a string. A null discount gives a null string through
                            // the safe call, and a null customParams gives no CustomParamDto at
                            // all.
                            home.screen.HomeScreenItemEntity.CustomParamDto(it.maximumAvailableDiscount?.toString())
                        },
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The guest's referral link and name. */
    override suspend fun getFavorites(): Result<app.model.ReferralInfoEntity> =
        when (val result = api.getGuestReferralInfo()) {
            is Result.Success -> Result.Success(
                app.model.ReferralInfoEntity(
                    id = result.value.id ?: -1L,
                    referralLink = result.value.referralLink.orEmpty(),
                    referrerUserCount = 0,
                    userName = result.value.name.orEmpty(),
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The host's referral link and how many users it brought. */
    override suspend fun getHostReferralInfo(): Result<app.model.ReferralInfoEntity> =
        when (val result = api.getHostReferralInfo()) {
            is Result.Success -> Result.Success(
                app.model.ReferralInfoEntity(
                    id = result.value.id ?: -1L,
                    referralLink = result.value.referralLink.orEmpty(),
                    referrerUserCount = result.value.referrerUserCount ?: 0,
                    userName = "",
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The search filter's amenity groups, house types and rules, fetched together; any failure fails the call. */
    override suspend fun getSettings(): Result<app.model.RawSearchFilterEntity> {
        // The three lookups run one after another in this order, not in parallel. A Failure in any
        // of them returns at once with its error, so later endpoints are not called and no partial
        // filter is built.
        val attributes = when (val result = api.getSearchAttributes()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        // Reached only after the attributes call succeeded.
        val roomTypes = when (val result = api.getRoomTypes()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        // Reached only after both earlier calls succeeded; a failure here discards the two results
        // already fetched.
        val rules = when (val result = api.getSearchRules()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        // Null groups and items are dropped at every level. Amenities within a group and house
        // types are ordered by listOrder, while groups and rules keep the server's order. Missing
        // ids become -1 and missing names empty.
        return Result.Success(
            app.model.RawSearchFilterEntity(
                amenitiesGroups = attributes.groups.orEmpty().filterNotNull().map { group ->
                    app.model.RawSearchFilterEntity.FilterGroup(
                        title = group.name.orEmpty(),
                        items = group.amenities.orEmpty().filterNotNull().sortedBy { it.listOrder }.map {
                            // Every item built by getSettings has null as its second value; only
                            // the tags of getPriceCalendar fill it. Amenity icons go through
                            // attributeIconUrl.
                            app.model.RawSearchFilterEntity.FilterGroup.FilterItem(
                                it.id ?: -1L, null, it.name.orEmpty(), imageUrlProvider.attributeIconUrl(it.icon),
                            )
                        },
                    )
                },
                houseTypes = roomTypes.roomTypes.orEmpty().filterNotNull().sortedBy { it.listOrder }.map {
                    // House types use roomTypeId and faName, with icons from generalIconUrl.
                    app.model.RawSearchFilterEntity.FilterGroup.FilterItem(
                        it.roomTypeId ?: -1L, null, it.faName.orEmpty(), imageUrlProvider.generalIconUrl(it.icon),
                    )
                },
                rules = rules.rules.orEmpty().filterNotNull().map {
                    // Rules use ruleId and name, with icons from ruleIconUrl.
                    app.model.RawSearchFilterEntity.FilterGroup.FilterItem(
                        it.ruleId ?: -1L, null, it.name.orEmpty(), imageUrlProvider.ruleIconUrl(it.icon),
                    )
                },
            ),
        )
    }

    /** One page of rooms for [params], with the total count and the lowest price. */
    override suspend fun getActiveOrders(
        params: app.model.RoomRequest,
        status: PaginationEntity,
    ): Result<Triple<List<app.model.RoomEntity2>, Int, app.common.result.UInt>> {
        // Dates, amenities and rules go straight from params. sortingType is the name of the
        // search type enum constant, so renaming that constant changes what the server receives.
        // FilterBuilder.buildFilter combines params with the page in status.
        val request = ir.cyvimex.remote.model.room.search.SearchResult.Request(
            checkOut = params.checkOutDate,
            checkIn = params.checkInDate,
            filter = ir.cyvimex.remote.model.room.search.SearchResult.Request.FilterBuilder.buildFilter(params, status),
            attributes = params.amenities,
            rules = params.rulesIds,
            sortingType = params.searchType.name,
        )
        // A Success is a Triple of the mapped rooms, the total count (0 when missing) and the
        // lowest price as a whole number. toInt truncates, so a minPrice of 1250000.75 becomes
        // UInt(1250000), and a missing minPrice gives 0. A null room list gives an empty first
        // element.
        return when (val result = api.searchRooms(request)) {
            is Result.Success -> Result.Success(
                Triple(
                    result.value.roomList.orEmpty().map(roomMapper::map),
                    result.value.totalCount ?: 0,
                    app.common.result.UInt((result.value.minPrice ?: 0.0).toInt()),
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The ids of the signed-in user's favourite rooms. */
    override suspend fun getBookmarks(): Result<List<Long>> =
        when (val result = api.getUserFavoriteRoomIds(true, "roomId")) {
            is Result.Success -> Result.Success(result.value.value.orEmpty().mapNotNull { it.roomId })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Adds or removes [pageId] from the favourites; the value is whether the room is now a favourite. */
    override suspend fun toggleFavorite(pageId: Long): Result<Boolean> =
        when (val result = api.addFavorite(ir.cyvimex.remote.model.room.detail.Favorite.Request(pageId))) {
            is Result.Success -> Result.Success(result.value.isFavored ?: false)
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The quick filters of a search page ([tags] = searchType, [title] = code). */
    override suspend fun getOrderServiceType(tags: String, title: String): Result<List<app.filters.QuickFilters>> =
        when (val result = api.getQuickFilters(tags, title, false)) {
            is Result.Success -> Result.Success(
                result.value.filter { it.isArchived != true }.map { dto ->
                    val districts = dto.cityDistrictDtos.orEmpty().filterNotNull().filter { it.isArchived != true }
                    // Archived filters are removed first, then null or archived districts within
                    // each remaining filter. A filter left with no districts becomes
                    // NoSelectionFilter; otherwise its districts, sorted by order, become a
                    // SingleSelectFilter. Icon URLs are null for filters and districts alike, and
                    // missing ids become -1.
                    app.filters.QuickFilters(
                        id = dto.id ?: -1L,
                        faName = dto.faName.orEmpty(),
                        enName = dto.enName.orEmpty(),
                        valueType = dto.valueType.orEmpty(),
                        iconUrl = null,
                        isGeneral = dto.isGeneral,
                        cities = dto.cities,
                        filterType = if (districts.isEmpty()) {
                            // Reached when the filter had no districts or when all of them were
                            // archived.
                            app.filters.FilterSelection.NoSelectionFilter
                        } else {
                            app.filters.FilterSelection.SingleSelectFilter(
                                districts.sortedBy { it.order }.mapTo(ArrayList()) {
                                    // District fields are copied as sent, except the id (-1 when
                                    // missing) and the names and district type strings (empty when
                                    // missing). Coordinates, radius, unit, order and city name may
                                    // stay null.
                                    app.filters.FilterItem(
                                        id = it.id ?: -1L,
                                        cityId = it.cityId,
                                        faName = it.faName.orEmpty(),
                                        iconUrl = null,
                                        districtType = it.districtType.orEmpty(),
                                        districtTypeName = it.districtTypeTitle.orEmpty(),
                                        latitude = it.latitude,
                                        longitude = it.longitude,
                                        radius = it.radius,
                                        measurementUnit = it.measurementUnit,
                                        order = it.order,
                                        cityName = it.cityName,
                                    )
                                },
                            )
                        },
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The page kind and code that a search stands for, as the search page sends them: a city, a
     * province, a box, else a landing page by its tag.
     */
    private fun searchPage(params: app.model.RoomRequest): Pair<String, String> = when {
        // The first non-null code wins, in the order city, province, box, so a request with both a
        // city code and a box code is treated as the City page. Only when none is set does it fall
        // back to Landing, with cityTag, or an empty code when that is null too.
        params.cityCode != null -> "City" to params.cityCode
        params.stateCode != null -> "Province" to params.stateCode
        params.boxCode != null -> "Box" to params.boxCode
        else -> "Landing" to params.cityTag.orEmpty()
    }

    /** The provinces, with their cities and room counts, for the search's page. */
    override suspend fun getMyOrders(params: app.model.RoomRequest): Result<List<app.model.RawSearchProvinceEntity>> {
        // getMyOrders, getRoomAvailability and getHouseRules all take the page from searchPage, so
        // for one request the three calls ask about the same page kind and code.
        val (type, code) = searchPage(params)
        return when (val result = api.getProvinceFilters(type, code)) {
            is Result.Success -> Result.Success(
                result.value.map { province ->
                    app.model.RawSearchProvinceEntity(
                        code = province.code.orEmpty(),
                        title = province.name.orEmpty(),
                        cities = province.cities.orEmpty().mapTo(ArrayList()) {
                            // Each province keeps its code and name (empty when missing) and its
                            // cities in the server's order; a city's missing room count becomes 0.
                            app.model.RawSearchProvinceEntity.City(it.code.orEmpty(), it.name.orEmpty(), it.roomCount ?: 0)
                        },
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The search page's title and which of the prime, instant and around-location filters it offers. */
    override suspend fun getRoomAvailability(params: app.model.RoomRequest): Result<app.model.SearchInfoEntity> {
        // Each of the three filter statuses is the server's Availability value, and a missing one
        // counts as Unavailable. A missing title becomes empty.
        val (type, code) = searchPage(params)
        return when (val result = api.getSearchPageConfig(type, code)) {
            is Result.Success -> Result.Success(
                app.model.SearchInfoEntity(
                    title = result.value.title.orEmpty(),
                    primeAvailability = result.value.primeFilterStatus ?: app.model.SearchInfoEntity.Availability.Unavailable,
                    instantAvailability = result.value.instantFilterStatus ?: app.model.SearchInfoEntity.Availability.Unavailable,
                    aroundLocationAvailability = result.value.aroundLocationFilterStatus
                        ?: app.model.SearchInfoEntity.Availability.Unavailable,
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The tags of the rooms that [params] finds. */
    override suspend fun getPriceCalendar(
        params: app.model.RoomRequest,
    ): Result<List<app.model.RawSearchFilterEntity.FilterGroup.FilterItem>> {
        // Tags use the same filter builder as the room search, but with null in place of the
        // pagination entity.
        val request = ir.cyvimex.remote.model.room.search.SearchTags.Request(
            ir.cyvimex.remote.model.room.search.SearchResult.Request.FilterBuilder.buildFilter(params, null),
        )
        return when (val result = api.getSearchTags(request)) {
            is Result.Success -> Result.Success(
                result.value.tags.orEmpty().filterNotNull().map {
                    // Unlike the filter items of getSettings, a tag fills the second value with
                    // its tagCode. A missing id becomes -1 and a missing name empty, and the icon
                    // comes from tagIconUrl.
                    app.model.RawSearchFilterEntity.FilterGroup.FilterItem(
                        it.tagId ?: -1L, it.tagCode, it.tagName.orEmpty(), imageUrlProvider.tagIconUrl(it.tagIcon),
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The agency of the search's page (route = page kind, code, the first house type or 0). */
    override suspend fun getHouseRules(params: app.model.RoomRequest): Result<app.model.AgencyInfoEntity> {
        // The third route value is the first selected house type, or 0 when none is selected.
        // Every agency field defaults to empty, also when the whole agency is missing.
        val (type, code) = searchPage(params)
        return when (val result = api.getSearchInfo(type, code, params.houseTypes.firstOrNull() ?: 0L)) {
            is Result.Success -> Result.Success(
                app.model.AgencyInfoEntity(
                    app.model.AgencyInfoEntity.Agency(
                        name = result.value.agency?.name.orEmpty(),
                        phoneNumber = result.value.agency?.phoneNumber.orEmpty(),
                        address = result.value.agency?.address.orEmpty(),
                    ),
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** A host's public profile with its rooms and top comments. */
    override suspend fun getOrderHistory(id: Long): Result<app.model.PublicProfileInfoEntity> =
        when (val result = api.getUserPublicProfileInfo(id)) {
            is Result.Success -> Result.Success(
                result.value.let { profile ->
                    app.model.PublicProfileInfoEntity(
                        firstName = profile.firstName.orEmpty(),
                        lastName = profile.lastName.orEmpty(),
                        registeredDate = profile.registeredDate,
                        stateFaName = profile.stateFaName.orEmpty(),
                        cityFaName = profile.cityFaName.orEmpty(),
                        hostResponseTime = profile.hostResponseTime ?: 0,
                        hostResponsesPercentage = profile.hostResponsesPercentage ?: 0,
                        profileImageId = imageUrlProvider.mediaImageUrl(profile.profileImageId),
                        hostStatus = when (profile.hostStatus) {
                            "ActiveHost" -> app.model.PublicProfileInfoEntity.HostStatus.ActiveHost
                            "InactiveHost" -> app.model.PublicProfileInfoEntity.HostStatus.InactiveHost
                            else -> null
                        },
                        description = profile.description.orEmpty(),
                        hostRooms = profile.garviFen.orEmpty().filterNotNull().map(roomMapper::map),
                        topComments = profile.topComments.orEmpty().filterNotNull().map(::toCommentEntity),
                        commentsCount = profile.commentsCount ?: 0,
                        hostRoomsCount = profile.garviFenCount ?: 0,
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    // Maps a comment and its replies. A recommendation type outside the four known names becomes
    // null. Replies have no rate, points, sender id or reply rights of their own, so they get 0,
    // empty lists, -1 and false, and they take their parent's room name and id. Each reply gets an
    // empty replies list, so the result nests one level deep at most.
    private fun toCommentEntity(comment: ir.cyvimex.remote.model.room.detail.Comment): app.model.CommentEntity =
        app.model.CommentEntity(
            id = comment.commentId ?: -1L,
            body = comment.body.orEmpty(),
            date = comment.creationDateTime,
            rate = comment.point ?: 0f,
            senderName = comment.senderDisplayName.orEmpty(),
            senderImageUrl = imageUrlProvider.mediaImageUrl(comment.senderImageId),
            isFromHost = comment.isFromHost ?: false,
            isFromCyvimex = comment.isFromCyvimex ?: false,
            recommendationType = when (comment.recomendationType) {
                "Featured" -> app.model.CommentEntity.RecommendationType.Featured
                "Recommended" -> app.model.CommentEntity.RecommendationType.Recommended
                "TopRated" -> app.model.CommentEntity.RecommendationType.TopRated
                "Sponsored" -> app.model.CommentEntity.RecommendationType.Sponsored
                else -> null
            },
            positivePoints = comment.positivePoints.orEmpty(),
            negativePoints = comment.negativePoints.orEmpty(),
            senderUserId = comment.senderUserId ?: -1L,
            allowReplyStatus = comment.allowReplyStatus ?: false,
            isAllowReply = comment.isAllowReply ?: false,
            roomName = comment.roomName.orEmpty(),
            roomId = comment.roomId ?: -1L,
            replies = comment.replies.orEmpty().mapTo(ArrayList()) { reply ->
                app.model.CommentEntity(
                    id = reply.id ?: -1L,
                    body = reply.body.orEmpty(),
                    date = reply.creationDateTime,
                    rate = 0f,
                    senderName = reply.senderDisplayName.orEmpty(),
                    senderImageUrl = imageUrlProvider.mediaImageUrl(reply.senderImageId),
                    isFromHost = reply.isFromHost ?: false,
                    isFromCyvimex = reply.isFromCyvimex ?: false,
                    recommendationType = null,
                    positivePoints = emptyList(),
                    negativePoints = emptyList(),
                    senderUserId = -1L,
                    allowReplyStatus = false,
                    isAllowReply = false,
                    roomName = comment.roomName.orEmpty(),
                    roomId = comment.roomId ?: -1L,
                    replies = ArrayList(),
                )
            },
        )

    /** One page of a host's rooms (HostRoomsViewModel's list). */
    override suspend fun getDiscounts(id: Long, status: PaginationEntity): Result<List<app.model.RoomEntity2>> =
        when (val result = api.getHostRoomBox(id, status.getOffset(), status.size)) {
            is Result.Success -> Result.Success(result.value.value.orEmpty().filterNotNull().map(roomMapper::map))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of the comments on a host's rooms (HostCommentsLambda). */
    override suspend fun getNearby(id: Long, status: PaginationEntity): Result<List<review.comment.Comment>> =
        when (val result = api.getHostRoomsComments(id, status.getOffset(), status.size)) {
            is Result.Success -> Result.Success(result.value.map { it.toComment(imageUrlProvider) })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** One page of a room's comments (RoomCommentsLambda). */
    override suspend fun getOffers(id: Long, status: PaginationEntity): Result<List<review.comment.Comment>> =
        when (val result = api.getRoomComments(id, status.size, status.getOffset())) {
            is Result.Success -> Result.Success(result.value.map { it.toComment(imageUrlProvider) })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** A room's points (RoomPointsLambda). */
    override suspend fun cancelOrder(id: Long): Result<ir.cyvimex.remote.model.rate.RoomRateDto> = api.getRoomPoints(id)

    /** One page of the favourite rooms (FetchFavoritesContinuation), newest first. */
    override suspend fun getBanners(status: PaginationEntity): Result<List<app.model.RoomEntity2>> =
        when (val result = api.getUserFavoriteRooms(status.getOffset(), status.size, "id desc")) {
            is Result.Success -> Result.Success(result.value.value.orEmpty().filterNotNull().map(roomMapper::map))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** A host's reply ([name]) to the comment [id] on the room [to] (ReplyToCommentLambda). */
    override suspend fun getBoundingBox(name: String, id: Long, from: Long, to: Long): Result<Any> =
        api.createCommentReply(
            ir.cyvimex.remote.model.comment.ReplyToCommentBody(body = name, replyId = id, roomId = to, userId = from),
        )

    /** The rooms like [id] for [count] guests on the given dates, with the link to all of them. */
    override suspend fun getBlockedDatesWithTime(
        id: Long,
        count: Int?,
        from: java.util.Date,
        to: java.util.Date,
    ): Result<Pair<List<app.model.RoomEntity2>, String?>> =
        when (val result = api.getSimilarRooms(ir.cyvimex.remote.model.room.detail.SimilarRooms.Request(id, count, from, to))) {
            is Result.Success -> Result.Success(result.value.rooms.orEmpty().map(roomMapper::map) to result.value.viewAllLink)
            is Result.Failure -> Result.Failure(result.error)
        }

    /** A guest's points for a stay: booking, room and user, the recommendation and six scores. */
    override suspend fun postBookingPeriod(
        auth: Long,
        pageType: Long,
        pageId: Long,
        title: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        columns: Int,
        rows: Int,
    ): Result<Any> = api.createRoomPoint(
        ir.cyvimex.remote.model.comment.RoomPointBodyDto(
            accuracyOfInformation = x,
            bookingId = auth,
            cleaning = y,
            communicationWithHost = width,
            howToHostAccept = height,
            overallValue = columns,
            recommendationType = title,
            roomId = pageType,
            security = rows,
            userId = pageId,
        ),
    )

    /** A guest's comment with its photos: text, booking, user, room, positive and negative point ids, photo uris. */
    override suspend fun postSearchCriteria(
        name: String,
        id: Long,
        from: Long,
        to: Long,
        items: List<*>,
        subItems: List<*>,
        tags: List<*>,
    ): Result<Any> {
        // Every text part of the multipart request is sent as text/plain.
        val text = "text/plain".toMediaType()
        // Only entries of tags that are Uri values become file parts, all under the form name
        // "files"; anything else in tags is skipped. A uri without a last path segment is named
        // "file", and its body comes from fileUploadHelper.uriToRequestBody.
        val files = tags.filterIsInstance<android.net.Uri>().map { uri ->
            okhttp3.MultipartBody.Part.createFormData("files", uri.lastPathSegment ?: "file", fileUploadHelper.uriToRequestBody(uri))
        }
        // The parts go in a fixed order: the text, then the three ids as decimal strings, then
        // each positive and each negative point id as its own text part via toString, then the
        // files. The arguments are positional, so this order must follow the parameter order of
        // createCommentWithMedia.
        return api.createCommentWithMedia(
            name.toRequestBody(text),
            id.toString().toRequestBody(text),
            from.toString().toRequestBody(text),
            to.toString().toRequestBody(text),
            items.map { it.toString().toRequestBody(text) },
            subItems.map { it.toString().toRequestBody(text) },
            files,
        )
    }

    /** The users the host brought (ReferralViewModel's list). */
    override suspend fun getCategories(): Result<List<app.model.HostReferralUserEntity>> =
        when (val result = api.getHostReferralUsers()) {
            is Result.Success -> Result.Success(
                result.value.users.orEmpty().filterNotNull().map {
                    // Null users are dropped. A missing id becomes -1, a missing name empty, and
                    // both progress flags false.
                    app.model.HostReferralUserEntity(
                        userId = it.userId ?: -1L,
                        userDisplayName = it.userDisplayName.orEmpty(),
                        hasRoomRegistered = it.hasRoomRegistered ?: false,
                        hasFirstBooking = it.hasFirstBooking ?: false,
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The signed-in user's active booking requests (the home page's). */
    override suspend fun getBedTypes(): Result<List<ir.cyvimex.remote.model.room.home.ActiveBookingDto>> =
        api.getUserActiveBookingRequests()

    /** Saves the host's required info (bank, IBAN, emergency phone, profile image). */
    override suspend fun insertHostFeatures(params: app.host.HostEssentialInfo): Result<Any> =
        api.updateUserProfileRequiredInfo(
            params.userId,
            ir.cyvimex.remote.model.host_profile_info.HostEssentialInfoDto(
                bankType = params.bankType,
                bankTypeTitle = params.bankTypeTitle,
                emergencyPhoneNumber = params.emergencyPhoneNumber,
                holderFirstName = params.firstName,
                holderLastName = params.lastName,
                iban = params.iban,
                imageId = params.profileImageId,
                userId = params.userId,
            ),
        )

    /** The referral link sent by SMS to [name] (a phone number): the guest referral screen's invite. */
    override suspend fun checkUserExists(name: String): Result<Any> = sendReferralLink(name)

    // No endpoint of CyvimexApiService fits these and nothing reads their values: each fails with
    // the unknown-error code.
    override suspend fun deleteOrder(fk: Long): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun updateOrderStatus(id: Long): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getLatestCityCardsWithSubItems(host: String): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getRecordsByTag(label: String): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun deleteRecordsByTag(label: String): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun deleteRecordsByKey(key: String): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getAllRecords(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getLastOpenedRecord(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getPendingRecordSync(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getRecordById(id: Long): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getLatestPageSummary(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun deleteAllRecords(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun deleteAllSessions(): Result<Any> = Result.Failure(ErrorCodes.error1101)
    override suspend fun getSessionById(id: Long): Result<Any> = Result.Failure(ErrorCodes.error1101)

    // The interface's first names for the members above (each stands beside the name its callers
    // use, at the same place in PageLocalSource): each answers what that member answers.
    override suspend fun updateRecords(id: Long, status: PaginationEntity): Any? = getDiscounts(id, status)
    // Answers with the host's public profile as getOrderHistory maps it.
    override suspend fun getPageDetails(id: Long): Any? = getOrderHistory(id)
    // Answers with the search suggestions, whose recent items are always empty here.
    override suspend fun getLatestPage(): Any? = getSuggestions()
    // Answers with the guest referral info that getFavorites reads.
    override suspend fun getPages(): Any? = getFavorites()
    // Sends the host's reply to a comment.
    override suspend fun insertPage(name: String, id: Long, from: Long, to: Long): Any? = getBoundingBox(name, id, from, to)
    // Answers with the search autocomplete for query.
    override suspend fun getRecord(query: String): Any? = removeRecentSearch(query)
    // Sends the referral SMS through checkUserExists and sendReferralLink.
    override suspend fun getRecordsByName(name: String): Any? = checkUserExists(name)
    // Answers with the home page sections.
    override suspend fun getRecordCount(): Any? = getPromotions()
    // Answers with the host referral info.
    override suspend fun getCityCardsByName(): Any? = getHostReferralInfo()
    // Answers with one page of comments on a host's rooms.
    override suspend fun updateRecordStatus(id: Long, status: PaginationEntity): Any? = getNearby(id, status)
    // Answers with the search filter, so any of its three lookups failing fails this too.
    override suspend fun getLatestHostFeatures(): Any? = getSettings()
    // Answers with one page of a room's comments.
    override suspend fun replaceRecordStatus(id: Long, status: PaginationEntity): Any? = getOffers(id, status)
    // Answers with the active booking requests, unmapped.
    override suspend fun getRecords(): Any? = getBedTypes()
    // Sends a comment with its photos, keeping the same argument order.
    override suspend fun insertPageWithItems(
        name: String, id: Long, from: Long, to: Long, items: List<*>, subItems: List<*>, tags: List<*>,
    ): Any? = postSearchCriteria(name, id, from, to, items, subItems, tags)
    // Sends a stay's points; each argument keeps its position in the call.
    override suspend fun insertPageSetting(
        auth: Long, pageType: Long, pageId: Long, title: String, x: Int, y: Int, width: Int, height: Int, columns: Int, rows: Int,
    ): Any? = postBookingPeriod(auth, pageType, pageId, title, x, y, width, height, columns, rows)
    // Answers with similar rooms and their view-all link.
    override suspend fun insertCityCards(id: Long, count: Int?, from: java.util.Date, to: java.util.Date): Any? =
        getBlockedDatesWithTime(id, count, from, to)
    // Answers with the host's referred users.
    override suspend fun getPendingRecords(): Any? = getCategories()
    // Answers with one page of search results, the total count and the lowest price.
    override suspend fun insertRecordWithStatus(params: app.model.RoomRequest, status: PaginationEntity): Any? =
        getActiveOrders(params, status)
    // Answers with a room's points DTO.
    override suspend fun deleteRecordById(id: Long): Any? = cancelOrder(id)
    // Answers with the favourite room ids.
    override suspend fun getAllSessions(): Any? = getBookmarks()
    // Answers with the quick filters.
    override suspend fun getRecordsByKey(tags: String, title: String): Any? = getOrderServiceType(tags, title)
    // deleteOrder always fails with the fixed error code, so this call does too.
    override suspend fun deleteRecord(fk: Long): Any? = deleteOrder(fk)
    // Answers with one page of favourite rooms.
    override suspend fun insertStatus(status: PaginationEntity): Any? = getBanners(status)
    // Answers with the provinces of the search's page.
    override suspend fun insertRecordData(params: app.model.RoomRequest): Any? = getMyOrders(params)
    // updateOrderStatus always fails with the fixed error code, so this call does too.
    override suspend fun deleteSession(id: Long): Any? = updateOrderStatus(id)
    // Answers through updateUserProfile, defined with the account calls below.
    override suspend fun insertSession(params: app.model.UserProfileUpdateInfoEntity): Any? = updateUserProfile(params)
    // Answers with the search page's title and filter availability.
    override suspend fun updateRecord(params: app.model.RoomRequest): Any? = getRoomAvailability(params)
    // Toggles the favourite and answers whether the room is now a favourite.
    override suspend fun deletePage(pageId: Long): Any? = toggleFavorite(pageId)
    // Answers with the tags of the search.
    override suspend fun replaceRecord(params: app.model.RoomRequest): Any? = getPriceCalendar(params)
    // Answers with the agency of the search's page.
    override suspend fun insertRecord(params: app.model.RoomRequest): Any? = getHouseRules(params)

    // endregion

    // Members that the repository adapters (app/repository) call: added below by S2.

    // region host booking requests and calendar days (S2: ReservationRepositoryAdapter)
    /**
     * One page of the host's booking requests, newest first. Each given filter narrows the list:
     * the request status, the stay's first night within the range, the room.
     */
    suspend fun getHostBookingRequests(
        status: app.model.BookingStatusFilter?,
        range: app.common.result.ValueSpec.Range<java.util.Date>?,
        roomId: Long?,
        pagination: PaginationEntity,
    ): Result<List<app.model.BookingEntity>> {
        // SimpleDateFormat keeps mutable state, so this per-call instance is never shared between
        // concurrent calls. Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the
        // device language, and the default time zone decides which day a Date falls on.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val clauses = listOfNotNull(
            when (status) {
                // Each narrowing status becomes one OData-style clause on bookingStatus with the
                // server's status name. All and a null status add no clause, so they leave every
                // status in.
                app.model.BookingStatusFilter.Pending -> "bookingStatus eq 'NewBooking'"
                app.model.BookingStatusFilter.Accepted -> "bookingStatus eq 'AcceptBookingByHost'"
                app.model.BookingStatusFilter.Rejected -> "bookingStatus eq 'RejectBookingByHost'"
                app.model.BookingStatusFilter.All, null -> null
            },
            range?.let { "fromDateTime ge ${day.format(it.start)} and fromDateTime le ${day.format(it.end)}" },
            roomId?.let { "roomId eq $it" },
        )
        // The clauses are joined with " and " into a single $filter entry. Example: Pending with
        // room 12 gives "bookingStatus eq 'NewBooking' and roomId eq 12". With no status, range or
        // room, the map is empty and the list is not narrowed here.
        val filters = if (clauses.isEmpty()) emptyMap() else mapOf("\$filter" to clauses.joinToString(" and "))
        // Newest first here means ordering by bookingId descending. The page is pagination's
        // offset and size, and bookingTicketMapper.toTicketItems turns the rows into entities.
        return when (val result = api.getHostBookingRequests(pagination.getOffset(), pagination.size, filters, "bookingId desc")) {
            is Result.Success -> Result.Success(bookingTicketMapper.toTicketItems(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The host accepts a booking request; the answered request comes back. */
    suspend fun acceptBookingTicket(bookingId: Long): Result<app.model.HostingDetailEntity> =
        when (val result = api.acceptBookingTicket(ir.cyvimex.remote.model.booking.AcceptBookingTicket.Request(bookingId))) {
            is Result.Success -> Result.Success(bookingTicketDetailMapper.toBookingTicketDetail(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The host rejects a booking request for the given reason. */
    suspend fun rejectBookingTicket(request: app.model.RejectionRequestEntity): Result<app.model.HostingDetailEntity> =
        when (val result = api.rejectBookingTicket(
            ir.cyvimex.remote.model.booking.RejectBookingTicket.Request(request.bookingId, request.reason.reasonId))) {
            is Result.Success -> Result.Success(bookingTicketDetailMapper.toBookingTicketDetail(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The reasons a host may give for rejecting a booking request. */
    suspend fun getRejectReasons(): Result<List<app.model.RejectReasonEntity>> =
        when (val result = api.getBookingRejectReasons()) {
            is Result.Success -> Result.Success(result.value.map { app.model.RejectReasonEntity(it["reasonId"].orEmpty(), it["title"].orEmpty()) })
            is Result.Failure -> Result.Failure(result.error)
        }

    // Accepting, rejecting and reading a request all map the answer with
    // bookingTicketDetailMapper.toBookingTicketDetail, so the screens get one shape in every case.
    suspend fun getBookingTicketDetail(bookingId: Long): Result<app.model.HostingDetailEntity> =
        when (val result = api.getBookingTicketDetail(bookingId)) {
            is Result.Success -> Result.Success(bookingTicketDetailMapper.toBookingTicketDetail(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Saves the host's note for one calendar day. */
    suspend fun saveHostNote(date: java.util.Date, note: String): Result<Any> =
        api.saveHostNotePerDay(ir.cyvimex.remote.model.hosting.HostingNote.Request(date, note))

    /** The rooms whose guests arrive on the day, then those whose guests leave. */
    suspend fun getRoomsInOut(day: java.util.Date): Result<List<app.model.HostingRoomInOutEntity>> =
        when (val result = api.getRoomCalendarInOutPerDay(day)) {
            is Result.Success -> {
                // A local helper for both lists. Each row becomes an entity with id -1 and empty
                // names when missing, an image URL built from imageId, and its booking id (-1 when
                // missing) wrapped by the InOutType constructor passed in.
                fun rooms(items: List<ir.cyvimex.remote.model.hosting.LanbeRelRoomInOut.Response.ResponseItem>?,
                          type: (Long) -> app.model.HostingRoomInOutEntity.InOutType) =
                    items.orEmpty().map {
                        app.model.HostingRoomInOutEntity(it.roomId ?: -1L, imageUrlProvider.mediaImageUrl(it.imageId),
                            it.roomName.orEmpty(), it.guestName.orEmpty(), type(it.bookingId ?: -1L))
                    }
                // Arrivals come first and departures after them, in one flat list; a missing list
                // adds nothing. A room with one guest leaving and another arriving on the same day
                // appears twice, once as each type.
                Result.Success(rooms(result.value.incomingRooms, app.model.HostingRoomInOutEntity.InOutType::EnterType) +
                    rooms(result.value.outGoingRooms, app.model.HostingRoomInOutEntity.InOutType::ExitType))
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    // Passes the API's rows through without mapping, as getHostRoomCalendars below does.
    suspend fun getHostRoomStatusPerDay(day: java.util.Date): Result<List<ir.cyvimex.remote.model.hosting.LanbeRelRoom.ResponseItem>> =
        api.getHostRoomStatusPerDay(day)

    suspend fun getHostRoomCalendars(startDate: java.util.Date, endDate: java.util.Date): Result<List<ir.cyvimex.remote.model.hosting.LanbeRel.Response>> =
        api.getHostRoomCalendars(startDate, endDate)
    // endregion

    // region the host's rooms: dashboard, prices, discounts, availability (S2: RoomManagementRepositoryAdapter)
    /** How complete the host's profile is, in whole percent. */
    suspend fun getHostDashboardInfo(): Result<host.dashboard.DashboardInfo> =
        when (val result = api.getHostDashboardInfo()) {
            is Result.Success -> Result.Success(result.value.let {
                // Each percentage defaults to 0 when missing and is truncated by toInt. For
                // example, 66.7 becomes 66 and 99.9 becomes 99, so 100 shows only when the server
                // sends at least 100.
                host.dashboard.DashboardInfo(
                    financeInfoCompletePercentage = (it.financeInfoCompletePercentage ?: 0.0).toInt(),
                    furtherInfoCompletePercentage = (it.furtherInfoCompletePercentage ?: 0.0).toInt(),
                    personalInfoCompletePercentage = (it.personalInfoCompletePercentage ?: 0.0).toInt(),
                    totalInfoCompletePercentage = (it.totalInfoCompletePercentage ?: 0.0).toInt(),
                )
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The host's rooms and bookings in numbers; the income in whole units. */
    suspend fun getHostBookingsSummary(): Result<host.dashboard.HostBookingsSummary> =
        when (val result = api.getHostBookingsSummary()) {
            is Result.Success -> Result.Success(result.value.let {
                // Unlike the dashboard info, missing counts stay null here rather than becoming 0.
                // Only the income is converted, through toInt, into a UInt, and a missing income
                // stays null.
                host.dashboard.HostBookingsSummary(
                    id = it.id,
                    activeRoomsCount = it.roomStatusCounts?.active,
                    waitingForApprovalRoomsCount = it.roomStatusCounts?.waitingForApproval,
                    totalBookings = it.totalBookings,
                    totalBookingsAccepted = it.totalBookingsAccepted,
                    totalBookingsRejected = it.totalBookingsRejected,
                    totalIncome = it.totalIncome?.let { income -> app.common.result.UInt(income.toInt()) },
                )
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    // Reading and updating the default prices both map the answer with
    // RoomPriceMapper.toRoomPriceUpdate, so the screen gets the same entity either way.
    suspend fun getDefaultRoomPrice(roomId: Long): Result<app.model.DefaultRoomPriceEntity> =
        when (val result = api.getBasicRoomPrice(roomId)) {
            is Result.Success -> Result.Success(RoomPriceMapper.toRoomPriceUpdate(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Keeps the room's default prices; the prices the server kept come back. */
    suspend fun updateDefaultRoomPrice(roomId: Long, basePrice: Double, weekendPrice: Double, holidayPrice: Double, nowruzPrice: Double, summerPrice: Double, extraPersonPrice: Double): Result<app.model.DefaultRoomPriceEntity> =
        when (val result = api.updateBasicRoomPrice(ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice(roomId, basePrice, weekendPrice, nowruzPrice, summerPrice, holidayPrice, extraPersonPrice))) {
            is Result.Success -> Result.Success(RoomPriceMapper.toRoomPriceUpdate(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Sets one price for each of the days; the days the server priced come back. */
    suspend fun updateDailyPrice(roomId: Long, price: Double, days: Set<java.util.Date>): Result<app.model.DailyRoomPriceEntity> {
        // Builds one DailyPrice per chosen day, all with the same price. The answer keeps the
        // price that was sent and the set of days the server returned, with null entries and null
        // days dropped, so days the server left out do not appear.
        val request = ir.cyvimex.remote.model.hostroom.price.UpdateDailyPrice.Request(
            roomId, days.map { ir.cyvimex.remote.model.hostroom.price.UpdateDailyPrice.Request.DailyPrice(price, it) })
        return when (val result = api.updateDailyPrice(request)) {
            is Result.Success -> Result.Success(
                app.model.DailyRoomPriceEntity(price, result.value.dailyPrices.orEmpty().mapNotNull { it?.day }.toSet()))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** Blocks the days (blocked true) or opens them again (false). */
    suspend fun changeBlockedDays(roomId: Long, blocked: Boolean, dates: app.common.result.ValueSpec<java.util.Date>): Result<app.model.DailyRoomAvailabilityEntity> {
        // A range is first expanded by daysOf into its single days. The day list goes to the
        // blocked side when blocking and to the unblocked side otherwise, and the other side is an
        // empty list.
        val days = daysOf(dates)
        val request = ir.cyvimex.remote.model.hostroom.price.UpdateDailyAvailability.Request(
            roomId, if (blocked) days else emptyList(), if (blocked) emptyList() else days)
        // Success echoes the request's two lists as sets; the answer body is not read.
        return when (val result = api.changeBlockedDaysByHost(request)) {
            is Result.Success -> Result.Success(app.model.DailyRoomAvailabilityEntity(request.blockedDates.toSet(), request.unblockedDates.toSet()))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** A discount of percent on a range of days or on single days. */
    suspend fun createDiscount(roomId: Long, percent: Int, dates: app.common.result.ValueSpec<java.util.Date>): Result<app.model.DiscountEntity> {
        // A range sends its start and end; single days go as a list through the named days
        // argument, so the request carries one form or the other.
        val request = when (dates) {
            is app.common.result.ValueSpec.Range -> ir.cyvimex.remote.model.hostroom.discount.NewDiscount.Request(roomId, percent, dates.start, dates.end)
            is app.common.result.ValueSpec.Discrete -> ir.cyvimex.remote.model.hostroom.discount.NewDiscount.Request(roomId, percent, days = dates.items.toList())
        }
        // The answer body is not read. Success reports the percent as an active discount on
        // exactly the dates that were asked for.
        return when (val result = api.createDiscount(request)) {
            is Result.Success -> Result.Success(app.model.DiscountEntity(percent, true, dates))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** Ends the discount on the days. */
    suspend fun deactivateDiscount(roomId: Long, dates: app.common.result.ValueSpec<java.util.Date>): Result<app.model.DiscountEntity> {
        // Uses the same two request forms as createDiscount: start and end for a range, a list of
        // days otherwise.
        val request = when (dates) {
            is app.common.result.ValueSpec.Range -> ir.cyvimex.remote.model.hostroom.discount.DiactivateDiscount.Request(roomId, dates.start, dates.end)
            is app.common.result.ValueSpec.Discrete -> ir.cyvimex.remote.model.hostroom.discount.DiactivateDiscount.Request(roomId, days = dates.items.toList())
        }
        // Success reports percent 0 and inactive for the dates asked for, without reading the
        // answer.
        return when (val result = api.changeDiscountStatus(request)) {
            is Result.Success -> Result.Success(app.model.DiscountEntity(0, false, dates))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The shortest stay the room takes on the days. */
    suspend fun changeReserveRestriction(roomId: Long, minNights: Int, dates: app.common.result.ValueSpec<java.util.Date>): Result<app.model.RestrictionEntity> {
        // Uses the same two request forms: a range's start and end, or the single days as a list.
        val request = when (dates) {
            is app.common.result.ValueSpec.Range -> ir.cyvimex.remote.model.hostroom.restriction.ReserveRestriction.Request(roomId, minNights, dates.start, dates.end)
            is app.common.result.ValueSpec.Discrete -> ir.cyvimex.remote.model.hostroom.restriction.ReserveRestriction.Request(roomId, minNights, days = dates.items.toList())
        }
        // Success echoes the dates and minNights asked for; the answer body is not read.
        return when (val result = api.changeReserveRestriction(request)) {
            is Result.Success -> Result.Success(app.model.RestrictionEntity(dates, minNights))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** Instant booking on the days, switched on or off. */
    suspend fun setInstantReservation(roomId: Long, activate: Boolean, dates: app.common.result.ValueSpec<java.util.Date>): Result<Unit> =
        when (val result = api.setInstantReservationType(ir.cyvimex.remote.model.hostroom.zensavik.Zensavik.Request(roomId, daysOf(dates), activate))) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(result.error)
        }

    /** A last-second discount of percent on the days, from startTime (the hour is sent). */
    suspend fun setRoomLastSecond(roomId: Long, percent: Int, startTime: app.common.result.TimeOfDay, days: Set<java.util.Date>): Result<app.model.LastSecondEntity> =
        when (val result = api.setRoomLastSecond(
            ir.cyvimex.remote.model.hostroom.lastsecond.SetLastSecond.Request(roomId, percent, days.toList(), startTime.hour))) {
            is Result.Success -> Result.Success(app.model.LastSecondEntity(days, app.model.LastSecondEntity.ActiveLastSecond(percent, startTime)))
            is Result.Failure -> Result.Failure(result.error)
        }

    // A null active part marks last-second as off for these days. The days are sent as a list in
    // the set's iteration order.
    suspend fun disableRoomLastSecond(roomId: Long, days: Set<java.util.Date>): Result<app.model.LastSecondEntity> =
        when (val result = api.disableRoomLastSecond(ir.cyvimex.remote.model.hostroom.lastsecond.DeactivateLastSecond.Request(roomId, days.toList()))) {
            is Result.Success -> Result.Success(app.model.LastSecondEntity(days, null))
            is Result.Failure -> Result.Failure(result.error)
        }

    // This call and deleteHostRoom pass the API's result through unmapped.
    suspend fun cancelUserRequest(requestId: Long): Result<Any> = api.cancelUserRequest(requestId)

    suspend fun deleteHostRoom(roomId: Long): Result<Any> = api.deleteHostRoom(roomId)

    /**
     * The host's rooms, as the host's room list shows them: those of [status] (a room status name;
     * "All" for every room), one page of [pagination] when given.
     */
    suspend fun getHostRooms(status: String = "All", pagination: PaginationEntity? = null): Result<List<app.model.HostRoom>> =
        when (val result = api.getHostRoomList(listOfNotNull(
            status.takeIf { it != "All" }?.let { "\$filter" to "roomStatus eq '$it'" },
            pagination?.let { "\$skip" to it.getOffset().toString() },
            pagination?.let { "\$top" to it.size.toString() },
        ).toMap())) {
            is Result.Success -> Result.Success(result.value.roomList.map {
                // Each room becomes a HostRoom with id -1 and an empty name when missing, and an
                // image URL built from imageId. Its status is parsed from the status name paired
                // with null; a missing name is parsed as empty.
                app.model.HostRoom(
                    id = it.roomId ?: -1L,
                    name = it.title.orEmpty(),
                    imageUrl = imageUrlProvider.mediaImageUrl(it.imageId),
                    status = app.mapper.RoomStateMapper.parseState(it.roomStatus.orEmpty() to null),
                )
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The host's share of newPrice over the days from fromDate to toDate. */
    suspend fun getHostShare(roomId: Long, newPrice: Double, fromDate: java.util.Date?, toDate: java.util.Date?): Result<Double> =
        when (val result = api.getHostShareAmount(ir.cyvimex.remote.model.hostroom.price.HostShareAmount.Request(roomId, newPrice, fromDate, toDate))) {
            is Result.Success -> Result.Success(result.value.share ?: 0.0)
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Whether the server flags the new price as suspicious on any of the days. */
    suspend fun findSuspiciousPrices(roomId: Long, price: Double, days: Set<java.util.Date>): Result<Boolean> =
        when (val result = api.findSuspiciousPrices(ir.cyvimex.remote.model.hostroom.price.PrecheckNewPriceBody(roomId, price, days.sorted()))) {
            is Result.Success -> Result.Success(result.value.isNotEmpty())
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Late checkout on the days, switched on or off. */
    suspend fun updateLateCheckoutDates(roomId: Long, hasLanroLio: Boolean, dates: app.common.result.ValueSpec<java.util.Date>): Result<Unit> =
        when (val result = api.updateRoomLateCheckoutDates(ir.cyvimex.remote.model.hostroom.late_checkout.LanroLio.Request(daysOf(dates), hasLanroLio, roomId))) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(result.error)
        }

    // Passes the late-checkout config DTO through unmapped.
    suspend fun getLateCheckoutConfig(): Result<ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig.Response> = api.getLateCheckoutConfig()

    suspend fun getRoomLateCheckoutPrice(roomId: Long): Result<app.model.LateCheckoutPricesEntity> =
        when (val result = api.getRoomLateCheckoutPrice(roomId)) {
            is Result.Success -> Result.Success(result.value.toDomain())
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Late-checkout prices: the base price, the price of each extra hour and the most extra hours. */
    suspend fun updateLateCheckoutPrice(roomId: Long, basePrice: Double, extraHourlyPrice: Double, maxExtraHours: Int): Result<app.model.LateCheckoutPricesEntity> =
        when (val result = api.updateLateCheckoutPrice(
            ir.cyvimex.remote.model.hostroom.price.LanroLioPrices.Request(roomId, basePrice, extraHourlyPrice, maxExtraHours))) {
            is Result.Success -> Result.Success(result.value.toDomain())
            is Result.Failure -> Result.Failure(result.error)
        }

    // This member and the next two pass the API's results through unmapped. createUserRequest
    // takes its request as Any and hands it on as it is.
    suspend fun getUserRequests(roomId: Long): Result<List<ir.cyvimex.remote.model.hostroom.requests.UserRequests.Item>> =
        api.getUserRequestsByRoomId(roomId)

    suspend fun createUserRequest(request: Any): Result<Unit> = api.createUserRequest(request)

    suspend fun getHostRoomManagementInfo(roomId: Long): Result<ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo.Response> =
        api.getHostRoomManagementInfo(roomId)

    /**
     * The room's calendar from startDate to endDate (both included), grouped by Jalali month (S6b):
     * each day that the server sends, with its price, flags, discounts and blocking; a day it
     * leaves out is skipped. Missing numbers become 0 and missing flags false.
     */
    suspend fun getHostRoomManagementCalendar(roomId: Long, startDate: java.util.Date, endDate: java.util.Date): Result<List<app.model.MonthEntity<app.model.HostRoomDay>>> =
        when (val result = api.getHostRoomManagementCalendar(roomId, startDate, endDate)) {
            is Result.Success -> {
                // Server days with a date are keyed through jalaliDayKey, the same Jalali year,
                // month and day key the lookup below builds for each day of the range. Null
                // entries and dateless days are dropped, and if two entries share a day,
                // associateBy keeps the later one.
                val items = result.value.filterNotNull().filter { it.date != null }.associateBy { item -> jalaliDayKey(item.date!!) }
                // Because days the server left out are skipped, a month may hold only some of its
                // days, or none.
                val months = jalaliMonths(startDate, endDate) { jalali ->
                    items[app.util.date.LocalDate.YearMonthDay(jalali.toTriple())]?.let { item ->
                        // A last-second range needs a positive percent and both hours.
                        val lastSecondPercent = item.lastSecondDiscountPercent?.toInt() ?: 0
                        // Example: percent 20 with start hour 22 and end hour 2 gives
                        // LastSecondRange(20, 22, 2). A percent of 0 or less, or either hour
                        // missing, gives no range.
                        val lastSecond = if (lastSecondPercent > 0 && item.lastSecondStartTime != null && item.lastSecondEndTime != null) {
                            app.model.HostRoomDay.LastSecondRange(lastSecondPercent, item.lastSecondStartTime.toInt(), item.lastSecondEndTime.toInt())
                        } else null
                        // Blocking maps from the two known names BlockedByBooking and
                        // BlockedManually. Any other value, null included, means NotBlocked.
                        app.model.DayEntity(jalali.day, jalali.date, app.model.HostRoomDay(
                            price = item.price ?: 0.0,
                            isInstantBooking = item.isInstant ?: false,
                            hasLanroLio = item.hasLanroLio ?: false,
                            isPublicHoliday = item.isPublicHoliday ?: false,
                            discountPercent = item.discount?.toInt() ?: 0,
                            lastSecondRange = lastSecond,
                            blockedType = when (item.blockedType) {
                                "BlockedByBooking" -> app.model.HostRoomDay.BlockedType.Booking
                                "BlockedManually" -> app.model.HostRoomDay.BlockedType.Manual
                                else -> app.model.HostRoomDay.BlockedType.NotBlocked
                            },
                            minimumNight = item.minNights ?: 0,
                        ))
                    }
                }
                Result.Success(months)
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * Every day from startDate to endDate (both included), grouped by Jalali month, each marked
     * when the server names it a public holiday.
     */
    suspend fun getCalendarMonths(startDate: java.util.Date, endDate: java.util.Date): Result<List<app.model.MonthEntity<app.model.SimpleDayEntity>>> =
        when (val result = api.getCalendar(startDate, endDate)) {
            is Result.Success -> {
                // Keyed like the host calendar, with only the public-holiday flag read from each
                // server day. A day the server lists with no flag counts as not a holiday, the
                // same as a day it does not list.
                val holidays = result.value.filterNotNull().filter { it.date != null }.associateBy { info -> jalaliDayKey(info.date!!) }
                val months = jalaliMonths(startDate, endDate) {
                    app.model.DayEntity(it.day, it.date, app.model.SimpleDayEntity(
                        isHoliday = holidays[app.util.date.LocalDate.YearMonthDay(it.toTriple())]?.isPublicHoliday ?: false))
                }
                Result.Success(months)
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The room's calendar with prices from startDate to endDate (both included), grouped by Jalali
     * month, for the guest's booking check: every day of the range, a day the server leaves out
     * as DayPriceEntity.DEFAULT. Missing prices and minNights become 0, missing flags false and
     * missing maxNights Int.MAX_VALUE.
     */
    suspend fun getRoomCalendarDetails(roomId: Long, startDate: java.util.Date, endDate: java.util.Date): Result<List<app.model.MonthEntity<app.model.DayPriceEntity>>> =
        when (val result = api.getRoomCalendarDetails(roomId, startDate, endDate)) {
            is Result.Success -> {
                // Keyed like the host calendar: null entries and dateless days are dropped, and
                // the later of two entries for one day is kept.
                val items = result.value.filterNotNull().filter { it.date != null }.associateBy { item -> jalaliDayKey(item.date!!) }
                val months = jalaliMonths(startDate, endDate) { jalali ->
                    val item = items[app.util.date.LocalDate.YearMonthDay(jalali.toTriple())]
                    // Unlike the host calendar, no day is skipped here. Prices go through
                    // toIntSafe and then toInt. allowedRange runs from minNights to maxNights, so
                    // minNights 2 with no maxNights gives 2..Int.MAX_VALUE.
                    app.model.DayEntity(jalali.day, jalali.date, if (item == null) app.model.DayPriceEntity.DEFAULT else app.model.DayPriceEntity(
                        price = app.common.result.UInt(item.price?.let { app.theme.toIntSafe(it).toInt() } ?: 0),
                        mainPrice = app.common.result.UInt(item.beforeDiscountPrice?.let { app.theme.toIntSafe(it).toInt() } ?: 0),
                        isBlocked = item.isBlocked ?: false,
                        isInstant = item.isInstant ?: false,
                        hasDiscount = item.hasDiscount ?: false,
                        allowedRange = (item.minNights ?: 0)..(item.maxNights ?: Int.MAX_VALUE),
                        isPublicHoliday = item.isPublicHoliday ?: false,
                        hasLanroLio = item.hasLanroLio ?: false,
                    ))
                }
                Result.Success(months)
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    // The day's key in the Jalali calendar, as the months below look days up.
    private fun jalaliDayKey(date: java.util.Date) =
        app.util.date.LocalDate.YearMonthDay(app.util.date.JalaliDate(date).apply { parts = app.util.date.TimestampDate(date.time) }.toTriple())

    // Every day from startDate to endDate (both included), grouped by Jalali month; dayOf gives a day's
    // entry, or null to leave the day out.
    private fun <T> jalaliMonths(
        startDate: java.util.Date,
        endDate: java.util.Date,
        dayOf: (app.util.date.JalaliDate) -> app.model.DayEntity<T>?,
    ): List<app.model.MonthEntity<T>> {
        // Collects each day from startDate on, while the day is before a moved end one day past
        // endDate. When both dates carry the same time of day, a three-day range gives three
        // dates, and a startDate at or past the moved end gives none.
        val dates = ArrayList<java.util.Date>()
        // The Calendar uses the default time zone and keeps startDate's time of day. Each step
        // adds one calendar day, and day.time makes a new Date for each entry.
        val day = java.util.Calendar.getInstance().apply { time = startDate }
        val end = java.util.Calendar.getInstance().apply { time = endDate; add(java.util.Calendar.DAY_OF_YEAR, 1) }
        while (day.before(end)) {
            dates.add(day.time)
            day.add(java.util.Calendar.DAY_OF_YEAR, 1)
        }
        // Each date is turned into Jalali values by DateToCalendarMapper and grouped under the key
        // year*100+month, so month 7 of year y gets key y*100+7. The TreeMap sorts the groups by
        // that key, which keeps months in order across a year boundary.
        return java.util.TreeMap(dates.map(app.mapping.DateToCalendarMapper()).groupBy { it.year * 100 + it.month })
            .map { (_, days) ->
                val first = days[0]
                // Each month takes its id, year text, name and week offset from its first day in
                // the range, so a range starting mid-month takes the offset from that day.
                // dayOfWeek % 7 turns a 7 into 0. The month is kept even when dayOf drops every
                // day, leaving it with an empty day list.
                app.model.MonthEntity(
                    id = first.year * 100L + first.month,
                    year = first.yearText,
                    name = first.monthName2,
                    weekOffset = first.dayOfWeek % 7,
                    days = days.mapNotNull(dayOf),
                )
            }
    }

    // Every day of a range (both ends included), or the single days as given.
    private fun daysOf(dates: app.common.result.ValueSpec<java.util.Date>): List<java.util.Date> = when (dates) {
        is app.common.result.ValueSpec.Discrete -> dates.items.toList()
        is app.common.result.ValueSpec.Range -> {
            // Adds start, then one calendar day after another while the day is not after end, in
            // the default time zone. An end before the start gives an empty list. Single days are
            // returned in the order their collection gives them.
            val days = ArrayList<java.util.Date>()
            val day = java.util.Calendar.getInstance().apply { time = dates.start }
            while (!day.time.after(dates.end)) {
                days.add(day.time)
                day.add(java.util.Calendar.DAY_OF_YEAR, 1)
            }
            days
        }
    }
    // endregion

    // region account (S2: AuthenticationRepositoryImpl; getNotifications is in S5's region)
    suspend fun hasNewNotification(userId: Long): Result<Boolean> =
        when (val result = api.hasNewNotification(userId)) {
            is Result.Success -> Result.Success(result.value.hasNew ?: false)
            is Result.Failure -> Result.Failure(result.error)
        }

    // Reading the profile and updating it both map with userProfileMapper.toUserProfile, so the
    // screen gets the same model back after a save.
    suspend fun getUserProfile(): Result<app.model.UserProfile> =
        when (val result = api.getUserProfileInfo()) {
            is Result.Success -> Result.Success(userProfileMapper.toUserProfile(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Saves the profile's fields; gender and marital status go by the names the API reads back. */
    override suspend fun updateUserProfile(info: app.model.UserProfileUpdateInfoEntity): Result<app.model.UserProfile> {
        // Every text field, the password pair included, is sent as given. Only gender and marital
        // status are translated into the API's names.
        val request = ir.cyvimex.remote.model.authentication.UserProfileInfo.Request(
            firstName = info.firstName,
            lastName = info.lastName,
            emailAddress = info.mail,
            bio = info.bio,
            birthDate = info.birthDate,
            nationalCode = info.nationalCode,
            gender = when (info.gender) {
                // Other and NotSpecified both send null, so the API receives no gender for either.
                app.model.UserProfile.Gender.Man -> "Male"
                app.model.UserProfile.Gender.Woman -> "Female"
                app.model.UserProfile.Gender.Other, app.model.UserProfile.Gender.NotSpecified -> null
            },
            marriageStatus = when (info.marriage) {
                // NotSpecified sends null, and the two other statuses send their own names.
                app.model.UserProfile.MaritalStatus.Single -> "Single"
                app.model.UserProfile.MaritalStatus.Married -> "Married"
                app.model.UserProfile.MaritalStatus.NotSpecified -> null
            },
            language = info.languages,
            job = info.job,
            emergencyPhoneNumber = info.emergencyNumber,
            phoneNumber = info.phoneNumber,
            address = info.address,
            cityId = info.cityId,
            stateId = info.stateId,
            currentPassword = info.currentPassword,
            newPassword = info.newPassword,
        )
        // The server's answer, not the fields that were sent, is mapped into the returned profile.
        return when (val result = api.updateUserProfile(request)) {
            is Result.Success -> Result.Success(userProfileMapper.toUserProfile(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /** The signed-in user; the user name is the phone number. */
    suspend fun getCurrentUserInfo(): Result<app.model.UserInfoEntity> =
        when (val result = api.getUserInfo()) {
            is Result.Success -> Result.Success(result.value.let {
                // Missing text fields become empty, the id becomes -1 and isHost false. The avatar
                // URL is built by mediaImageUrl from profileImageId as sent.
                app.model.UserInfoEntity(
                    id = it.id ?: -1L,
                    firstName = it.firstName.orEmpty(),
                    lastName = it.lastName.orEmpty(),
                    avatarUrl = imageUrlProvider.mediaImageUrl(it.profileImageId),
                    bio = it.bio.orEmpty(),
                    mail = it.emailAddress.orEmpty(),
                    isHost = it.isHost ?: false,
                    nationalCode = it.nationalCode.orEmpty(),
                    phoneNumber = it.userName.orEmpty(),
                )
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    // Also reached through checkUserExists and getRecordsByName, so the guest invite and this call
    // send the same SMS request.
    suspend fun sendReferralLink(userName: String): Result<Any> =
        api.sendReferralLink(ir.cyvimex.remote.model.referral.SendReferralSms(userName))

    // Returns the raw profile DTO. getOrderHistory calls the same endpoint and maps the answer
    // into PublicProfileInfoEntity.
    suspend fun getPublicProfile(userId: Long): Result<ir.cyvimex.remote.model.hostroom.profile.PublicProfileInfo.Response> =
        api.getUserPublicProfileInfo(userId)

    /** The cities of a province (the city picker), by name. */
    suspend fun getProvinceCities(provinceId: Long): Result<List<app.model.CityEntity>> =
        when (val result = api.getCities("stateId eq $provinceId", "faName")) {
            is Result.Success -> Result.Success(result.value.value.orEmpty().map {
                // The server filters the cities by province id and sorts them by faName. A missing
                // id becomes 0, not -1 as in most mappings here, and missing coordinates become
                // 0.0.
                app.model.CityEntity(it.cityId ?: 0L, it.faName.orEmpty(), it.latitude ?: 0.0, it.longitude ?: 0.0)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The host's required info (bank, IBAN, emergency phone, profile image). */
    suspend fun getUserInfo(): Result<app.host.HostEssentialInfo> =
        when (val result = api.getUserProfileRequiredInfo()) {
            is Result.Success -> Result.Success(result.value.let {
                // profileImageId keeps the id as sent, possibly null, while profileImage is the
                // URL built from it. Text fields default to empty and the user id to -1.
                app.host.HostEssentialInfo(
                    bankType = it.bankType.orEmpty(),
                    bankTypeTitle = it.bankTypeTitle.orEmpty(),
                    emergencyPhoneNumber = it.emergencyPhoneNumber.orEmpty(),
                    firstName = it.holderFirstName.orEmpty(),
                    lastName = it.holderLastName.orEmpty(),
                    iban = it.iban.orEmpty(),
                    profileImageId = it.imageId,
                    profileImage = imageUrlProvider.mediaImageUrl(it.imageId),
                    userId = it.userId ?: -1L,
                )
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * Uploads the chosen profile image (if any and not uploaded yet), then saves the stored required info with the chosen
     * bank and the new image. A failed step ends the call with its error.
     */
    /** Media ids of the images that uploadAvatar sent, by uri: updateHostInfo doesn't send one again. */
    internal val uploadedImages = mutableMapOf<String, Long>()

    // A failed read returns before any upload is tried, and a failed upload returns before
    // anything is saved. On either failure, the server's bank and image stay as they were.
    suspend fun updateHostInfo(bank: app.model.BankEntity?, imageUri: android.net.Uri?): Result<Any> {
        // The stored info is read again on every call, so the fields this method does not change
        // are sent back as the server holds them.
        val stored = when (val result = api.getUserProfileRequiredInfo()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        val imageId = if (imageUri != null) {
            // An image already in uploadedImages is found by its uri string and used without
            // uploading it again. Any other image is uploaded now through fileUploadHelper, and
            // its mediaId is used. With no imageUri, the stored image id is kept.
            uploadedImages[imageUri.toString()] ?: when (val upload = api.setProfileImages(fileUploadHelper.uriToRequestBody(imageUri))) {
                is Result.Success -> upload.value.mediaId
                is Result.Failure -> return Result.Failure(upload.error)
            }
        } else stored.imageId
        // A null bank keeps the stored bank type and title. copy keeps every other stored field,
        // such as the IBAN, holder names and emergency phone.
        val body = stored.copy(
            bankType = bank?.bankId ?: stored.bankType,
            bankTypeTitle = bank?.bankName ?: stored.bankTypeTitle,
            imageId = imageId,
        )
        // The user id comes from the stored info, or -1 when it is missing.
        return api.updateUserProfileRequiredInfo(stored.userId ?: -1L, body)
    }
    // endregion

    // The FCM token workers (ir/cyvimex/app/firebase, S7) send the device's token and remove it.
    suspend fun saveUserToken(token: String): app.common.result.Result<Any> =
        api.saveUserToken(ir.cyvimex.remote.model.FirebaseToken.Request(token))

    // Uses the same request body as saveUserToken; only the endpoint differs.
    suspend fun deleteUserToken(token: String): app.common.result.Result<Any> =
        api.deleteUserToken(ir.cyvimex.remote.model.FirebaseToken.Request(token))

    // region guest (S5): the signed-in user's saved guests and notifications
    suspend fun getUserGuests(): Result<List<app.model.PassengerEntity>> =
        when (val result = api.getUserGuests()) {
            is Result.Success -> Result.Success(result.value.passengers.orEmpty().map(passengerMapper::map))
            is Result.Failure -> Result.Failure(result.error)
        }

    // Rows keep the server's order, and notificationMapper picks each row's kind and read state
    // and defaults missing fields.
    suspend fun getNotifications(): Result<List<model.NotificationItem>> =
        when (val result = api.getNotifications()) {
            is Result.Success -> Result.Success(result.value.map(notificationMapper::map))
            is Result.Failure -> Result.Failure(result.error)
        }
    // endregion

    // region chat (S5): a booking's messages, its chat info and sending a message
    suspend fun getMessages(bookingId: Long): Result<List<app.model.ChatMessageEntity>> =
        when (val result = api.getChatMessages(bookingId)) {
            is Result.Success -> Result.Success(result.value.messageList.orEmpty().filterNotNull().map(::toChatMessage))
            is Result.Failure -> Result.Failure(result.error)
        }

    // partner and me exist only when the server sends their user ids, and me gets an empty name.
    // meAsHost and the trip fields pass through as sent, and isAllowMessaging defaults to false.
    suspend fun getConversationInfo(bookingId: Long): Result<app.model.ConversationInfoEntity> =
        when (val result = api.getChatInfo(bookingId)) {
            is Result.Success -> Result.Success(
                result.value.let {
                    app.model.ConversationInfoEntity(
                        isAllowMessaging = it.isAllowMessaging ?: false,
                        partner = it.partnerId?.let { id ->
                            app.model.GuestEntity(id, it.partnerName.orEmpty(), imageUrlProvider.mediaImageUrl(it.partnerImageId))
                        },
                        me = it.myUserId?.let { id -> app.model.GuestEntity(id, "", imageUrlProvider.mediaImageUrl(it.myImageId)) },
                        meAsHost = it.currentUserIsHost,
                        fromDate = it.fromDate,
                        toDate = it.toDate,
                        roomName = it.roomName,
                        cityName = it.cityName,
                        notificationMessage = it.notificationMessage,
                    )
                },
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    // The sent message comes back from the server and goes through the same toChatMessage mapping
    // as the listed ones.
    suspend fun sendChatMessage(bookingId: Long, text: String): Result<app.model.ChatMessageEntity> =
        when (val result = api.sendChatMessage(ir.cyvimex.remote.model.chat.SendChatMessage.Request(bookingId, text))) {
            is Result.Success -> Result.Success(toChatMessage(result.value))
            is Result.Failure -> Result.Failure(result.error)
        }

    // Missing ids default to 0 here, not -1 as in most mappings of this class, and a missing read
    // flag defaults to false. The text and date pass through as sent.
    private fun toChatMessage(item: ir.cyvimex.remote.model.chat.ChatMessageList.Response.MessageItem) =
        app.model.ChatMessageEntity(item.messageId ?: 0L, item.senderId ?: 0L, item.message, item.date, item.isRead ?: false)
    // endregion
}
