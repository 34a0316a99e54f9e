/*
 * Builds one HostRoomRepository from its many collaborators. Each collaborator that has to come
 * from the dependency graph has a provider field; get() asks each provider once, casts the result
 * to the class the repository expects, creates the remaining collaborators inline with new, takes
 * a few shared INSTANCE objects, and passes everything by position to the HostRoomRepository
 * constructor. Every get() therefore yields a new repository, while whether provided pieces are
 * shared between repositories depends on the providers themselves.
 */
package app.hosting.remote;

import app.address.AddressMapperHolder;
import app.address.ImageAddressHolder;
import app.citypicker.di.ProviderFactory;
import app.common.ToastUtils;
import file.upload.FileUploadHelper;
import app.image.ImageMapperHolder;
import app.chat.ChatStatusMapper;
import app.hash.PrefsLazy;
import app.hosting.mapper.*;
import app.json.JsonValueMapper;
import app.mapper.*;
import app.text.TextMapper;
import app.timeout.TimeoutHelper;
import app.ui.alignment.AlignmentHelper;
import app.ui.typography.TypographyFactory;
import app.mapper.wallet.WalletTransactionMapper;
import app.referral.ReferralInfoMapper;

import app.address.AddressProvider;
import app.hosting.mapper.BookingViewModel;
import app.hosting.mapper.DefaultProvider;
import app.ui.listeners.ReferralProviderFactory;
import app.provider.service.IndexedServiceProvider;
import di.network.KindedFactory;
import app.lanrolio.LateCheckoutFactory;
import app.converter.NetworkProvider;
import file.upload.FileUploadProvider;
import image.url.ImageUrlProvider;

public final class CalendarScreenDependencies implements dagger.internal.Factory {
    /**
     * Several fields share a type: apiServiceProvider and filterMapperProvider are both
     * KindedFactory, userProfileMapperProvider and bookingMapperBundleProvider are both
     * SwitchedDependencyProvider, bookingTicketDetailMapperProvider and imageAddressHolderProvider are
     * both SwitchedRepositoryProvider, and statusMapperProvider and imageUrlProviderFactory are both
     * IndexedServiceFactory. Swapping such a pair still compiles; the mistake only surfaces as a
     * ClassCastException in get().
     */
    public final KindedFactory apiServiceProvider;
    /**
     * Must supply a FileUploadHelper; get() casts its result to that class.
     */
    public final FileUploadProvider fileUploadHelperProvider;
    /**
     * Despite its ClientProvider type, get() expects a ReviewImageAddressHolder from it.
     */
    public final ClientProvider reviewImageAddressHolderProvider;
    /**
     * Its result is cast to UserProfileMapper.
     */
    public final SwitchedDependencyProvider userProfileMapperProvider;
    /**
     * Its result is cast to AppOptionsHolder.
     */
    public final SwitchedApiProvider appOptionsHolderProvider;
    /**
     * Its result is cast to ImageStateMapper.
     */
    public final IndexedRepositoryFactory imageStateMapperProvider;
    /**
     * Its result is cast to BookingTicketMapper.
     */
    public final SwitchedFragmentProvider bookingTicketMapperProvider;
    /**
     * Its result is cast to RoomImageAddressHolder.
     */
    public final ServiceProvider roomImageAddressHolderProvider;
    /**
     * The citypicker ProviderFactory returns a ListingImageAddressHolder only when built with type
     * 1, so this instance must carry that type or the cast in get() fails.
     */
    public final ProviderFactory listingImageAddressHolderProvider;
    /**
     * Its result is cast to BookingTicketDetailMapper.
     */
    public final SwitchedRepositoryProvider bookingTicketDetailMapperProvider;
    /**
     * Its result is cast to BankAccountMapper.
     */
    public final IndexedApiFactory bankAccountMapperProvider;
    /**
     * Its result is cast to BankAccountsMapperHolder.
     */
    public final SwitchedHolderProvider bankAccountsMapperHolderProvider;
    /**
     * Despite the name, get() casts this provider's result to ReviewMapper.
     */
    public final IndexedFactory calendarMapperProvider;
    /**
     * Despite the name, get() casts this provider's result to ChatMapper.
     */
    public final KindedFactory filterMapperProvider;
    /**
     * This is the conversation package's ProviderFactory, not the citypicker one; its result is
     * cast to RoomSearchMapper.
     */
    public final app.chat.conversation.ProviderFactory roomSearchMapperProvider;
    /**
     * Its result is cast to ImageAddressHolder.
     */
    public final SwitchedRepositoryProvider imageAddressHolderProvider;
    /**
     * Its result is cast to AddressMapperHolder.
     */
    public final AddressProvider addressMapperHolderProvider;
    /**
     * Typed as BookingViewModel, yet get() expects a CoverImageAddressHolder from it.
     */
    public final BookingViewModel coverImageAddressHolderProvider;
    /**
     * Its result is cast to GalleryImageHolder.
     */
    public final IndexedServiceProvider galleryImageHolderProvider;
    /**
     * Its result is cast to RoomModelMapperHolder.
     */
    public final SwitchedProvider roomModelMapperHolderProvider;
    /**
     * Despite the name, get() casts this provider's result to GuestMapper.
     */
    public final IndexedClientFactory ticketMapperProvider;
    /**
     * Its result is cast to ProfileImageAddressHolder.
     */
    public final SwitchedServiceProvider profileImageAddressHolderProvider;
    /**
     * Its result is cast to ChatBookingMapper.
     */
    public final LateCheckoutFactory chatBookingMapperProvider;
    /**
     * Its result is cast to BookingDiscountHolder.
     */
    public final SimpleProvider2 bookingDiscountHolderProvider;
    /**
     * Its result is cast to RoomStatusHolder.
     */
    public final ListFactory roomStatusHolderProvider;
    /**
     * Its result is cast to DiscountMapperHolder.
     */
    public final DefaultProvider discountMapperHolderProvider;
    /**
     * Its result is cast to BookingMapperBundle.
     */
    public final SwitchedDependencyProvider bookingMapperBundleProvider;
    /**
     * Typed as CalendarProvider, yet get() expects a PaymentMapperHolder from it.
     */
    public final CalendarProvider paymentMapperHolderProvider;
    /**
     * Its result is cast to PassengerMapperHolder.
     */
    public final PassengerMapperHolderFactory passengerMapperHolderProvider;
    /**
     * Despite the name, get() casts this provider's result to FavoriteMapper.
     */
    public final IndexedServiceFactory statusMapperProvider;
    /**
     * Its result is cast to RoomDetailsMapper.
     */
    public final FragmentFactory roomDetailsMapperProvider;
    /**
     * Despite the name, get() casts this provider's result to DestinationMapper.
     */
    public final StateFactory stateMapperProvider;
    /**
     * Despite the name, get() casts this provider's result to FaqMapper.
     */
    public final EmptyFactory checkoutMapperProvider;
    /**
     * Despite the name, get() casts this provider's result to BannerMapper.
     */
    public final SimpleFactory supportMapperProvider;
    /**
     * Its result is cast to RoomStateImageHolder.
     */
    public final DependencyProvider roomStateImageHolderProvider;
    /**
     * Despite the name, get() casts this provider's result to SearchResultMapper.
     */
    public final CompositeFactory hostImageHolderProvider;
    /**
     * Its result is cast to RoomMapper.
     */
    public final IndexedDataFactory roomMapperProvider;
    /**
     * Its result is cast to HostReferralHolder.
     */
    public final IndexedSourceFactory hostReferralHolderProvider;
    /**
     * Typed as NetworkProvider, yet get() expects a RoomMapperHolder from it.
     */
    public final NetworkProvider roomMapperHolderProvider;
    /**
     * Its result is cast to AddressTransactionHolder.
     */
    public final DependencyProvider2 addressTransactionHolderProvider;
    /**
     * Its result is cast to AddressTransactionPairHolder.
     */
    public final ReferralProviderFactory addressTransactionPairHolderProvider;
    /**
     * Its result is cast to ImageMapperHolder.
     */
    public final IndexedPresenterFactory imageMapperHolderProvider;
    /**
     * Its result is cast to ImageUrlProvider; it is the last provider get() asks.
     */
    public final IndexedServiceFactory imageUrlProviderFactory;

    /**
     * Only stores the providers and calls none of them, so building this factory never touches the
     * graph; callers must pass arguments in this exact order.
     */
    public CalendarScreenDependencies(KindedFactory apiServiceProvider, FileUploadProvider fileUploadHelperProvider,
            ClientProvider reviewImageAddressHolderProvider,
            SwitchedDependencyProvider userProfileMapperProvider, SwitchedApiProvider appOptionsHolderProvider,
            IndexedRepositoryFactory imageStateMapperProvider, SwitchedFragmentProvider bookingTicketMapperProvider,
            ServiceProvider roomImageAddressHolderProvider,
            ProviderFactory listingImageAddressHolderProvider,
            SwitchedRepositoryProvider bookingTicketDetailMapperProvider, IndexedApiFactory bankAccountMapperProvider,
            SwitchedHolderProvider bankAccountsMapperHolderProvider,
            IndexedFactory calendarMapperProvider, KindedFactory filterMapperProvider,
            app.chat.conversation.ProviderFactory roomSearchMapperProvider, SwitchedRepositoryProvider imageAddressHolderProvider,
            AddressProvider addressMapperHolderProvider,
            BookingViewModel coverImageAddressHolderProvider,
            IndexedServiceProvider galleryImageHolderProvider,
            SwitchedProvider roomModelMapperHolderProvider, IndexedClientFactory ticketMapperProvider,
            SwitchedServiceProvider profileImageAddressHolderProvider,
            LateCheckoutFactory chatBookingMapperProvider,
            SimpleProvider2 bookingDiscountHolderProvider,
            ListFactory roomStatusHolderProvider,
            DefaultProvider discountMapperHolderProvider,
            SwitchedDependencyProvider bookingMapperBundleProvider,
            CalendarProvider paymentMapperHolderProvider,
            PassengerMapperHolderFactory passengerMapperHolderProvider, IndexedServiceFactory statusMapperProvider,
            FragmentFactory roomDetailsMapperProvider, StateFactory stateMapperProvider,
            EmptyFactory checkoutMapperProvider, SimpleFactory supportMapperProvider,
            DependencyProvider roomStateImageHolderProvider,
            CompositeFactory hostImageHolderProvider, IndexedDataFactory roomMapperProvider,
            IndexedSourceFactory hostReferralHolderProvider,
            NetworkProvider roomMapperHolderProvider,
            DependencyProvider2 addressTransactionHolderProvider,
            ReferralProviderFactory addressTransactionPairHolderProvider,
            IndexedPresenterFactory imageMapperHolderProvider, IndexedServiceFactory imageUrlProviderFactory) {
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

    /**
     * Each call asks every provider exactly once, in the order below, and builds a new repository;
     * a provider that throws, or returns an object of another class, aborts the build and nothing
     * is returned.
     */
    @Override // dagger.internal.Factory
    public final Object get() {
        // apiServiceProvider must supply a CyvimexApiService; it is asked first, so a failure
        // there stops get() before any other provider runs.
        CyvimexApiService cyvimexApiService = (CyvimexApiService) apiServiceProvider.get();
        FileUploadHelper fileUploadHelper = (FileUploadHelper) fileUploadHelperProvider.get();
        ChatStatusMapper chatStatusMapper = new ChatStatusMapper();
        JsonValueMapper jsonValueMapper = new JsonValueMapper();
        PrefsLazy prefsLazy = new PrefsLazy();
        ReviewImageAddressHolder reviewImageAddressHolder = (ReviewImageAddressHolder) reviewImageAddressHolderProvider.get();
        UserProfileMapper userProfileMapper = (UserProfileMapper) userProfileMapperProvider.get();
        AppOptionsHolder appOptionsHolder = (AppOptionsHolder) appOptionsHolderProvider.get();
        EmptyPlaceholder emptyPlaceholder = new EmptyPlaceholder();
        PlaceholderMapperModule placeholderMapperModule = new PlaceholderMapperModule();
        ImageStateMapper imageStateMapper = (ImageStateMapper) imageStateMapperProvider.get();
        // RoomPriceMapper, ToastUtils, MiscUtils and WalletTransactionMapper come from their
        // INSTANCE fields, so every repository shares those objects, unlike the classes created
        // with new here.
        RoomPriceMapper roomPriceMapper = RoomPriceMapper.INSTANCE;
        PolicyMapper policyMapper = new PolicyMapper();
        TextMapper textMapper = new TextMapper();
        TagMapper tagMapper = new TagMapper();
        CapacityMapper capacityMapper = new CapacityMapper();
        BookingTicketMapper bookingTicketMapper = (BookingTicketMapper) bookingTicketMapperProvider.get();
        PaginationMapper paginationMapper = new PaginationMapper();
        RoomImageAddressHolder roomImageAddressHolder = (RoomImageAddressHolder) roomImageAddressHolderProvider.get();
        ListingImageAddressHolder listingImageAddressHolder = (ListingImageAddressHolder) listingImageAddressHolderProvider.get();
        BookingTicketDetailMapper bookingTicketDetailMapper = (BookingTicketDetailMapper) bookingTicketDetailMapperProvider.get();
        BankAccountMapper bankAccountMapper = (BankAccountMapper) bankAccountMapperProvider.get();
        AvailabilityMapper availabilityMapper = new AvailabilityMapper();
        BankAccountsMapperHolder bankAccountsMapperHolder = (BankAccountsMapperHolder) bankAccountsMapperHolderProvider.get();
        CancellationPolicyMapper cancellationPolicyMapper = new CancellationPolicyMapper();
        // TimeoutHelper, like TextMapper above, is created per get(), so repositories built by
        // different calls do not share one.
        TimeoutHelper timeoutHelper = new TimeoutHelper();
        ReviewMapper reviewMapper = (ReviewMapper) calendarMapperProvider.get();
        ChatMapper chatMapper = (ChatMapper) filterMapperProvider.get();
        RoomSearchMapper roomSearchMapper = (RoomSearchMapper) roomSearchMapperProvider.get();
        ImageAddressHolder imageAddressHolder = (ImageAddressHolder) imageAddressHolderProvider.get();
        AddressMapperHolder addressMapperHolder = (AddressMapperHolder) addressMapperHolderProvider.get();
        CoverImageAddressHolder coverImageAddressHolder = (CoverImageAddressHolder) coverImageAddressHolderProvider.get();
        GalleryImageHolder galleryImageHolder = (GalleryImageHolder) galleryImageHolderProvider.get();
        RoomModelMapperHolder roomModelMapperHolder = (RoomModelMapperHolder) roomModelMapperHolderProvider.get();
        GuestMapper guestMapper = (GuestMapper) ticketMapperProvider.get();
        ProfileImageAddressHolder profileImageAddressHolder = (ProfileImageAddressHolder) profileImageAddressHolderProvider.get();
        RoomStatusMapper roomStatusMapper = new RoomStatusMapper();
        ChatBookingMapper chatBookingMapper = (ChatBookingMapper) chatBookingMapperProvider.get();
        EmptyMarker emptyMarker = new EmptyMarker();
        BookingDiscountHolder bookingDiscountHolder = (BookingDiscountHolder) bookingDiscountHolderProvider.get();
        RoomStatusHolder roomStatusHolder = (RoomStatusHolder) roomStatusHolderProvider.get();
        DiscountMapperHolder discountMapperHolder = (DiscountMapperHolder) discountMapperHolderProvider.get();
        CancellationMapper cancellationMapper = new CancellationMapper();
        BookingMapperBundle bookingMapperBundle = (BookingMapperBundle) bookingMapperBundleProvider.get();
        PaymentMapperHolder paymentMapperHolder = (PaymentMapperHolder) paymentMapperHolderProvider.get();
        PassengerMapperHolder passengerMapperHolder = (PassengerMapperHolder) passengerMapperHolderProvider.get();
        PassengerMapper passengerMapper = new PassengerMapper();
        FavoriteMapper favoriteMapper = (FavoriteMapper) statusMapperProvider.get();
        RoomDetailsMapper roomDetailsMapper = (RoomDetailsMapper) roomDetailsMapperProvider.get();
        DestinationMapper destinationMapper = (DestinationMapper) stateMapperProvider.get();
        ConfigMapper configMapper = new ConfigMapper();
        FaqMapper faqMapper = (FaqMapper) checkoutMapperProvider.get();
        FaqItemMapper faqItemMapper = new FaqItemMapper();
        BannerMapper bannerMapper = (BannerMapper) supportMapperProvider.get();
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        CityMapper cityMapper = new CityMapper();
        RoomStateImageHolder roomStateImageHolder = (RoomStateImageHolder) roomStateImageHolderProvider.get();
        MiscUtils miscUtils = MiscUtils.INSTANCE;
        AlignmentHelper alignmentHelper = new AlignmentHelper();
        SearchResultMapper searchResultMapper = (SearchResultMapper) hostImageHolderProvider.get();
        RoomMapper roomMapper = (RoomMapper) roomMapperProvider.get();
        CommissionMapper commissionMapper = new CommissionMapper();
        TypographyFactory typographyFactory = new TypographyFactory();
        NotificationMapper notificationMapper = new NotificationMapper();
        HostReferralHolder hostReferralHolder = (HostReferralHolder) hostReferralHolderProvider.get();
        RoomMapperHolder roomMapperHolder = (RoomMapperHolder) roomMapperHolderProvider.get();
        AddressTransactionHolder addressTransactionHolder = (AddressTransactionHolder) addressTransactionHolderProvider.get();
        AddressTransactionPairHolder addressTransactionPairHolder = (AddressTransactionPairHolder) addressTransactionPairHolderProvider.get();
        DocumentMapper documentMapper = new DocumentMapper();
        ContractMapper contractMapper = new ContractMapper();
        ReferralInfoMapper referralInfoMapper = new ReferralInfoMapper();
        SettlementMapper settlementMapper = new SettlementMapper();
        AccountMapper accountMapper = new AccountMapper();
        ImageMapperHolder imageMapperHolder = (ImageMapperHolder) imageMapperHolderProvider.get();
        WalletTransactionMapper walletTransactionMapper = WalletTransactionMapper.INSTANCE;
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) imageUrlProviderFactory.get();
        BankMapper bankMapper = new BankMapper();
        CardMapper cardMapper = new CardMapper();
        // Arguments go in by position, so their order must follow the HostRoomRepository
        // constructor's parameter list.
        return new HostRoomRepository(cyvimexApiService, fileUploadHelper, chatStatusMapper, jsonValueMapper, prefsLazy,
                reviewImageAddressHolder, userProfileMapper, appOptionsHolder, emptyPlaceholder,
                placeholderMapperModule, imageStateMapper, roomPriceMapper, policyMapper, textMapper, tagMapper,
                capacityMapper, bookingTicketMapper, paginationMapper, roomImageAddressHolder, listingImageAddressHolder,
                bookingTicketDetailMapper, bankAccountMapper, availabilityMapper, bankAccountsMapperHolder,
                cancellationPolicyMapper, timeoutHelper, reviewMapper, chatMapper, roomSearchMapper,
                imageAddressHolder, addressMapperHolder, coverImageAddressHolder, galleryImageHolder,
                roomModelMapperHolder, guestMapper, profileImageAddressHolder, roomStatusMapper, chatBookingMapper,
                emptyMarker, bookingDiscountHolder, roomStatusHolder, discountMapperHolder, cancellationMapper,
                bookingMapperBundle, paymentMapperHolder, passengerMapperHolder, passengerMapper, favoriteMapper,
                roomDetailsMapper, destinationMapper, configMapper, faqMapper, faqItemMapper, bannerMapper, toastUtils,
                cityMapper, roomStateImageHolder, miscUtils, alignmentHelper, searchResultMapper, roomMapper,
                commissionMapper, typographyFactory, notificationMapper, hostReferralHolder, roomMapperHolder,
                addressTransactionHolder, addressTransactionPairHolder, documentMapper, contractMapper,
                referralInfoMapper, settlementMapper, accountMapper, imageMapperHolder, walletTransactionMapper,
                imageUrlProvider, bankMapper, cardMapper);
    }
}
