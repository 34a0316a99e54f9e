package app.hosting.remote;

import app.address.AddressMapperHolder;
import app.address.AddressMapperHolderFactory;
import app.address.ImageAddressHolder;
import app.api.ApiServiceFactory;
import app.async.AwaitHelper;
import app.chat.ChatBookingMapperFactory;
import app.citypicker.di.ProviderFactory;
import app.common.ToastUtils;
import app.coupon.CouponHelper;
import app.date.DateFormatter;
import app.dispatch.Dispatcher;
import file.upload.FileUploadHelper;
import app.file.upload.FileUploadProvider;
import app.gallery.GalleryImageHolderFactory;
import app.hash.HashHelper;
import app.image.ImageMapperHolder;
import app.listing.ListingHelper;
import app.mapper.*;
import app.mapper.wallet.WalletTransactionMapper;
import app.referral.ReferralInfoMapper;
import app.room.RoomMapperHolderFactory;
import app.roomsearch.RoomSearchMapperFactory;
import app.text.StringResources;
import app.transaction.AddressTransactionPairHolderFactory;

import image.url.ImageUrlProvider;

/**
 * Provider for HostRoomRepository. Each get() resolves every stored provider again and creates
 * fresh instances of the helpers built with new, so two calls never share those helpers. Whether
 * the provided objects are shared is up to each provider.
 */
public final class CalendarScreenDependencies implements L6.c_2 {
    /**
     * Several fields share a type: apiServiceProvider and filterMapperProvider are both
     * ApiServiceFactory, userProfileMapperProvider and bookingMapperBundleProvider are both
     * SwitchingMapperFactory, bookingTicketDetailMapperProvider and imageAddressHolderProvider are
     * both SwitchingHolderFactory, and statusMapperProvider and imageUrlProviderFactory are both
     * IndexedServiceFactory. Swapping such a pair still compiles; the mistake only surfaces as a
     * ClassCastException in get().
     */
    public final ApiServiceFactory apiServiceProvider;
    public final FileUploadProvider fileUploadHelperProvider;
    public final ReviewImageAddressHolderFactory reviewImageAddressHolderProvider;
    public final SwitchingMapperFactory userProfileMapperProvider;
    public final AppOptionsHolderFactory appOptionsHolderProvider;
    public final ImageStateMapperFactory imageStateMapperProvider;
    public final BookingTicketMapperFactory bookingTicketMapperProvider;
    public final RoomImageAddressHolderFactory roomImageAddressHolderProvider;
    /**
     * A ProviderFactory. get() casts its result to ListingImageAddressHolder, which only its type
     * 1 produces, and type 1 in turn needs an IndexedServiceFactory as its provider.
     */
    public final ProviderFactory listingImageAddressHolderProvider;
    public final SwitchingHolderFactory bookingTicketDetailMapperProvider;
    public final IndexedApiFactory bankAccountMapperProvider;
    public final BankAccountsMapperHolderFactory bankAccountsMapperHolderProvider;
    public final CalendarMapperFactory calendarMapperProvider;
    public final ApiServiceFactory filterMapperProvider;
    public final RoomSearchMapperFactory roomSearchMapperProvider;
    public final SwitchingHolderFactory imageAddressHolderProvider;
    public final AddressMapperHolderFactory addressMapperHolderProvider;
    public final CoverImageAddressHolderFactory coverImageAddressHolderProvider;
    public final GalleryImageHolderFactory galleryImageHolderProvider;
    public final RoomModelMapperHolderFactory roomModelMapperHolderProvider;
    public final TicketMapperFactory ticketMapperProvider;
    public final SwitchedServiceProvider profileImageAddressHolderProvider;
    public final ChatBookingMapperFactory chatBookingMapperProvider;
    public final BookingDiscountHolderFactory bookingDiscountHolderProvider;
    public final RoomStatusHolderFactory roomStatusHolderProvider;
    public final DiscountMapperHolderFactory discountMapperHolderProvider;
    public final SwitchingMapperFactory bookingMapperBundleProvider;
    public final PaymentMapperHolderFactory paymentMapperHolderProvider;
    public final PassengerMapperHolderFactory passengerMapperHolderProvider;
    public final IndexedServiceFactory statusMapperProvider;
    public final RoomDetailsMapperFactory roomDetailsMapperProvider;
    public final StateMapperFactory stateMapperProvider;
    public final CheckoutMapperFactory checkoutMapperProvider;
    public final SupportMapperFactory supportMapperProvider;
    public final RoomStateImageHolderFactory roomStateImageHolderProvider;
    public final HostImageHolderFactory hostImageHolderProvider;
    public final RoomMapperFactory roomMapperProvider;
    public final HostReferralHolderFactory hostReferralHolderProvider;
    public final RoomMapperHolderFactory roomMapperHolderProvider;
    public final AddressTransactionHolderFactory addressTransactionHolderProvider;
    public final AddressTransactionPairHolderFactory addressTransactionPairHolderProvider;
    public final ImageMapperHolderFactory imageMapperHolderProvider;
    public final IndexedServiceFactory imageUrlProviderFactory;

    /**
     * Only stores the providers. None of them is called until get(), so a bad provider is not
     * noticed at construction.
     */
    public CalendarScreenDependencies(ApiServiceFactory apiServiceProvider, FileUploadProvider fileUploadHelperProvider,
            ReviewImageAddressHolderFactory reviewImageAddressHolderProvider,
            SwitchingMapperFactory userProfileMapperProvider, AppOptionsHolderFactory appOptionsHolderProvider,
            ImageStateMapperFactory imageStateMapperProvider, BookingTicketMapperFactory bookingTicketMapperProvider,
            RoomImageAddressHolderFactory roomImageAddressHolderProvider,
            ProviderFactory listingImageAddressHolderProvider,
            SwitchingHolderFactory bookingTicketDetailMapperProvider, IndexedApiFactory bankAccountMapperProvider,
            BankAccountsMapperHolderFactory bankAccountsMapperHolderProvider,
            CalendarMapperFactory calendarMapperProvider, ApiServiceFactory filterMapperProvider,
            RoomSearchMapperFactory roomSearchMapperProvider, SwitchingHolderFactory imageAddressHolderProvider,
            AddressMapperHolderFactory addressMapperHolderProvider,
            CoverImageAddressHolderFactory coverImageAddressHolderProvider,
            GalleryImageHolderFactory galleryImageHolderProvider,
            RoomModelMapperHolderFactory roomModelMapperHolderProvider, TicketMapperFactory ticketMapperProvider,
            SwitchedServiceProvider profileImageAddressHolderProvider,
            ChatBookingMapperFactory chatBookingMapperProvider,
            BookingDiscountHolderFactory bookingDiscountHolderProvider,
            RoomStatusHolderFactory roomStatusHolderProvider,
            DiscountMapperHolderFactory discountMapperHolderProvider,
            SwitchingMapperFactory bookingMapperBundleProvider,
            PaymentMapperHolderFactory paymentMapperHolderProvider,
            PassengerMapperHolderFactory passengerMapperHolderProvider, IndexedServiceFactory statusMapperProvider,
            RoomDetailsMapperFactory roomDetailsMapperProvider, StateMapperFactory stateMapperProvider,
            CheckoutMapperFactory checkoutMapperProvider, SupportMapperFactory supportMapperProvider,
            RoomStateImageHolderFactory roomStateImageHolderProvider,
            HostImageHolderFactory hostImageHolderProvider, RoomMapperFactory roomMapperProvider,
            HostReferralHolderFactory hostReferralHolderProvider,
            RoomMapperHolderFactory roomMapperHolderProvider,
            AddressTransactionHolderFactory addressTransactionHolderProvider,
            AddressTransactionPairHolderFactory addressTransactionPairHolderProvider,
            ImageMapperHolderFactory imageMapperHolderProvider, IndexedServiceFactory imageUrlProviderFactory) {
        this.apiServiceProvider = apiServiceProvider;
        this.fileUploadHelperProvider = fileUploadHelperProvider;
        this.reviewImageAddressHolderProvider = reviewImageAddressHolderProvider;
        this.userProfileMapperProvider = userProfileMapperProvider;
        this.appOptionsHolderProvider = appOptionsHolderProvider;
        this.imageStateMapperProvider = imageStateMapperProvider;
        this.bookingTicketMapperProvider = bookingTicketMapperProvider;
        this.roomImageAddressHolderProvider = roomImageAddressHolderProvider;
        this.listingImageAddressHolderProvider = listingImageAddressHolderProvider;
        this.bookingTicketDetailMapperProvider = bookingTicketDetailMapperProvider;
        this.bankAccountMapperProvider = bankAccountMapperProvider;
        this.bankAccountsMapperHolderProvider = bankAccountsMapperHolderProvider;
        this.calendarMapperProvider = calendarMapperProvider;
        this.filterMapperProvider = filterMapperProvider;
        this.roomSearchMapperProvider = roomSearchMapperProvider;
        this.imageAddressHolderProvider = imageAddressHolderProvider;
        this.addressMapperHolderProvider = addressMapperHolderProvider;
        this.coverImageAddressHolderProvider = coverImageAddressHolderProvider;
        this.galleryImageHolderProvider = galleryImageHolderProvider;
        this.roomModelMapperHolderProvider = roomModelMapperHolderProvider;
        this.ticketMapperProvider = ticketMapperProvider;
        this.profileImageAddressHolderProvider = profileImageAddressHolderProvider;
        this.chatBookingMapperProvider = chatBookingMapperProvider;
        this.bookingDiscountHolderProvider = bookingDiscountHolderProvider;
        this.roomStatusHolderProvider = roomStatusHolderProvider;
        this.discountMapperHolderProvider = discountMapperHolderProvider;
        this.bookingMapperBundleProvider = bookingMapperBundleProvider;
        this.paymentMapperHolderProvider = paymentMapperHolderProvider;
        this.passengerMapperHolderProvider = passengerMapperHolderProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.roomDetailsMapperProvider = roomDetailsMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
        this.checkoutMapperProvider = checkoutMapperProvider;
        this.supportMapperProvider = supportMapperProvider;
        this.roomStateImageHolderProvider = roomStateImageHolderProvider;
        this.hostImageHolderProvider = hostImageHolderProvider;
        this.roomMapperProvider = roomMapperProvider;
        this.hostReferralHolderProvider = hostReferralHolderProvider;
        this.roomMapperHolderProvider = roomMapperHolderProvider;
        this.addressTransactionHolderProvider = addressTransactionHolderProvider;
        this.addressTransactionPairHolderProvider = addressTransactionPairHolderProvider;
        this.imageMapperHolderProvider = imageMapperHolderProvider;
        this.imageUrlProviderFactory = imageUrlProviderFactory;
    }

    @Override // L6.c_2
    public final Object get() {
        // Providers are resolved in the order of the locals below, so any provider whose get() has
        // side effects runs in this sequence. Every cast is checked here, at resolve time, not
        // when the providers were stored.
        CyvimexApiService cyvimexApiService = (CyvimexApiService) apiServiceProvider.get();
        FileUploadHelper fileUploadHelper = (FileUploadHelper) fileUploadHelperProvider.get();
        // Helpers built directly with new take no arguments and come from no provider. Giving one
        // of them a dependency means changing its line here, not the constructor.
        StringResources stringResources = new StringResources();
        DateFormatter dateFormatter = new DateFormatter();
        HashHelper hashHelper = new HashHelper();
        ReviewImageAddressHolder reviewImageAddressHolder = (ReviewImageAddressHolder) reviewImageAddressHolderProvider.get();
        UserProfileMapper userProfileMapper = (UserProfileMapper) userProfileMapperProvider.get();
        AppOptionsHolder appOptionsHolder = (AppOptionsHolder) appOptionsHolderProvider.get();
        EmptyPlaceholder emptyPlaceholder = new EmptyPlaceholder();
        PlaceholderMapperModule placeholderMapperModule = new PlaceholderMapperModule();
        ImageStateMapper imageStateMapper = (ImageStateMapper) imageStateMapperProvider.get();
        RoomPriceMapper roomPriceMapper = new RoomPriceMapper();
        GuestCountMapper guestCountMapper = new GuestCountMapper();
        Dispatcher dispatcher = new Dispatcher();
        RuleMapper ruleMapper = new RuleMapper();
        AmenityMapper amenityMapper = new AmenityMapper();
        BookingTicketMapper bookingTicketMapper = (BookingTicketMapper) bookingTicketMapperProvider.get();
        LocationMapper locationMapper = new LocationMapper();
        RoomImageAddressHolder roomImageAddressHolder = (RoomImageAddressHolder) roomImageAddressHolderProvider.get();
        ListingImageAddressHolder listingImageAddressHolder = (ListingImageAddressHolder) listingImageAddressHolderProvider.get();
        BookingTicketDetailMapper bookingTicketDetailMapper = (BookingTicketDetailMapper) bookingTicketDetailMapperProvider.get();
        BankAccountMapper bankAccountMapper = (BankAccountMapper) bankAccountMapperProvider.get();
        BankMapper bankMapper = new BankMapper();
        BankAccountsMapperHolder bankAccountsMapperHolder = (BankAccountsMapperHolder) bankAccountsMapperHolderProvider.get();
        CancellationPolicyMapper cancellationPolicyMapper = new CancellationPolicyMapper();
        // AwaitHelper, like Dispatcher above, is created per get(), so repositories built by
        // different calls do not share one.
        AwaitHelper awaitHelper = new AwaitHelper();
        CalendarMapper calendarMapper = (CalendarMapper) calendarMapperProvider.get();
        FilterMapper filterMapper = (FilterMapper) filterMapperProvider.get();
        RoomSearchMapper roomSearchMapper = (RoomSearchMapper) roomSearchMapperProvider.get();
        ImageAddressHolder imageAddressHolder = (ImageAddressHolder) imageAddressHolderProvider.get();
        AddressMapperHolder addressMapperHolder = (AddressMapperHolder) addressMapperHolderProvider.get();
        CoverImageAddressHolder coverImageAddressHolder = (CoverImageAddressHolder) coverImageAddressHolderProvider.get();
        GalleryImageHolder galleryImageHolder = (GalleryImageHolder) galleryImageHolderProvider.get();
        RoomModelMapperHolder roomModelMapperHolder = (RoomModelMapperHolder) roomModelMapperHolderProvider.get();
        TicketMapper ticketMapper = (TicketMapper) ticketMapperProvider.get();
        ProfileImageAddressHolder profileImageAddressHolder = (ProfileImageAddressHolder) profileImageAddressHolderProvider.get();
        CommentMapper commentMapper = new CommentMapper();
        ChatBookingMapper chatBookingMapper = (ChatBookingMapper) chatBookingMapperProvider.get();
        EmptyMarker emptyMarker = new EmptyMarker();
        BookingDiscountHolder bookingDiscountHolder = (BookingDiscountHolder) bookingDiscountHolderProvider.get();
        RoomStatusHolder roomStatusHolder = (RoomStatusHolder) roomStatusHolderProvider.get();
        DiscountMapperHolder discountMapperHolder = (DiscountMapperHolder) discountMapperHolderProvider.get();
        ScoreMapper scoreMapper = new ScoreMapper();
        BookingMapperBundle bookingMapperBundle = (BookingMapperBundle) bookingMapperBundleProvider.get();
        PaymentMapperHolder paymentMapperHolder = (PaymentMapperHolder) paymentMapperHolderProvider.get();
        PassengerMapperHolder passengerMapperHolder = (PassengerMapperHolder) passengerMapperHolderProvider.get();
        DepositMapper depositMapper = new DepositMapper();
        StatusMapper statusMapper = (StatusMapper) statusMapperProvider.get();
        RoomDetailsMapper roomDetailsMapper = (RoomDetailsMapper) roomDetailsMapperProvider.get();
        StateMapper stateMapper = (StateMapper) stateMapperProvider.get();
        // Constructed directly like the other no-argument helpers; its position in the call below
        // decides which HostRoomRepository parameter it fills.
        io.sentry.config.b_2 configMapper = new io.sentry.config.b_2();
        CheckoutMapper checkoutMapper = (CheckoutMapper) checkoutMapperProvider.get();
        InvoiceMapper invoiceMapper = new InvoiceMapper();
        SupportMapper supportMapper = (SupportMapper) supportMapperProvider.get();
        ToastUtils toastUtils = new ToastUtils();
        NotificationMapper notificationMapper = new NotificationMapper();
        RoomStateImageHolder roomStateImageHolder = (RoomStateImageHolder) roomStateImageHolderProvider.get();
        MiscUtils miscUtils = new MiscUtils();
        ListingHelper listingHelper = new ListingHelper();
        HostImageHolder hostImageHolder = (HostImageHolder) hostImageHolderProvider.get();
        RoomMapper roomMapper = (RoomMapper) roomMapperProvider.get();
        CityMapper cityMapper = new CityMapper();
        CouponHelper couponHelper = new CouponHelper();
        ProvinceMapper provinceMapper = new ProvinceMapper();
        HostReferralHolder hostReferralHolder = (HostReferralHolder) hostReferralHolderProvider.get();
        RoomMapperHolder roomMapperHolder = (RoomMapperHolder) roomMapperHolderProvider.get();
        AddressTransactionHolder addressTransactionHolder = (AddressTransactionHolder) addressTransactionHolderProvider.get();
        AddressTransactionPairHolder addressTransactionPairHolder = (AddressTransactionPairHolder) addressTransactionPairHolderProvider.get();
        MessageMapper messageMapper = new MessageMapper();
        CategoryMapper categoryMapper = new CategoryMapper();
        ReferralInfoMapper referralInfoMapper = new ReferralInfoMapper();
        ReportMapper reportMapper = new ReportMapper();
        FacilityMapper facilityMapper = new FacilityMapper();
        ImageMapperHolder imageMapperHolder = (ImageMapperHolder) imageMapperHolderProvider.get();
        WalletTransactionMapper walletTransactionMapper = new WalletTransactionMapper();
        // This IndexedServiceFactory is a separate field from statusMapperProvider even though the
        // two share a type.
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) imageUrlProviderFactory.get();
        HostMapper hostMapper = new HostMapper();
        MarketingMessageMapper marketingMessageMapper = new MarketingMessageMapper();
        // Arguments are positional, and many are distinguished only by position, so the order must
        // match the HostRoomRepository constructor exactly. Keeping the local declarations above
        // in the same order makes a mismatch easy to spot.
        return new HostRoomRepository(cyvimexApiService, fileUploadHelper, stringResources, dateFormatter, hashHelper,
                reviewImageAddressHolder, userProfileMapper, appOptionsHolder, emptyPlaceholder,
                placeholderMapperModule, imageStateMapper, roomPriceMapper, guestCountMapper, dispatcher, ruleMapper,
                amenityMapper, bookingTicketMapper, locationMapper, roomImageAddressHolder, listingImageAddressHolder,
                bookingTicketDetailMapper, bankAccountMapper, bankMapper, bankAccountsMapperHolder,
                cancellationPolicyMapper, awaitHelper, calendarMapper, filterMapper, roomSearchMapper,
                imageAddressHolder, addressMapperHolder, coverImageAddressHolder, galleryImageHolder,
                roomModelMapperHolder, ticketMapper, profileImageAddressHolder, commentMapper, chatBookingMapper,
                emptyMarker, bookingDiscountHolder, roomStatusHolder, discountMapperHolder, scoreMapper,
                bookingMapperBundle, paymentMapperHolder, passengerMapperHolder, depositMapper, statusMapper,
                roomDetailsMapper, stateMapper, configMapper, checkoutMapper, invoiceMapper, supportMapper, toastUtils,
                notificationMapper, roomStateImageHolder, miscUtils, listingHelper, hostImageHolder, roomMapper,
                cityMapper, couponHelper, provinceMapper, hostReferralHolder, roomMapperHolder,
                addressTransactionHolder, addressTransactionPairHolder, messageMapper, categoryMapper,
                referralInfoMapper, reportMapper, facilityMapper, imageMapperHolder, walletTransactionMapper,
                imageUrlProvider, hostMapper, marketingMessageMapper);
    }
}
