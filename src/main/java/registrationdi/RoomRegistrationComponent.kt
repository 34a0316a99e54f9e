package registrationdi

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.citypicker.di2.RoomRegistrationModule as RegistrationModule
import app.di3.AppComponent
import data.AmenitiesRepository
import wizard.WizardHelper
import geocoding.LocationGeocoder
import cancellation.CancellationRuleViewModel
import bedroomsdata.BedroomsViewModel
import hostinformation.HostInformationViewModel
import amenities.FunAmenitiesViewModel
import parkingviewmodel.PoolParkingViewModel
import pricingviewmodel.PricingViewModel
import restroomsviewmodel.RestroomsViewModel
import renttypeviewmodel.RentTypeViewModel
import sharedarea.SharedAreaViewModel
import roomsecurity.SecurityAmenitiesViewModel
import capacity.CapacityAndSchedulingViewModel
import bank.BankAccountViewModel
import buildinginfodata.BuildingInfoViewModel
import localaccessstate.LocalAccessViewModel
import locationstate.LocationViewModel
import torvidex.RulesViewModel
import welfares.WelfaresAmenitiesViewModel
import amenities.CleannessAmenitiesViewModel
import Ga.NewRoomRegistrationRepositoryImpl
import addressstep.AddressViewModel
import country.CountryPickerViewModel
import ir.cyvimex.bradador.v3.address.citypicker.CityPickerViewModel
import ir.cyvimex.bradador.v3.address.provincepicker.ProvincePickerViewModel
import javax.inject.Provider
import ir.cyvimex.bradador.v3.documents.DocumentsViewModel
import kitchenvm.KitchenAmenitiesViewModel
import livingsvm.RoomLivingsViewModel
import namestep.RoomNameViewModel
import navigation.AppRouter
import registration.RoomRegistrationViewModel
import registration.StepManager
import typestep.RoomTypeViewModel

/**
 * Written (it stands nowhere): the room registration's fragment module of the view-based steps
 * under `ir/cyvimex/bradador/v3`; it hands on the fragment that builds the component.
 */
class RoomRegistrationModule(val fragment: Fragment)

/**
 * Written: the steps' component, built by each step fragment from its [RoomRegistrationModule] and the
 * app's component; it gives the step's view-model factory, the step order and the router.
 */
class RoomRegistrationComponent(private val module: RoomRegistrationModule, private val appComponent: AppComponent) {
    /** The registration's repository, as the running registration builds it. */
    private val registration = RegistrationModule(appComponent)

    fun viewModelFactory(): ViewModelFactory = ViewModelFactory(registration)

    fun stepManager(): StepManager = StepManager.of(module.fragment)

    fun appRouter(): AppRouter = AppRouter(module.fragment)

    /** The amenities steps' component: this one. */
    fun amenitiesComponent(): RoomRegistrationComponent = this

    fun analyticsTracker(): AnalyticsTracker = appComponent.getConfig()

    /** The address pickers' view models, on the registration's countries, provinces and cities. */
    val provincePickerFactoryProvider: Provider<ProvincePickerViewModel.Factory> =
        Provider { ProvincePickerViewModel.Factory { ProvincePickerViewModel(it, registration.buildRemoteService()) } }

    val cityPickerFactoryProvider: Provider<CityPickerViewModel.Factory> =
        Provider { CityPickerViewModel.Factory { CityPickerViewModel(it, registration.buildRemoteService()) } }

    val repositoryProvider: Provider<NewRoomRegistrationRepositoryImpl> = Provider { registration.buildRemoteService() }

    fun wizardHelper(): WizardHelper = WizardHelper(module.fragment)

    fun amenitiesRepository(): AmenitiesRepository = AmenitiesRepository()

    fun locationGeocoder(): LocationGeocoder = LocationGeocoder(module.fragment.requireContext())
}

/**
 * Written: makes the registration's view models by class.
 */
class ViewModelFactory(private val registration: RegistrationModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        RoomRegistrationViewModel::class.java -> RoomRegistrationViewModel()
        KitchenAmenitiesViewModel::class.java -> KitchenAmenitiesViewModel()
        RoomLivingsViewModel::class.java -> RoomLivingsViewModel()
        RoomNameViewModel::class.java -> RoomNameViewModel()
        RoomTypeViewModel::class.java -> RoomTypeViewModel()
        CancellationRuleViewModel::class.java -> CancellationRuleViewModel()
        BedroomsViewModel::class.java -> BedroomsViewModel()
        HostInformationViewModel::class.java -> HostInformationViewModel()
        FunAmenitiesViewModel::class.java -> FunAmenitiesViewModel()
        PoolParkingViewModel::class.java -> PoolParkingViewModel()
        PricingViewModel::class.java -> PricingViewModel()
        RestroomsViewModel::class.java -> RestroomsViewModel()
        RentTypeViewModel::class.java -> RentTypeViewModel()
        SharedAreaViewModel::class.java -> SharedAreaViewModel()
        SecurityAmenitiesViewModel::class.java -> SecurityAmenitiesViewModel()
        CapacityAndSchedulingViewModel::class.java -> CapacityAndSchedulingViewModel()
        BankAccountViewModel::class.java -> BankAccountViewModel()
        BuildingInfoViewModel::class.java -> BuildingInfoViewModel()
        LocalAccessViewModel::class.java -> LocalAccessViewModel()
        LocationViewModel::class.java -> LocationViewModel()
        RulesViewModel::class.java -> RulesViewModel()
        WelfaresAmenitiesViewModel::class.java -> WelfaresAmenitiesViewModel()
        CleannessAmenitiesViewModel::class.java -> CleannessAmenitiesViewModel()
        AddressViewModel::class.java -> AddressViewModel()
        CountryPickerViewModel::class.java -> CountryPickerViewModel(registration.buildRemoteService())
        DocumentsViewModel::class.java -> DocumentsViewModel()
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T
}

/**
 * Written: the registration's shared view model, kept in the owner that [FragmentDependencyProvider]
 * gives, so every step of one registration reads the same one.
 */
object RoomRegistrationViewModelProvider {
    fun provide(module: RoomRegistrationModule, owner: ViewModelStoreOwner, factory: ViewModelFactory): RoomRegistrationViewModel =
        ViewModelProvider(owner, factory)[RoomRegistrationViewModel::class.java]
}

/**
 * Written: the store owner of the registration: the fragment that holds the step's NavHostFragment
 * (the registration host, `RoomRegistrationV3Fragment`), or the fragment itself when it stands in no such
 * host (the registration host itself).
 */
object FragmentDependencyProvider {
    fun provide(module: RoomRegistrationModule): ViewModelStoreOwner {
        val navHost = module.fragment.parentFragment as? NavHostFragment
        return navHost?.parentFragment ?: module.fragment
    }
}
