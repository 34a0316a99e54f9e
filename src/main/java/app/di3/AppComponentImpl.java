/*
 * Assembles the app's object graph for one AppComponent. The constructor stores the Application,
 * AppOptions, ErrorDetails and ResultProvider, then builds a chain of provider objects in
 * dependency order. It caches five of them with DoubleCheck (user info, analytics tracker,
 * UserManager, database and listing repository) and feeds most of the rest through
 * CalendarScreenDependencies into the cached ListingRepository2. The interface getters return
 * those cached objects or the raw constructor arguments, or build new objects on each call. Most
 * repository getters call createRemoteService, which on every call makes a new Retrofit, new Moshi
 * instances and a fresh set of response mappers for a new HostRoomRepository.
 */
package app.di3;

import android.app.Application;

import app.address.AddressMapperHolder;
import app.address.AddressProvider;
import app.address.ImageAddressHolder;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerProvider;
import app.chat.ChatStatusMapper;
import app.common.result.AppOptions;
import app.common.result.ErrorDetails;
import app.common.result.TimeOfDay;
import app.converter.DateConverterFactory;
import app.converter.DateJsonAdapterProvider;
import app.converter.NetworkProvider;
import app.local.di.AppDatabaseProvider;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.media.MediaType2;
import app.ui.listeners.ReferralProviderFactory;
import app.factory.DocumentTypeJsonAdapter;
import app.factory.ThirdProvider;
import app.factory.KindJsonAdapter;
import app.factory.SecondProvider;
import app.factory.LevelJsonAdapter;
import app.factory.FirstProvider;
import app.factory.VisibilityJsonAdapter;
import app.factory.FourthProvider;
import app.hash.PrefsLazy;
import app.hosting.mapper.AccountMapper;
import app.hosting.mapper.AvailabilityMapper;
import app.mapper.BankMapper;
import app.hosting.mapper.BannerMapper;
import app.mapper.IndexedServiceFactory;
import app.hosting.mapper.BookingViewModel;
import app.mapper.CalendarProvider;
import app.hosting.mapper.CancellationMapper;
import app.hosting.mapper.CapacityMapper;
import app.hosting.mapper.CardMapper;
import app.hosting.mapper.ChatMapper;
import app.hosting.mapper.CityImageMapper;
import app.hosting.mapper.CityMapper;
import app.mapper.ClientProvider;
import app.hosting.mapper.CommissionMapper;
import app.hosting.mapper.ConfigMapper;
import app.mapper.CancellationPolicyMapper;
import app.mapper.CashbackMapper;
import app.mapper.HostReferralUserMapper;
import app.mapper.CompositeFactory;
import app.hosting.mapper.ContractMapper;
import app.mapper.DateRoomsFactory;
import app.hosting.mapper.DefaultProvider;
import app.mapper.DependencyProvider;
import app.mapper.DependencyProvider2;
import app.hosting.mapper.DestinationMapper;
import app.hosting.mapper.DocumentMapper;
import app.mapper.EmptyFactory;
import app.hosting.mapper.FaqItemMapper;
import app.hosting.mapper.FaqMapper;
import app.hosting.mapper.FavoriteMapper;
import app.mapper.FilterMapper;
import app.mapper.FragmentFactory;
import app.hosting.mapper.GuestMapper;
import app.mapper.IndexedApiFactory;
import app.mapper.IndexedClientFactory;
import app.mapper.IndexedDataFactory;
import app.mapper.IndexedFactory;
import app.mapper.IndexedPresenterFactory;
import app.mapper.IndexedSourceFactory;
import app.mapper.ListFactory;
import app.mapper.PassengerMapper;
import app.hosting.mapper.NotificationMapper;
import app.hosting.mapper.PaginationMapper;
import app.mapper.PaymentMapper;
import app.hosting.mapper.PolicyMapper;
import app.mapper.IndexedRepositoryFactory;
import app.hosting.mapper.ReviewMapper;
import app.mapper.RoomMapper;
import app.hosting.mapper.RoomStatusMapper;
import app.hosting.mapper.SearchResultMapper;
import app.mapper.ServiceProvider;
import app.hosting.mapper.SettlementMapper;
import app.mapper.SimpleFactory;
import app.mapper.DependentFactory;
import app.mapper.SimpleProvider2;
import app.mapper.PassengerMapperHolderFactory;
import app.mapper.StateFactory;
import app.mapper.SwitchedApiProvider;
import app.mapper.SwitchedDependencyProvider;
import app.mapper.SwitchedFragmentProvider;
import app.mapper.SwitchedHolderProvider;
import app.mapper.SwitchedProvider;
import app.mapper.SwitchedRepositoryProvider;
import app.mapper.SwitchedServiceProvider;
import app.hosting.mapper.TagMapper;
import app.mapper.TransactionMapper;
import app.hosting.remote.AuthInterceptor;
import app.hosting.remote.CalendarScreenDependencies;
import app.hosting.remote.CyvimexApiService;
import app.hosting.remote.HostRoomRepository;
import app.hosting.remote.ServiceProviderFactory;
import image.url.ImageUrlProvider;
import ir.cyvimex.network.PassThroughInterceptor;
import app.json.JsonValueMapper;
import app.lanrolio.LateCheckoutFactory;
import app.local.provider.RepositoryProvider;
import app.mapper.wallet.WalletTransactionMapper;
import app.image.ImageMapperHolder;
import app.mapper.CoverImageAddressHolder;
import app.mapper.GalleryImageHolder;
import app.model.KindEntity;
import app.model.CancellationTypeEntity;
import app.model.SearchInfoEntity;
import app.network.CombinedProvider;
import app.network.UserInfoProvider;
import app.network.UserManager;
import app.citypicker.di.ProviderFactory;
import app.provider.service.IndexedServiceProvider;
import app.referral.ReferralInfoMapper;
import app.remote.network.AuthenticationInterceptor;
import app.remote.network.TimeJsonAdapterProvider;
import app.repository.AppPreferencesStore;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BookingRepositoryAdapter;
import app.repository.ListingRepositoryProvider;
import app.repository.ReservationRepositoryAdapter;
import app.repository.RoomManagementRepositoryAdapter;
import app.repository.WalletRepositoryImpl;
import app.repository2.ListingRepository2;
import app.crypto.AesStringDecryptor;
import chatdata.ChatRepository;
import navigation2.DeepLinkMapper;
import app.shared2.ResultProvider;
import app.text.TextMapper;
import app.timeout.TimeoutHelper;
import app.roommanagement.di.LateCheckoutViewModelProvider;
import app.ui.alignment.AlignmentHelper;
import app.ui.typography.TypographyFactory;
import di.network.PassThroughInterceptorProvider;
import di.network.OkHttpLogger;
import di.network.KindedFactory;
import di.network.MediaMetaDataAdapterProvider;
import di.network.DateAdapterProvider;
import di.network.MoshiProvider;
import di.network.OkHttpClientProvider;
import di.network.RetrofitProvider;
import di.network.AuthenticationInterceptorProvider;
import file.upload.FileUploadProvider;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import ir.cyvimex.remote.helper.TimeJsonAdapter;
import ir.cyvimex.remote.helper.date.DateJsonAdapter;
import ir.cyvimex.remote.helper.file.MediaMetaData;
import ir.cyvimex.local.AppDatabase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import app.mapper.AddressTransactionHolder;
import app.mapper.AddressTransactionPairHolder;
import app.mapper.AppOptionsHolder;
import app.mapper.BankAccountMapper;
import app.mapper.BankAccountsMapperHolder;
import app.mapper.BookingMapperBundle;
import app.mapper.BookingTicketDetailMapper;
import app.mapper.BookingTicketMapper;
import app.mapper.ChatBookingMapper;
import app.mapper.DiscountMapperHolder;
import app.mapper.EmptyMarker;
import app.mapper.EmptyPlaceholder;
import file.upload.FileUploadHelper;
import app.mapper.HostReferralHolder;
import app.mapper.ImageStateMapper;
import app.mapper.ListingImageAddressHolder;
import app.mapper.MiscUtils;
import app.mapper.PassengerMapperHolder;
import app.mapper.PaymentMapperHolder;
import app.mapper.PlaceholderMapperModule;
import app.mapper.ProfileImageAddressHolder;
import app.mapper.ReviewImageAddressHolder;
import app.mapper.RoomDetailsMapper;
import app.mapper.RoomImageAddressHolder;
import app.mapper.RoomMapperHolder;
import app.mapper.RoomModelMapperHolder;
import app.mapper.RoomPriceMapper;
import app.mapper.RoomSearchMapper;
import app.mapper.RoomStateImageHolder;
import app.mapper.RoomStatusHolder;
import app.common.ToastUtils;
import app.mapper.UserProfileMapper;
import app.mapper.BookingDiscountHolder;
import app.mapper.BookingStatusMapper;
import app.mapper.CancellationMethodMapper;
import app.mapper.DiscountListMapper;
import app.mapper.RoomStateMapper;
import app.mapper.TicketItemMapper;

/**
 * Two styles sit side by side here: the constructor eagerly wires provider objects, while the
 * getters construct their results directly with new. The getters read only the raw constructor
 * arguments and the DoubleCheck-cached providers, never the unscoped provider fields.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Read directly by getLogger, getApplication and the FileUploadHelper in createRemoteService,
   * and wrapped as applicationModule for the provider graph.
   */
  public final Application application;

  /**
   * Passed as is to getPreferences, getNetworkStore, getRetrofit and createHolder, and returned
   * unchanged by getAuthStore.
   */
  public final AppOptions appConfig;

  /**
   * Feeds the AuthenticationInterceptor in getRetrofit and the AesStringDecryptor in
   * getImageLoader, and is returned unchanged by getLocalStore.
   */
  public final ErrorDetails buildConfig;

  /**
   * Read only by getCoroutineScope, which asks it for a result on every call.
   */
  public final ResultProvider dispatcher;

  public final InstanceFactory applicationModule;

  /**
   * DoubleCheck wraps this, so the first get builds the UserInfoProvider. Every later get returns
   * that same object, whether it comes from the interceptors, the rooms provider, the repositories
   * or getNavigator.
   */
  public final Provider<UserInfoProvider> userInfoProvider;

  public final InstanceFactory buildConfigModule;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Cached UserManager built over the cached user info and analytics tracker. getCacheStore,
   * getPreferences and the AuthInterceptor in getRetrofit all receive this one instance.
   */
  public final Provider<UserManager> cacheStoreProvider;

  public final AuthenticationInterceptorProvider userInfoModule;

  public final ServiceProviderFactory cacheInterceptorProvider;

  public final PassThroughInterceptorProvider appModuleProvider;

  /**
   * A set with exactly one contributor, the pass-through interceptor provider. It is handed to
   * OkHttpClientProvider as its extra interceptors.
   */
  public final SetFactory multiInterceptorProvider;

  public final InstanceFactory appOptionsModule;

  public final OkHttpClientProvider okHttpClientProvider;

  public final KindedFactory oneTwoThreeFourProvider;

  public final FileUploadProvider fileUploadProvider;

  public final IndexedServiceFactory appModule;

  public final ClientProvider clientProvider;

  public final SwitchedDependencyProvider dependencyProvider;

  public final SwitchedApiProvider apiProvider;

  public final IndexedRepositoryFactory replyContinuation;

  public final SwitchedFragmentProvider fragmentProvider;

  public final ServiceProvider serviceProvider;

  public final ProviderFactory dateProvider;

  public final SwitchedRepositoryProvider retrofitProvider;

  public final IndexedApiFactory apiProvider2;

  public final SwitchedHolderProvider holderProvider;

  public final IndexedFactory addressProvider;

  public final DateRoomsFactory roomsProvider;

  public final KindedFactory roomProvider;

  public final IndexedDataFactory jsonProvider;

  public final app.chat.conversation.ProviderFactory providerFactoryHolder;

  public final SwitchedRepositoryProvider repositoryProvider;

  public final AddressProvider addressProvider2;

  public final BookingViewModel bookingViewModel;

  public final IndexedServiceProvider serviceProvider2;

  public final SwitchedProvider providerProvider;

  public final IndexedClientFactory clientFactory;

  public final SwitchedServiceProvider dependencyProvider2;

  public final LateCheckoutFactory lateCheckoutFactory;

  public final SimpleProvider2 serviceProvider3;

  public final ListFactory listProvider;

  public final DefaultProvider defaultProvider;

  public final SwitchedDependencyProvider dependencyProvider3;

  public final CalendarProvider calendarProvider;

  public final PassengerMapperHolderFactory standaloneFactory;

  public final IndexedServiceFactory favoriteMapperProvider;

  public final FragmentFactory fragmentFactory;

  public final IndexedPresenterFactory indexedPresenterFactory;

  public final StateFactory stateFactory;

  public final EmptyFactory emptyFactory;

  public final SimpleFactory simpleFactory;

  public final DependencyProvider dependencyProvider4;

  public final CompositeFactory compositeFactory;

  public final IndexedSourceFactory indexedSourceFactory;

  public final NetworkProvider networkProvider;

  public final DependencyProvider2 dependencyProvider5;

  public final ReferralProviderFactory eventDispatcher;

  public final IndexedPresenterFactory indexedPresenterFactory2;

  public final CalendarScreenDependencies calendarScreenDeps;

  /**
   * Cached, so this component opens one AppDatabase, and RepositoryProvider reads that same
   * instance.
   */
  public final Provider<AppDatabase> roomDatabaseProvider;

  /**
   * Cached ListingRepository2 returned by getRepository. It is the only place in this class that
   * consumes calendarScreenDeps.
   */
  public final Provider<ListingRepository2> retrofitProvider2;

  /**
   * Every provider constructor call below takes fields or locals assigned above it. Because the
   * fields are final and read by simple name, moving an assignment below its first use is rejected
   * by the compiler as a read before assignment.
   */
  public AppComponentImpl(
      ResultProvider dispatcherProvider, Application application, AppOptions appConfig,
      ErrorDetails buildConfig) {
    this.application = application;
    this.appConfig = appConfig;
    this.buildConfig = buildConfig;
    this.dispatcher = dispatcherProvider;
    // applicationModule, buildConfigModule and appOptionsModule wrap the three constructor
    // arguments. Providers that need the Application, ErrorDetails or AppOptions take one
    // of these wrappers, not the raw field.
    this.applicationModule = (InstanceFactory) InstanceFactory.create(application);
    // Needs only the Application wrapper, so it comes first. The authentication interceptor
    // provider, the rooms provider and the listing repository provider below all take it.
    this.userInfoProvider = DoubleCheck.provider(new NetworkProvider(applicationModule, 3));
    this.buildConfigModule = (InstanceFactory) InstanceFactory.create(buildConfig);
    // Kept as a local because the analytics tracker provider is its only consumer. It reads the
    // Application and ErrorDetails wrappers.
    LateCheckoutViewModelProvider trackerDependencyProvider =
        new LateCheckoutViewModelProvider(applicationModule, buildConfigModule, 1);
    this.analyticsTrackerProvider = DoubleCheck.provider(
        new AnalyticsTrackerProvider(applicationModule, buildConfigModule, trackerDependencyProvider, 0));
    // Must follow both cached providers it combines. Because they are cached, this UserManager
    // sits on the same user info and tracker objects that getNavigator and getConfig return.
    this.cacheStoreProvider = DoubleCheck.provider(new CombinedProvider(userInfoProvider, analyticsTrackerProvider));
    // Provider counterpart of the AuthenticationInterceptor that getRetrofit builds from
    // buildConfig and the user info. It takes the wrapped forms of the same two inputs.
    this.userInfoModule = new AuthenticationInterceptorProvider(buildConfigModule, userInfoProvider);
    // Takes the cached UserManager, the same input getRetrofit gives to AuthInterceptor.
    this.cacheInterceptorProvider = new ServiceProviderFactory(cacheStoreProvider, 0);
    this.appModuleProvider = new PassThroughInterceptorProvider(applicationModule);
    // The counts size the builder for one individual provider and no collection providers,
    // matching the single addProvider call.
    this.multiInterceptorProvider = SetFactory.builder(1, 0).addProvider(appModuleProvider).build();
    this.appOptionsModule = (InstanceFactory) InstanceFactory.create(appConfig);
    // Receives the authentication interceptor provider, the UserManager-based provider, the
    // interceptor set and the options wrapper in that order. getRetrofit passes the same order to
    // OkHttpClientProvider.okHttpClient, except that there a logging interceptor sits between the
    // second and third.
    this.okHttpClientProvider = new OkHttpClientProvider(userInfoModule, cacheInterceptorProvider,
        multiInterceptorProvider, appOptionsModule);
    // JSON adapter providers keyed by the type they serialize
    MapFactory.Builder adapterProviders = MapFactory.builder(6);
    // getMoshi registers the same six key classes with adapter instances of its own. The two
    // registrations are kept separately, so a key added or changed here does not reach the Moshi
    // used by getRetrofit and createRemoteService, and the reverse also holds. The builder is
    // sized for exactly these six puts.
    adapterProviders.put(Date.class, DateJsonAdapterProvider.SingletonHolder.INSTANCE);
    adapterProviders.put(TimeOfDay.class, TimeJsonAdapterProvider.InstanceHolder.INSTANCE);
    adapterProviders.put(MediaType2.class, ThirdProvider.ThirdProviderHolder.INSTANCE);
    adapterProviders.put(KindEntity.Kind.class, SecondProvider.SecondProviderHolder.INSTANCE);
    adapterProviders.put(CancellationTypeEntity.class, FirstProvider.FirstProviderHolder.INSTANCE);
    adapterProviders.put(SearchInfoEntity.Availability.class, FourthProvider.FourthProviderHolder.INSTANCE);
    // The same moshiProvider feeds RetrofitProvider directly, the converter factory through
    // DateAdapterProvider, and MediaMetaDataAdapterProvider for file upload.
    MapFactory adapterMap = adapterProviders.build();
    MoshiProvider moshiProvider = new MoshiProvider(adapterMap);
    DateAdapterProvider moshiInstanceProvider = new DateAdapterProvider(moshiProvider);
    NetworkProvider converterFactoryProvider = new NetworkProvider(moshiInstanceProvider, 0);
    // Takes the client provider, Moshi provider, converter provider and options wrapper. This
    // mirrors the client, Moshi, DateConverterFactory and options order that getRetrofit passes to
    // RetrofitProvider.retrofit.
    RetrofitProvider retrofitFactory =
        new RetrofitProvider(okHttpClientProvider, moshiProvider, converterFactoryProvider, appOptionsModule);
    // retrofitFactory is reachable after the constructor only through this KindedFactory, which is
    // the first argument to CalendarScreenDependencies.
    this.oneTwoThreeFourProvider = new KindedFactory(retrofitFactory, 0);
    MediaMetaDataAdapterProvider moshiFactory = new MediaMetaDataAdapterProvider(moshiProvider);
    this.fileUploadProvider = new FileUploadProvider(applicationModule, moshiFactory);
    // This single instance is passed to most providers below, so they all share it.
    // favoriteMapperProvider further down is a separate instance of the same class, built from
    // jsonProvider.
    this.appModule = new IndexedServiceFactory(appOptionsModule, 2);
    this.clientProvider = new ClientProvider(appModule);
    this.dependencyProvider = new SwitchedDependencyProvider(appModule, 1);
    // Unlike its neighbours, apiProvider is built from the options wrapper rather than appModule.
    this.apiProvider = new SwitchedApiProvider(appOptionsModule, 0);
    this.replyContinuation = new IndexedRepositoryFactory(appModule, 0);
    DependentFactory simpleProvider = new DependentFactory(appModule);
    this.fragmentProvider = new SwitchedFragmentProvider(0, simpleProvider);
    this.serviceProvider = new ServiceProvider(appModule);
    this.dateProvider = new ProviderFactory(appModule, 1);
    this.retrofitProvider = new SwitchedRepositoryProvider(appModule, 0);
    this.apiProvider2 = new IndexedApiFactory(appModule, 0);
    this.holderProvider = new SwitchedHolderProvider(0, apiProvider2);
    this.addressProvider = new IndexedFactory(appModule, 0);
    // Combines the options wrapper with the cached user info. It must be assigned before
    // roomProvider and calendarProvider, which both wrap it.
    this.roomsProvider = new DateRoomsFactory(appOptionsModule, userInfoProvider);
    this.roomProvider = new KindedFactory(roomsProvider, 1);
    // Shared by providerFactoryHolder, providerProvider, favoriteMapperProvider, compositeFactory and
    // networkProvider, so it must be assigned before all of them.
    this.jsonProvider = new IndexedDataFactory(appModule, 0);
    this.providerFactoryHolder = new app.chat.conversation.ProviderFactory(jsonProvider, appModule, 1);
    this.repositoryProvider = new SwitchedRepositoryProvider(appModule, 1);
    this.addressProvider2 = new AddressProvider(appModule);
    this.bookingViewModel = new BookingViewModel(appModule, 0);
    this.serviceProvider2 = new IndexedServiceProvider(appModule, 1);
    this.providerProvider = new SwitchedProvider(jsonProvider, 0);
    this.clientFactory = new IndexedClientFactory(appModule, 0);
    this.dependencyProvider2 = new SwitchedServiceProvider(appModule, 0);
    this.lateCheckoutFactory = new LateCheckoutFactory(appModule, 1);
    // serviceProvider3, listProvider, defaultProvider, standaloneFactory, emptyFactory and
    // indexedSourceFactory take no constructor arguments, so their place in this sequence does not
    // matter to the wiring.
    this.serviceProvider3 = new SimpleProvider2();
    this.listProvider = new ListFactory();
    this.defaultProvider = new DefaultProvider();
    this.dependencyProvider3 = new SwitchedDependencyProvider(appModule, 0);
    this.calendarProvider = new CalendarProvider(roomsProvider);
    this.standaloneFactory = new PassengerMapperHolderFactory();
    this.favoriteMapperProvider = new IndexedServiceFactory(jsonProvider, 0);
    this.fragmentFactory = new FragmentFactory(0, appModule);
    // This instance reaches CalendarScreenDependencies only inside stateFactory. The separate
    // indexedPresenterFactory2 is the one passed there directly.
    this.indexedPresenterFactory = new IndexedPresenterFactory(appModule, 0);
    this.stateFactory = new StateFactory(appModule, indexedPresenterFactory);
    this.emptyFactory = new EmptyFactory();
    this.simpleFactory = new SimpleFactory(appModule);
    this.dependencyProvider4 = new DependencyProvider(appModule);
    // Needs appModule, jsonProvider and stateFactory, so it has to come after all three.
    this.compositeFactory = new CompositeFactory(appModule, jsonProvider, stateFactory);
    this.indexedSourceFactory = new IndexedSourceFactory();
    this.networkProvider = new NetworkProvider(jsonProvider, 1);
    this.dependencyProvider5 = new DependencyProvider2(appModule);
    this.eventDispatcher = new ReferralProviderFactory(appModule, 1);
    this.indexedPresenterFactory2 = new IndexedPresenterFactory(appModule, 1);
    // Arguments are positional, and several share a type: two SwitchedDependencyProvider, two
    // SwitchedRepositoryProvider, two KindedFactory, two IndexedPresenterFactory and two
    // IndexedServiceFactory. Swapping two of the same type still compiles but rewires them, so keep
    // the order matched to the CalendarScreenDependencies parameter list.
    this.calendarScreenDeps = new CalendarScreenDependencies(oneTwoThreeFourProvider, fileUploadProvider,
        clientProvider, dependencyProvider, apiProvider, replyContinuation, fragmentProvider, serviceProvider,
        dateProvider, retrofitProvider, apiProvider2, holderProvider, addressProvider, roomProvider,
        providerFactoryHolder, repositoryProvider, addressProvider2, bookingViewModel, serviceProvider2,
        providerProvider, clientFactory, dependencyProvider2, lateCheckoutFactory, serviceProvider3, listProvider,
        defaultProvider, dependencyProvider3, calendarProvider, standaloneFactory, favoriteMapperProvider,
        fragmentFactory, stateFactory, emptyFactory, simpleFactory, dependencyProvider4, compositeFactory,
        jsonProvider, indexedSourceFactory, networkProvider, dependencyProvider5, eventDispatcher,
        indexedPresenterFactory2, appModule);
    // Depends only on the Application wrapper, although it is placed after calendarScreenDeps.
    this.roomDatabaseProvider = DoubleCheck.provider(new AppDatabaseProvider(applicationModule));
    RepositoryProvider localStoreProvider = new RepositoryProvider(roomDatabaseProvider);
    // Joins the remote side (calendarScreenDeps), the local side (RepositoryProvider over the
    // cached database) and the cached user info. DoubleCheck makes the resulting repository a
    // single instance for this component.
    this.retrofitProvider2 = DoubleCheck.provider(
        new ListingRepositoryProvider(calendarScreenDeps, localStoreProvider, userInfoProvider));
  }

  /**
   * Each call delegates to the ResultProvider given to the constructor; this class keeps no copy
   * of the DeepLinkMapper.
   */
  @Override
  public DeepLinkMapper getCoroutineScope() {
    return dispatcher.getResult();
  }

  /**
   * The first call triggers the whole provider chain ending in ListingRepositoryProvider; later
   * calls return that same instance.
   */
  @Override
  public ListingRepository2 getRepository() {
    return retrofitProvider2.get();
  }

  /**
   * Returns a new HostRoomRepository on every call, separate from the one getRepository holds.
   * Each call repeats the full createRemoteService build, including a new Retrofit.
   */
  @Override
  public HostRoomRepository getEventTracker() {
    return createRemoteService();
  }

  /**
   * Builds a new immutable one-element set around a new PassThroughInterceptor on each call, so
   * each client built by getRetrofit gets its own interceptor.
   */
  @Override
  public Set<Interceptor> getInterceptors() {
    return Collections.singleton(new PassThroughInterceptor());
  }

  @Override
  public UserManager getCacheStore() {
    return cacheStoreProvider.get();
  }

  /**
   * Builds a new Moshi with new adapter instances on every call. The capacity (int) (6 / 0.75F +
   * 1.0F) works out to (int) 9.0, which is 9, so the six entries stay under the 0.75 load-factor
   * threshold without a rehash.
   */
  @Override
  public Moshi getMoshi() {
    Map map = new LinkedHashMap<>((int) (6 / 0.75F + 1.0F));
    map.put(Date.class, new DateJsonAdapter());
    map.put(TimeOfDay.class, new TimeJsonAdapter());
    map.put(MediaType2.class, new DocumentTypeJsonAdapter());
    map.put(KindEntity.Kind.class, new KindJsonAdapter());
    map.put(CancellationTypeEntity.class, new LevelJsonAdapter());
    map.put(SearchInfoEntity.Availability.class, new VisibilityJsonAdapter());
    // The map holds six entries at this point, so MoshiProvider.newInstance receives the
    // unmodifiable wrapper, and the adapters cannot be swapped afterwards through it.
    return MoshiProvider.newInstance(map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map));
  }

  /**
   * Each call wraps a freshly built HostRoomRepository.
   */
  @Override
  public RoomManagementRepositoryAdapter getSessionStore() {
    return new RoomManagementRepositoryAdapter(createRemoteService());
  }

  /**
   * Pairs a new remote repository with the cached UserManager, the cached UserInfoProvider and the
   * raw AppOptions. Only the repository part differs between calls.
   */
  @Override
  public AuthenticationRepositoryImpl getPreferences() {
    return new AuthenticationRepositoryImpl(createRemoteService(), cacheStoreProvider.get(), userInfoProvider.get(), appConfig);
  }

  /**
   * Returns the constructor's ErrorDetails object itself.
   */
  @Override
  public ErrorDetails getLocalStore() {
    return buildConfig;
  }

  /**
   * A new remote repository combined with the cached user info and the raw options.
   */
  @Override
  public ReservationRepositoryAdapter getNetworkStore() {
    return new ReservationRepositoryAdapter(createRemoteService(), userInfoProvider.get(), appConfig);
  }

  /**
   * Builds a new store on each call from the Application, the cached user info and a PrefsLazy
   * made with the int constructor. createRemoteService instead uses the no-argument PrefsLazy
   * constructor.
   */
  @Override
  public AppPreferencesStore getLogger() {
    UserInfoProvider userInfo = userInfoProvider.get();
    return new AppPreferencesStore(application, userInfo, new PrefsLazy(0));
  }

  /**
   * Each ChatRepository gets its own HostRoomRepository and therefore its own Retrofit.
   */
  @Override
  public ChatRepository getClock() {
    return new ChatRepository(createRemoteService());
  }

  @Override
  public Application getApplication() {
    return application;
  }

  /**
   * Assembles a new OkHttpClient and Retrofit on every call, with nothing cached. The
   * AuthenticationInterceptor reads buildConfig and the cached user info, and the AuthInterceptor
   * reads the cached UserManager. getMoshi runs twice here, so the Moshi given to Retrofit and the
   * one supplying the Date adapter to DateConverterFactory are separate instances.
   */
  @Override
  public Retrofit getRetrofit() {
    UserInfoProvider userInfo = userInfoProvider.get();
    AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(buildConfig, userInfo);
    AuthInterceptor authInterceptor = new AuthInterceptor(cacheStoreProvider.get());
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
    // At BODY level, OkHttp's logging interceptor writes headers and the full request and response
    // bodies of every call to OkHttpLogger.
    loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    Set<Interceptor> interceptors = getInterceptors();
    AppOptions options = appConfig;
    return RetrofitProvider.retrofit(
        OkHttpClientProvider.okHttpClient(authenticationInterceptor, authInterceptor, loggingInterceptor,
            interceptors, options),
        getMoshi(), new DateConverterFactory(getMoshi().adapter(Date.class)), options);
  }

  /**
   * Returns the raw AppOptions from the constructor.
   */
  @Override
  public AppOptions getAuthStore() {
    return appConfig;
  }

  /**
   * A new decryptor over the constructor's ErrorDetails on each call.
   */
  @Override
  public AesStringDecryptor getImageLoader() {
    return new AesStringDecryptor(buildConfig);
  }

  /**
   * Each call builds its own remote repository for the wallet wrapper.
   */
  @Override
  public WalletRepositoryImpl getDispatcherProvider() {
    return new WalletRepositoryImpl(createRemoteService());
  }

  /**
   * Each call builds its own remote repository for the booking wrapper.
   */
  @Override
  public BookingRepositoryAdapter getAnalytics() {
    return new BookingRepositoryAdapter(createRemoteService());
  }

  /**
   * The cached instance, the same one consumed by the interceptors and repositories.
   */
  @Override
  public UserInfoProvider getNavigator() {
    return userInfoProvider.get();
  }

  /**
   * The cached tracker, the same one held inside the cached UserManager.
   */
  @Override
  public AnalyticsTracker getConfig() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Makes one new ImageUrlProvider over appConfig per call. createRemoteService calls it directly
   * or through createTokenProvider, so its image-using mappers each get their own.
   */
  public ImageUrlProvider createHolder() {
    return new ImageUrlProvider(appConfig);
  }

  // Builds the remote data source together with all of its response mappers.
  public HostRoomRepository createRemoteService() {
    // Retrofit is fresh per call, so this CyvimexApiService shares no client with one created by another
    // call. The MediaMetaData adapter below also comes from its own getMoshi call.
    CyvimexApiService apiService = getRetrofit().create(CyvimexApiService.class);
    JsonAdapter adapter = getMoshi().adapter(MediaMetaData.class);
    // Pairs the Application with that MediaMetaData adapter. The constructor's fileUploadProvider
    // builds its counterpart from the provider graph and shares nothing with this one.
    FileUploadHelper fileUploader = new FileUploadHelper(application, adapter);
    // This is the ChatStatusMapper passed straight to HostRoomRepository. The booking,
    // booking-detail and reservation mappers and invoiceMapper each create their own, so five
    // ChatStatusMapper instances exist per call.
    ChatStatusMapper chatStatusMapper = new ChatStatusMapper();
    JsonValueMapper jsonValueMapper = new JsonValueMapper();
    PrefsLazy prefsLazy = new PrefsLazy();
    ReviewImageAddressHolder profileMapper = new ReviewImageAddressHolder(createHolder());
    // The EmptyPlaceholder and PlaceholderMapperModule inside UserProfileMapper are separate instances from the
    // ones built on the next lines and passed directly to HostRoomRepository. The same holds for
    // BankAccountMapper, PassengerMapper, FaqItemMapper, CityMapper and DestinationMapper further
    // down.
    UserProfileMapper roomDetailMapper = new UserProfileMapper(createHolder(), new EmptyPlaceholder(), new PlaceholderMapperModule());
    // An alias of appConfig, read by AppOptionsHolder and by both PaymentMapper instances.
    AppOptions options = appConfig;
    AppOptionsHolder appOptionsHolder = new AppOptionsHolder(options);
    EmptyPlaceholder priceMapper = new EmptyPlaceholder();
    PlaceholderMapperModule discountMapper = new PlaceholderMapperModule();
    ImageStateMapper roomSummaryMapper = new ImageStateMapper(new RoomStateMapper(), createHolder());
    // RoomPriceMapper, ToastUtils, MiscUtils and WalletTransactionMapper come from INSTANCE
    // fields. Unlike the other mappers, they are the same objects in every repository this method
    // returns.
    RoomPriceMapper ruleMapper = RoomPriceMapper.INSTANCE;
    PolicyMapper policyMapper = new PolicyMapper();
    TextMapper textMapper = new TextMapper();
    TagMapper tagMapper = new TagMapper();
    CapacityMapper capacityMapper = new CapacityMapper();
    // Five BookingStatusMapper instances are made per call: this one, the booking-detail one, the
    // reservation one, the one inside RoomStatusHolder and the one inside BookingMapperBundle.
    BookingStatusMapper bookingStatusMapper = new BookingStatusMapper();
    ImageUrlProvider bookingImageUrls = createHolder();
    ChatStatusMapper bookingFormatHelper = new ChatStatusMapper();
    // The booking, booking-detail and reservation mappers each get their own ChatStatusMapper,
    // BookingStatusMapper and ImageUrlProvider, passed in that order: formatter, status, image URLs.
    TicketItemMapper bookingMapper = new TicketItemMapper(bookingFormatHelper, bookingStatusMapper, bookingImageUrls);
    // Only this list mapper is handed to HostRoomRepository; bookingMapper reaches it solely
    // through BookingTicketMapper.
    BookingTicketMapper bookingListMapper = new BookingTicketMapper(bookingMapper);
    PaginationMapper paginationMapper = new PaginationMapper();
    RoomImageAddressHolder galleryMapper = new RoomImageAddressHolder(createHolder());
    ListingImageAddressHolder imageMapper = new ListingImageAddressHolder(createHolder());
    BookingStatusMapper bookingDetailStatusMapper = new BookingStatusMapper();
    ImageUrlProvider bookingDetailImageUrls = createHolder();
    ChatStatusMapper bookingDetailFormatHelper = new ChatStatusMapper();
    BookingTicketDetailMapper bookingDetailMapper =
        new BookingTicketDetailMapper(bookingDetailFormatHelper, bookingDetailStatusMapper, bookingDetailImageUrls);
    BankAccountMapper accommodationMapper = new BankAccountMapper(createHolder());
    AvailabilityMapper availabilityMapper = new AvailabilityMapper();
    BankAccountsMapperHolder accommodationListMapper = new BankAccountsMapperHolder(new BankAccountMapper(createHolder()));
    CancellationPolicyMapper cancellationPolicyMapper = new CancellationPolicyMapper();
    TimeoutHelper timeoutHelper = new TimeoutHelper();
    ReviewMapper reviewMapper = new ReviewMapper(createHolder());
    // userInfoProvider.get() runs while the repository is being built, so ChatMapper and
    // PaymentMapperHolder keep what it returned then. Picking up a later value needs a new repository.
    ChatMapper chatMapper = new ChatMapper(new PaymentMapper(options, userInfoProvider.get()));
    // Each createTokenProvider call yields a distinct RoomMapper. RoomSearchMapper, RoomModelMapperHolder,
    // FavoriteMapper, SearchResultMapper, RoomMapperHolder and roomMapper therefore each hold
    // their own.
    RoomSearchMapper hostRoomMapper = new RoomSearchMapper(createTokenProvider(), createHolder());
    ImageAddressHolder imageAddressHolder = new ImageAddressHolder(createHolder());
    AddressMapperHolder addressMapperHolder = new AddressMapperHolder(createHolder());
    CoverImageAddressHolder roomCardMapper = new CoverImageAddressHolder(createHolder());
    GalleryImageHolder listingMapper = new GalleryImageHolder(createHolder());
    RoomModelMapperHolder roomListMapper = new RoomModelMapperHolder(createTokenProvider());
    GuestMapper guestMapper = new GuestMapper(createHolder());
    ProfileImageAddressHolder hostMapper = new ProfileImageAddressHolder(createHolder());
    RoomStatusMapper roomStatusMapper = new RoomStatusMapper();
    ImageUrlProvider reservationImageUrls = createHolder();
    BookingStatusMapper reservationItemStatusMapper = new BookingStatusMapper();
    ChatStatusMapper reservationFormatHelper = new ChatStatusMapper();
    // ChatBookingMapper takes its three collaborators in the order image URLs, status, formatter.
    // This differs from TicketItemMapper and BookingTicketDetailMapper, so match this order when
    // editing the call.
    ChatBookingMapper reservationMapper =
        new ChatBookingMapper(reservationImageUrls, reservationItemStatusMapper, reservationFormatHelper);
    EmptyMarker settingMapper = new EmptyMarker();
    BookingDiscountHolder calendarDayMapper = new BookingDiscountHolder(new DiscountListMapper(), new CancellationMethodMapper());
    RoomStatusHolder reservationStatusMapper = new RoomStatusHolder(new BookingStatusMapper());
    DiscountMapperHolder dateRangeMapper = new DiscountMapperHolder(new DiscountListMapper());
    CancellationMapper cancellationMapper = new CancellationMapper();
    BookingMapperBundle invoiceMapper = new BookingMapperBundle(new BookingStatusMapper(), new CancellationMethodMapper(), createHolder(),
        new DiscountListMapper(), new ChatStatusMapper(), new CashbackMapper());
    // A second PaymentMapper, separate from the one in chatMapper. It is built from the same
    // options and, since userInfoProvider is cached, the same UserInfoProvider instance.
    PaymentMapperHolder messageMapper = new PaymentMapperHolder(new PaymentMapper(options, userInfoProvider.get()));
    PassengerMapperHolder addressMapper = new PassengerMapperHolder(new PassengerMapper());
    PassengerMapper locationMapper = new PassengerMapper();
    FavoriteMapper favoriteMapper = new FavoriteMapper(createTokenProvider());
    RoomDetailsMapper offerMapper = new RoomDetailsMapper(createHolder(), new CancellationMethodMapper());
    // Holds two ImageUrlProvider instances, one passed directly and one inside CityImageMapper.
    DestinationMapper destinationMapper =
        new DestinationMapper(createHolder(), new CityMapper(), new CityImageMapper(createHolder()));
    ConfigMapper configMapper = new ConfigMapper();
    FaqMapper faqMapper = new FaqMapper(new FaqItemMapper());
    FaqItemMapper faqItemMapper = new FaqItemMapper();
    BannerMapper bannerMapper = new BannerMapper(createHolder());
    ToastUtils stringResources = ToastUtils.INSTANCE;
    CityMapper cityMapper = new CityMapper();
    // Its RoomStateMapper is a separate instance from the one inside ImageStateMapper.
    RoomStateImageHolder facilityMapper = new RoomStateImageHolder(new RoomStateMapper(), createHolder());
    MiscUtils feeMapper = MiscUtils.INSTANCE;
    AlignmentHelper alignmentHelper = new AlignmentHelper();
    // Builds its own DestinationMapper with the same shape as destinationMapper above. This one
    // call therefore creates four ImageUrlProvider objects: one passed directly, one inside the
    // RoomMapper from createTokenProvider, and two inside the inner DestinationMapper.
    SearchResultMapper searchResultMapper = new SearchResultMapper(createHolder(), createTokenProvider(),
        new DestinationMapper(createHolder(), new CityMapper(), new CityImageMapper(createHolder())),
        new FilterMapper());
    RoomMapper roomMapper = createTokenProvider();
    CommissionMapper commissionMapper = new CommissionMapper();
    TypographyFactory typographyFactory = new TypographyFactory();
    NotificationMapper notificationMapper = new NotificationMapper();
    HostReferralHolder scheduleMapper = new HostReferralHolder(new HostReferralUserMapper(0));
    RoomMapperHolder suggestionMapper = new RoomMapperHolder(createTokenProvider());
    // Each of the two transaction holders gets its own ImageUrlProvider and TransactionMapper.
    AddressTransactionHolder categoryMapper = new AddressTransactionHolder(createHolder(), new TransactionMapper());
    AddressTransactionPairHolder featureMapper = new AddressTransactionPairHolder(createHolder(), new TransactionMapper());
    DocumentMapper documentMapper = new DocumentMapper();
    ContractMapper contractMapper = new ContractMapper();
    ReferralInfoMapper lambdaHolder = new ReferralInfoMapper();
    SettlementMapper settlementMapper = new SettlementMapper();
    AccountMapper accountMapper = new AccountMapper();
    ImageMapperHolder imageMapperHolder = new ImageMapperHolder(createHolder());
    WalletTransactionMapper walletTransactionMapper = WalletTransactionMapper.INSTANCE;
    // The ImageUrlProvider passed directly to HostRoomRepository is another fresh instance, not
    // one held by any mapper above.
    ImageUrlProvider imageUrlProvider = createHolder();
    BankMapper bankMapper = new BankMapper();
    CardMapper cardMapper = new CardMapper();
    // Each local passed here has a distinct declared type, unlike the arguments of the
    // CalendarScreenDependencies call. The order must still follow the HostRoomRepository
    // parameter list.
    return new HostRoomRepository(apiService, fileUploader, chatStatusMapper, jsonValueMapper, prefsLazy,
        profileMapper, roomDetailMapper, appOptionsHolder, priceMapper, discountMapper, roomSummaryMapper, ruleMapper,
        policyMapper, textMapper, tagMapper, capacityMapper, bookingListMapper, paginationMapper, galleryMapper,
        imageMapper, bookingDetailMapper, accommodationMapper, availabilityMapper, accommodationListMapper,
        cancellationPolicyMapper, timeoutHelper, reviewMapper, chatMapper, hostRoomMapper, imageAddressHolder,
        addressMapperHolder, roomCardMapper, listingMapper, roomListMapper, guestMapper, hostMapper,
        roomStatusMapper, reservationMapper, settingMapper, calendarDayMapper, reservationStatusMapper,
        dateRangeMapper, cancellationMapper, invoiceMapper, messageMapper, addressMapper, locationMapper,
        favoriteMapper, offerMapper, destinationMapper, configMapper, faqMapper, faqItemMapper, bannerMapper,
        stringResources, cityMapper, facilityMapper, feeMapper, alignmentHelper, searchResultMapper, roomMapper,
        commissionMapper, typographyFactory, notificationMapper, scheduleMapper, suggestionMapper, categoryMapper,
        featureMapper, documentMapper, contractMapper, lambdaHolder, settlementMapper, accountMapper,
        imageMapperHolder, walletTransactionMapper, imageUrlProvider, bankMapper, cardMapper);
  }

  /**
   * Each call allocates a RoomMapper over a new ImageUrlProvider. createRemoteService calls it six
   * times, giving six RoomMapper instances per repository.
   */
  public RoomMapper createTokenProvider() {
    return new RoomMapper(createHolder());
  }
}
