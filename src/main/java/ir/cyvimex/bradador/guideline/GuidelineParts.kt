package ir.cyvimex.bradador.guideline

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBindings
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.model.CancellationTypeEntity
import core.Resource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.domain.entity.Bank
import ir.cyvimex.bradador.domain.entity.RoomGuidelines
import kotlinx.coroutines.launch
import registration.MainViewModel
import room.model.RoomDetail

/** Written (it stands nowhere): finds a child view of a bound layout by id, as the guideline step's binding does. */
object ChildViewLookup {
    inline fun <reified T : View> find(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}

/** Written: whether guideline [id] is among the [selected] ones. */
fun isSelected(id: Long, selected: List<Long>) = id in selected

/** Written (it stands nowhere): who hears the bank that a bank picker returns. */
interface BankSelectionListener {
    fun onBankChanged(bank: Bank?)
}

/** Written (it stands nowhere): the guideline step's way to a bank picker, which no graph holds. */
object BradaDorGuidelineFragmentDirections {
    fun actionBankPicker() = ActionOnlyNavDirections(R.id.action_bank_picker)
}

/** Written: the host's bank account as the guideline step's form holds it. */
data class BankAccount(
    val firstName: String? = null,
    val lastName: String? = null,
    val iban: String? = null,
    val bank: Bank? = null,
)

/** Written (it stands nowhere): the guideline step's form. */
data class GuidelineState(
    val guidelines: List<Long>? = emptyList(),
    val customRules: String? = null,
    val cancellationType: CancellationTypeEntity? = null,
    val acceptRules: Boolean = false,
    val acceptEnabled: Boolean = false,
    val hideBankAccount: Boolean = true,
    val bankAccount: BankAccount? = null,
)

/**
 * Written (it stands nowhere): the registration's guideline step: the guidelines that the host
 * checks (the acceptance of the rules opens once all are checked), the cancellation type, an
 * optional bank account, and the save of the cancellation type onto the room through the
 * registration's API (the room is read, its `cancelRuleType` set and the room sent back); a saved
 * step goes back to the summary.
 */
class RoomGuidelineViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    val mutableState = MediatorLiveData(GuidelineState())
    val state: LiveData<GuidelineState> = mutableState

    private val mutableToast = MutableLiveData<ConsumableEvent<String>?>()
    val toastMessage: LiveData<ConsumableEvent<String>?> = mutableToast

    private val mutableSubmitResult = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val submitResult: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSubmitResult

    /** A loaded room gives the step its cancellation type. */
    fun onRoomChanged(room: Resource<RoomDetail>?) {
        val detail = room?.dataOrNull() ?: return
        val type = CancellationTypeEntity.values().firstOrNull { it.name.equals(detail.cancelRuleType, ignoreCase = true) }
        mutableState.value = mutableState.value?.copy(cancellationType = type)
    }

    /** Loads the room being edited, when it is not loaded yet. */
    suspend fun loadGuidelines() {
        if (mainViewModel.roomId != -1L && mainViewModel.roomData.value?.dataOrNull() == null) mainViewModel.loadRoom()
    }

    fun onGuidelineCheckedChanged(item: RoomGuidelines.Item, checked: Boolean) {
        val current = mutableState.value ?: return
        val selected = current.guidelines.orEmpty().filter { it != item.id } + if (checked) listOf(item.id) else emptyList()
        val all = RoomGuidelines.items.all { it.id in selected }
        mutableState.value = current.copy(guidelines = selected, acceptEnabled = all, acceptRules = current.acceptRules && all)
    }

    fun onAcceptRulesChanged(checked: Boolean) {
        mutableState.value = mutableState.value?.copy(acceptRules = checked)
    }

    fun onCancellationTypeChanged(type: CancellationTypeEntity?) {
        mutableState.value = mutableState.value?.copy(cancellationType = type)
    }

    /** Opens the bank account's section. */
    fun onPrimaryButtonClicked() {
        mutableState.value = mutableState.value?.let { it.copy(hideBankAccount = false, bankAccount = it.bankAccount ?: BankAccount()) }
    }

    /** Closes the bank account's section and drops what it held. */
    fun onSecondaryButtonClicked() {
        mutableState.value = mutableState.value?.copy(hideBankAccount = true, bankAccount = null)
    }

    fun submit() {
        val current = mutableState.value ?: return
        val type = current.cancellationType
        val roomId = mainViewModel.roomId
        when {
            !current.acceptRules -> mutableToast.value = ConsumableEvent("لطفا قوانین را بپذیرید")
            type == null -> mutableToast.value = ConsumableEvent("لطفا شرایط لغو را انتخاب کنید")
            roomId == -1L || repository == null -> mutableToast.value = ConsumableEvent("لطفا ابتدا مشخصات اقامتگاه را ثبت کنید")
            else -> {
                mutableSubmitResult.value = ConsumableEvent(Resource.Loading())
                viewModelScope.launch {
                    val saved = when (val room = repository.api.getRoomDetailById(roomId)) {
                        is Result.Success -> repository.api.saveRoomDetail(room.value.copy(cancelRuleType = type.name))
                        is Result.Failure -> Result.Failure(room.error)
                    }
                    mutableSubmitResult.value = when (saved) {
                        is Result.Success -> ConsumableEvent(Resource.Success(Unit))
                        is Result.Failure -> ConsumableEvent(Resource.Failure(saved.error))
                    }
                    if (saved is Result.Success) {
                        mainViewModel.loadRoom()
                        mainViewModel.popUpToEvent.value = ConsumableEvent(R.id.nav_graph_room_registration)
                    }
                }
            }
        }
    }
}
