/*
 * Implements the specifications step of room registration. It binds three layouts and copies every
 * user edit into the step view model's state, and it redraws the form from that state whenever
 * specificationState emits. Province, city, room-type, time and map pickers report back through
 * the listener interfaces this fragment implements, and each reply is written into the same state.
 * initViewModels must run before setupViews or observeViewModels use the lateinit fields, because
 * both read viewModel and mainViewModel.
 */
package ir.cyvimex.bradador.specification

import delegate.viewBinding
import com.bumptech.glide.Glide as GlideHelper
import ir.cyvimex.bradador.databinding.BradaDorActionBinding
import ir.cyvimex.bradador.databinding.BradaDorProgressAppBarBinding
import ir.cyvimex.bradador.databinding.BradaDorSpecificationsBodyBinding
import util.AppUtils as AppComponentProvider
import di.RoomExtraAmenitiesViewModelFactory
import di.RoomRegistrationComponent
import ir.cyvimex.bradador.domain.entity.HostRoomInfoEntity.RoomTypeEntity
import ir.cyvimex.bradador.domain.entity.RentTypeOptions
import ir.cyvimex.bradador.specification.LocationPickerListener
import ir.cyvimex.bradador.specification.ProvinceSelectionListener
import ir.cyvimex.bradador.specification.RoomTypeSelectionListener
import app.common.result.toMessage
import core.Resource
import app.common.result.TimeOfDay
import ir.cyvimex.bradador.specification.CitySelectionListener
import ir.cyvimex.bradador.specification.RoomSpecificationViewModel
import ir.cyvimex.bradador.specification.RoomSpecificationState
import ir.cyvimex.bradador.specification.ViewModelCallback
import base.BaseStepFragment as BaseBindingFragment
import ir.cyvimex.bradador.specification.TimePickerFragment
import ir.cyvimex.bradador.specification.TimeSelectionListener
import app.core.util.CommentComponents as ErrorToaster
import extensions.TimeFormatter
import extensions.ViewUtils
import ir.cyvimex.bradador.specification.ImageAddressMapper
import navutil.NavigationUtils as NavigationHelper
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import ir.cyvimex.bradador.domain.entity.City
import ir.cyvimex.bradador.domain.entity.Location
import ir.cyvimex.bradador.domain.entity.Province
import ir.cyvimex.app.R
import registration.MainViewModel

class RoomSpecificationsFragment : BaseBindingFragment(
  R.layout.room_registration_progress_app_bar,
  R.layout.room_registration_specifications_body,
  R.layout.room_registration_action
), ProvinceSelectionListener, CitySelectionListener,
  RoomTypeSelectionListener, TimeSelectionListener, LocationPickerListener {

  private val appbarBinding by viewBinding { BradaDorProgressAppBarBinding.bind(appBarView) }
  val containerBinding by viewBinding { BradaDorSpecificationsBodyBinding.bind(containerView) }
  private val actionBinding by viewBinding { BradaDorActionBinding.bind(actionView) }
  /**
   * True only when all seven text fields are non-empty and both night counters are non-zero; the
   * rent-type radio group is not checked here.
   */
  private val BradaDorSpecificationsBodyBinding.isValid: Boolean
    get() {
      return !(etRoomName.text.isNullOrEmpty() ||
        etRoomType.text.isNullOrEmpty() || etProvince.text.isNullOrEmpty()
        || etCity.text.isNullOrEmpty() || etAddress.text.isNullOrEmpty()
        || tvEnterTime.text.isNullOrEmpty() || tvExitTime.text.isNullOrEmpty()
        || coMinNight.value == 0 || coMaxNight.value == 0)

    }
  /**
   * Maps the checked radio button to a one-element set holding its option id, and returns null
   * when neither button is checked.
   */
  private val BradaDorSpecificationsBodyBinding.rentValue: Set<Long>?
    get() {
      return when (rgRentType.checkedRadioButtonId) {
        rdRentType0.id -> setOf(rentTypeOption0.id)
        rdRentType1.id -> setOf(rentTypeOption1.id)
        else -> null
      }
    }

  lateinit var viewModel: RoomSpecificationViewModel
  lateinit var mainViewModel: MainViewModel
  lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory
  lateinit var imageAddressMapper: ImageAddressMapper


  /**
   * Every input writes through viewModel.state.value?.copy(...). If state has no value yet, the
   * copy is null and the edit is dropped until roomInfo fills the state.
   */
  override fun setupViews() {
    appbarBinding.progressBar.setProgress(0)
    ViewUtils.applyInsets(appbarBinding.appBar, containerBinding.root)
    appbarBinding.toolbar.apply {
      setTitle(R.string.room_title)
      setNavigationIcon(R.drawable.ic_arrow_right)
      setNavigationOnClickListener { mainViewModel.navigateBack() }
    }
    containerBinding.etRoomName.addTextChangedListener(
      onTextChanged = { text, _, _, _ ->
        viewModel.state.value = viewModel.state.value?.copy(name = text.toString())
      }
    )
    containerBinding.etAddress.addTextChangedListener(
      onTextChanged = { text, _, _, _ ->
        viewModel.state.value = viewModel.state.value?.copy(address = text.toString())
      }
    )
    // Submit validates the form and sends the raw widget values to save. rentValue may still be
    // null here because isValid does not check the radio group.
    containerBinding.btnSubmit.setOnClickListener {
      containerBinding.apply {
        if (isValid) {
          viewModel.save(
            etRoomName.text.toString(),
            rentValue,
            etAddress.text.toString(),
            swFullTimeReception.isChecked,
            coMinNight.value,
            coMaxNight.value,
          )
        } else {
          // The failure path only shows a toast, so nothing is saved while any field is empty.
          ErrorToaster.showError(this@RoomSpecificationsFragment, "لطفا همه فیلد ها را تکمیل کنید")
        }
      }
    }
    containerBinding.etRoomType.setOnClickListener { RoomTypeListFragment.show(this) }
    containerBinding.etProvince.setOnClickListener { ProvinceListFragment.show(this, containerBinding.root.id) }
    containerBinding.etCity.setOnClickListener { CityListFragment.show(this) }
    containerBinding.coMinNight.valueChangeListener = { value ->
      viewModel.state.value = viewModel.state.value?.copy(minNights = value)
    }
    containerBinding.coMaxNight.valueChangeListener = { value ->
      viewModel.state.value = viewModel.state.value?.copy(maxNights = value)
    }
    containerBinding.tvEnterTime.setOnClickListener { showTimePicker(true) }
    containerBinding.tvExitTime.setOnClickListener { showTimePicker(false) }
    // The binder sets isChecked in code when state changes, and without this guard that write
    // would feed straight back into state.
    containerBinding.swFullTimeReception.setOnCheckedChangeListener { buttonView, isChecked ->
      // Only user interaction updates the state, not programmatic changes
      if (buttonView.isPressed) viewModel.state.value =
        viewModel.state.value?.copy(fullTimeReception = isChecked)
    }
    actionBinding.btnAction.setOnClickListener {
      viewModel.nextStep()
    }
    containerBinding.rdRentType0.text = rentTypeOption0.label
    containerBinding.rdRentType1.text = rentTypeOption1.label
    // Clearing the selection stores an empty set rather than null, so the state never returns to
    // having no rent types chosen.
    containerBinding.rgRentType.setOnCheckedChangeListener { _, _ ->
      val array = containerBinding.rentValue ?: emptySet()
      viewModel.state.value = viewModel.state.value?.copy(rentTypes = array)
    }
  }


  /**
   * Builds the dependencies and the two view models. The !! calls throw if the injector has no
   * auth store or config.
   */
  override fun initViewModels() {
    val injector = AppComponentProvider.appComponent(requireActivity())
    viewModelFactory = RoomRegistrationComponent(injector).viewModelFactory()
    imageAddressMapper = ImageAddressMapper(injector.getAuthStore()!!)
    injector.getConfig()!!.track("open room-registration specifications step", emptyMap())

    // mainViewModel is scoped to the add_room_navigation graph entry, so every step inside that
    // graph shares one instance. viewModel is scoped to this fragment alone.
    val backStackEntry = findNavController().getBackStackEntry(R.id.add_room_navigation)
    mainViewModel = ViewModelProvider(
      backStackEntry.viewModelStore,
      viewModelFactory,
      backStackEntry.defaultViewModelCreationExtras
    ).get()

    viewModel = ViewModelProvider(
      viewModelStore,
      viewModelFactory,
      defaultViewModelCreationExtras
    ).get()

    viewModel.mainViewModel = mainViewModel

    // Removing the roomInfo source first lets this method run again, for example after the view is
    // recreated, without registering roomInfo twice on the surviving state.
    viewModel.state.removeSource(viewModel.mainViewModel.roomInfo)
    viewModel.state.addSource(
      viewModel.mainViewModel.roomInfo,
      RoomSpecificationViewModel.StateObserver(ViewModelCallback(viewModel))
    )
  }

  override fun observeViewModels() {
    viewModel.specificationState.observe(viewLifecycleOwner) {
      SpecificationStateBinder(this)(it)
    }
    // saveResult and both navigation streams carry one-shot events, so consume() makes each result
    // act once even after LiveData redelivers it.
    viewModel.saveResult.observe(viewLifecycleOwner) {
      it?.consume()?.let { result ->
        actionBinding.btnAction.setLoading(result is Resource.Loading)
        if (result is Resource.Failure) {
          ErrorToaster.showError(this@RoomSpecificationsFragment, result.error.toMessage())
        }
      }
    }
    mainViewModel.navigateToStep.observe(viewLifecycleOwner) { event ->
      event?.consume()?.let {
        // Pops back to the requested destination id and keeps that destination on the stack,
        // because inclusive is false.
        findNavController().popBackStack(it, false)
      }
    }
    mainViewModel.navDirections.observe(viewLifecycleOwner) { event ->
      event?.consume()?.let {
        // EMPTY_DIRECTIONS is consumed but ignored, so it works as a no-op event.
        if (it != MainViewModel.EMPTY_DIRECTIONS)
          NavigationHelper.navigateSafely(findNavController(), it)
      }
    }
  }

  /**
   * The ARG_CHECKIN flag tells the picker which time is being edited, and the reply comes back
   * with the matching checkIn value in onTimeSelected.
   */
  fun showTimePicker(isStartTime: Boolean) {
    TimePickerFragment().apply {
      arguments = bundleOf(
        "ARG_CHECKIN" to isStartTime
      )
    }.show(childFragmentManager, "TimePicker")
  }

  /**
   * Choosing the province already selected changes nothing and keeps its city. If the current
   * province has id 3, picking id 3 again is ignored, while picking id 7 stores the new province
   * and sets city and location to null. When state has no value, currentProvince is null, the
   * branch runs, and the copy still yields null.
   */
  override fun onProvinceSelected(province: Province) {
    if (viewModel.state.value?.province.let { currentProvince ->
        currentProvince == null || province.id != currentProvince.id
      }) {
      // A new province clears the selected city and map location
      viewModel.state.value = viewModel.state.value?.copy(province = province, city = null, location = null)
    }
  }

  /**
   * Follows the same rule one level down: re-picking the current city is ignored, and a different
   * city keeps the province but drops the map location.
   */
  override fun onCitySelected(city: City) {
    if (viewModel.state.value?.city.let { currentCity ->
        currentCity == null || city.id != currentCity.id
      }) {
      // A new city clears the map location
      viewModel.state.value = viewModel.state.value?.copy(city = city, location = null)
    }
  }

  override fun onLocationPicked(latitude: Double, longitude: Double) {
    viewModel.state.value = viewModel.state.value?.copy(location = Location(latitude, longitude))
  }

  override fun onTimeSelected(time: TimeOfDay, checkIn: Boolean) {
    if (checkIn) {
      viewModel.state.value = viewModel.state.value?.copy(checkIn = time)
    } else {
      viewModel.state.value = viewModel.state.value?.copy(checkOut = time)
    }
  }

  override fun onRoomTypeSelected(roomType: RoomTypeEntity) {
    viewModel.state.value = viewModel.state.value?.copy(roomType = roomType)
  }

  /**
   * Redraws the form from one state snapshot. Text goes through setTextIfChanged and the switch
   * and radios are only touched when they differ, which limits the listener callbacks in
   * setupViews that write back into state.
   */
  private class SpecificationStateBinder(private val f: RoomSpecificationsFragment) : (RoomSpecificationState) -> Unit {
    override fun invoke(state: RoomSpecificationState) {
      f.containerBinding.apply {
        ViewUtils.setTextIfChanged(etRoomName, state.name)
        ViewUtils.setTextIfChanged(etRoomType, state.roomType?.label)
        ViewUtils.setTextIfChanged(etProvince, state.province?.name ?: "")
        ViewUtils.setTextIfChanged(etCity, state.city?.name ?: "")
        ViewUtils.setTextIfChanged(etAddress, state.address)
        // With no location the model is null, so Glide shows only the ic_location placeholder.
        // Otherwise imageAddressMapper turns the coordinates into a 120-size map image at zoom 2.
        GlideHelper.with(imgMap).load(
          state.location?.let { location ->
            f.imageAddressMapper.map(
              latitude = location.latitude,
              longitude = location.longitude,
              zoom = 2f,
              dark = false,
              size = 120,
            )
          }
        ).placeholder(R.drawable.ic_location).into(f.containerBinding.imgMap)
        ViewUtils.setCounterValue(coMinNight, state.minNights)
        ViewUtils.setCounterValue(coMaxNight, state.maxNights)
        ViewUtils.setTextIfChanged(tvEnterTime, state.checkIn?.let { TimeFormatter.format(it) })
        ViewUtils.setTextIfChanged(tvExitTime, state.checkOut?.let { TimeFormatter.format(it) })
        swFullTimeReception.apply {
          val value = state.fullTimeReception
          if (isChecked != value) { isChecked = value }
        }
        // contains() is null when rentTypes is null, and in that case neither radio is changed.
        // With rentTypes = {option0 id}, rdRentType0 becomes checked and rdRentType1 is set to
        // unchecked.
        val rentValue0 = state.rentTypes?.contains(rentTypeOption0.id)
        rdRentType0.apply {
          if (isChecked != rentValue0 && rentValue0 != null) { isChecked = rentValue0 }
        }
        val rentValue1 = state.rentTypes?.contains(rentTypeOption1.id)
        rdRentType1.apply {
          if (isChecked != rentValue1 && rentValue1 != null) { isChecked = rentValue1 }
        }
      }
    }
  }

  /**
   * Only the first two entries of RentTypeOptions.options are used. If the list held fewer than
   * two, reading index 1 would throw when the companion loads.
   */
  companion object {
    val rentTypeOption0 = RentTypeOptions.options[0]
    val rentTypeOption1 = RentTypeOptions.options[1]
  }

}
