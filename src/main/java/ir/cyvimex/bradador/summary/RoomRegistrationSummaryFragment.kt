/*
 * Shows the room registration summary as an Epoxy list and sends each tapped step to its screen.
 * setupViewModel builds the view models from the app component and shares one MainViewModel,
 * scoped to the registration nav graph, with the other registration screens. It feeds the room and
 * pricing data from that MainViewModel into the summary view model. It then reads the roomId
 * argument to choose add or edit mode. setupViews and initObservers use this state afterwards: the
 * toolbar title depends on roomId, and the observers assume both view models already exist.
 */
package ir.cyvimex.bradador.summary

import dagger.internal.Preconditions as k1_2
import app.analytics.AnalyticsTracker as Tracker
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.appComponent
import base.BaseBindingFragment
import di.RoomExtraAmenitiesViewModelFactory
import di.RoomRegistrationComponent
import domain.PricingInfo
import errors.ErrorListDialog
import ir.cyvimex.app.R
import ir.cyvimex.bradador.databinding.BradaDorAppBarBinding
import ir.cyvimex.bradador.databinding.BradaDorSummaryBodyBinding
import kotlinx.coroutines.launch
import app.livedata.LiveDataCombiner.combine
import modal.Modal
import modal.ModalActionListener
import modal.Modal as ModalData
import modal.ModalDialog
import model.RegistrationStep
import navutil.safeNavigate as navigateSafely
import registration.MainViewModel
import summary.RoomRegistrationListener
import summary.RoomRegistrationSummaryFragmentArgs
import summary.RoomRegistrationSummaryViewModel
import timber.log.Timber
import extensions.bindScrollTarget as liftOnScroll
import delegate.viewBinding

class RoomRegistrationSummaryFragment :
  BaseBindingFragment(
    appbarLayoutId = R.layout.fragment_room_registration_summary,
    bodyLayoutId = R.layout.room_registration_summary_body,
  ),
  RoomRegistrationListener, ModalActionListener {

  /**
   * Taken from component.getConfig() in setupViewModel and checked for null before it is assigned.
   */
  lateinit var tracker: Tracker

  lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory

  lateinit var controller: RoomRegistrationSummaryController

  private lateinit var mainViewModel: MainViewModel

  private val appbarBinding by viewBinding { BradaDorAppBarBinding.bind(appBarView()) }
  private val bodyBinding by viewBinding { BradaDorSummaryBodyBinding.bind(bodyView()) }
  private lateinit var viewModel: RoomRegistrationSummaryViewModel

  /**
   * -1 means a new room is being added; any other value is the id of the room being edited.
   */
  private var roomId: Long = -1L

  override fun setupViewModel() {
    val component = appComponent(requireContext())
    viewModelFactory = RoomRegistrationComponent(component).viewModelFactory()
    val injectedTracker = component.getConfig()
    k1_2.checkNotNull(injectedTracker)
    tracker = injectedTracker

    // Because this is scoped to the nav graph's back stack entry, every fragment in that graph
    // gets the same MainViewModel instance.
    mainViewModel = ViewModelProvider(
      findNavController().getBackStackEntry(R.id.nav_graph_room_registration),
      viewModelFactory,
    )[MainViewModel::class]
    viewModel = ViewModelProvider(this, viewModelFactory)[RoomRegistrationSummaryViewModel::class]

    // This must be set before the next statement, which reads roomData and pricingData through
    // viewModel.mainViewModel.
    viewModel.mainViewModel = mainViewModel
    // mergeSummary merges the room and pricing data, and onSummaryChanged receives the merged
    // value.
    viewModel.summarySource.addSource(
      combine(viewModel.mainViewModel.roomData, viewModel.mainViewModel.pricingData, viewModel::mergeSummary),
      viewModel::onSummaryChanged,
    )

    val bundle = requireArguments()
    // The class loader is set before any value is read from the bundle.
    bundle.classLoader = RoomRegistrationSummaryFragmentArgs::class.java.classLoader
    // If the key is missing, the fragment falls back to add mode.
    roomId = if (bundle.containsKey("roomId")) bundle.getLong("roomId") else -1L
    Timber.d("roomId: $roomId")
    // A new room starts at the Specifications step. An existing room stores its id in the shared
    // view model and loads the room.
    if (roomId == -1L){
      mainViewModel.currentStep.value = RegistrationStep.Specifications
      tracker.track("open room-registration screen", emptyMap())
    }else{
      mainViewModel.roomId = roomId
      requestRoomData()
      tracker.track("open edit-room screen", emptyMap())
    }
  }
  private fun requestRoomData(){
    // The load runs in MainViewModel's scope, so it belongs to that view model's lifetime, not to
    // this fragment's view.
    mainViewModel.viewModelScope.launch { mainViewModel.loadRoom() }

  }
  /**
   * Maps step ids to destinations; for example, 103 opens room rules. Any id outside 101 to 107
   * throws.
   */
  override fun navigateToDestination(stepId: Int) {
    val destinationId = when (stepId) {
      101 -> R.id.fragment_room_extra_amenities
      102 -> R.id.fragment_room_amenities
      103 -> R.id.fragment_room_rules
      104 -> R.id.fragment_room_policies
      105 -> R.id.fragment_price
      106 -> R.id.fragment_room_name
      107 -> R.id.fragment_panel_specifications
      else -> throw IllegalStateException("the stepId: $stepId is invalid.")
    }
    // The price screen opens only when the pricing status is Ok. A missing result or any other
    // status shows a modal and returns without navigating.
    if (stepId == 105) {
      val pricingStatus = viewModel.result.value?.first?.dataOrNull()?.status
      when (pricingStatus) {
        PricingInfo.Status.Ok -> {}
        else -> {
          // The modal has one action with id -1, which onModalAction handles by dismissing the
          // dialog.
          ModalDialog()
            .apply { modal =
              ModalData(
                getString(R.string.please_complete_room_pricing_and_cancellation_rules),
                getString(R.string.register_room_will_not_save_without_pricing_and_cancellation_rules),
                listOf(
                ModalData.Action(-1, getString(R.string.ok)),
                )
              )
            }
            .show(childFragmentManager, "PricingError")

          return
        }
      }
    }

    findNavController().navigateSafely(ActionOnlyNavDirections(destinationId))
  }

  override fun onRetryClicked() {
    // Retrying repeats the same room load that edit mode starts with.
    requestRoomData()
  }

  override fun setupViews() {
    appbarBinding.appBar.liftOnScroll(bodyBinding.epoxyRecyclerView)

    appbarBinding.toolbar.apply {
      // roomId must already be set by setupViewModel for this title to be right.
      setTitle(if (roomId == -1L) R.string.roomAdd else R.string.roomEdit)
      setNavigationIcon(R.drawable.ic_arrow_right)
      setNavigationOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    }
    // This fragment is passed as the RoomRegistrationListener.
    controller = RoomRegistrationSummaryController(listener = this)

    bodyBinding.epoxyRecyclerView.apply {
      setController(controller)
      layoutManager = LinearLayoutManager(requireContext())
    }
  }

  override fun initObservers() {
    // Each result is a pair, and the controller receives both parts.
    viewModel.result.observe(viewLifecycleOwner) { (result, roomSpecificationModels) ->
      controller.setData(result, roomSpecificationModels)
    }
    viewModel.callbackLiveData.observe(viewLifecycleOwner) { event ->
      event?.consume()?.let {
        viewModel.callbackLiveData.value?.value?.let { messages ->
          val dialog = ErrorListDialog()
          // The dialog receives the messages as a string list under ARG_MESSAGES.
          dialog.arguments = (Bundle().apply { putStringArrayList("ARG_MESSAGES", ArrayList(messages)) })
          dialog.show(childFragmentManager, "ErrorDialog")
        }
      }
    }

    // These events are consumed without further handling.
    mainViewModel.pricingField.observe(viewLifecycleOwner) { event -> event?.consume() }
    mainViewModel.errorLiveData.observe(viewLifecycleOwner) { event -> event?.consume() }
  }

  /**
   * Every action, including the single OK action of the pricing modal, only dismisses the dialog.
   */
  override fun onModalAction(action: ModalData.Action, modal: ModalDialog) {
    modal.dismiss()
  }
}
