/*
 * Keeps the profile screen's shared state: one profile result, loaded from the AccountRepository
 * when the view model is created, and three tab states recomputed from it. Each new profile value,
 * whether from that load or written through profileResource, updates the processing flag, errors
 * and fields of every tab state. updateProfile and changePassword build a request from the loaded
 * profile plus tab input, then run a submit job in viewModelScope with this view model.
 */
package ir.cyvimex.profilemanagement

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import changepassword.ChangePasswordStateModel
import profile.extrainfo.ExtraInfoStateModel
import kotlinx.coroutines.launch
import app.model.EmptySerializable
import app.model.UserProfile
import app.model.UserProfileUpdateInfoEntity
import app.common.result.Result
import personalinfo.PersonalInfoState
import profile.management.SubmitChangePasswordJob
import profile.management.SubmitExtraInfoJob
import app.repository2.AccountRepository
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.common.result.toMessage

class ProfileManagementViewModel(val repository: AccountRepository) : ViewModel() {

    class ProfileManagementViewModelFactory(private val repository: AccountRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ProfileManagementViewModel; the unchecked cast
         * holds because the fragment requests exactly this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProfileManagementViewModel(repository) as T
        }
    }

    /**
     * Holds no value until the load in init completes; all three mediators below follow it.
     */
    private val userProfileLiveData = MutableLiveData<Result2<UserProfile>>()
    /** The loaded profile, as the personal info form's submit reads and sets it. */
    val profileResource: MutableLiveData<Result2<UserProfile>> get() = userProfileLiveData
    private val _userProfileUpdateLiveEvent = MutableLiveData<ConsumableEvent<EmptySerializable>>()
    val userProfileUpdateLiveEvent: MutableLiveData<ConsumableEvent<EmptySerializable>> = _userProfileUpdateLiveEvent

    val personalInfoUiState: MediatorLiveData<PersonalInfoState>
    val extraInfoUiState: MediatorLiveData<ExtraInfoStateModel>
    val changePasswordUiState: MediatorLiveData<ChangePasswordStateModel>

    init {
        personalInfoUiState = MediatorLiveData<PersonalInfoState>().apply {
            value = PersonalInfoState.INITIAL
            // A MediatorLiveData observes its source only while it has an active observer, and it
            // then gets the latest profile, so a tab opened after the load is still filled.
            // isProcessing is true only for Loading.
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                // Ok copies the profile into the form. Error keeps the current fields and adds the
                // message as a ConsumableEvent, which later copies carry until another error
                // replaces it. Loading and Empty change only isProcessing.
                value = when (useCase) {
                    is Result2.Ok -> with(useCase.data) {
                        newState?.copy(
                            avatarUrl = image,
                            userName = userName,
                            firstName = firstName,
                            lastName = lastName,
                            bio = biography,
                            phone = phone,
                            address = address,
                            gender = gender,
                            birthDate = birthDate,
                            mail = email,
                            nationalCode = nationalCode
                        )
                    }
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        extraInfoUiState = MediatorLiveData<ExtraInfoStateModel>().apply {
            value = ExtraInfoStateModel.EMPTY
            // Same rules as the personal info state, applied to the contact, location, job and
            // language fields.
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                value = when (useCase) {
                    is Result2.Ok -> with(useCase.data) {
                        newState?.copy(
                            phone = phone,
                            emergencyPhone = emergencyPhoneNumber,
                            job = job,
                            stateId = stateId,
                            stateName = stateFaName,
                            cityId = cityId,
                            cityName = cityFaName,
                            address = address,
                            languages = language
                        )
                    }
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        changePasswordUiState = MediatorLiveData<ChangePasswordStateModel>().apply {
            value = ChangePasswordStateModel.EMPTY
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                // A profile gives the password form no fields, so Ok is handled like Loading and
                // Empty; only the processing flag and errors reach this tab.
                value = when (useCase) {
                    is Result2.Ok -> newState
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly. Nothing
            // marks Loading first, so the states keep their initial values until the result
            // arrives.
            userProfileLiveData.value = repository.getUserProfile()
        }
    }


    /**
     * Sends the extra info tab's fields with the rest of the loaded profile (`profile/management`'s
     * `SubmitExtraInfoJob`). Without a loaded profile nothing is sent. Success marks the tab's state, keeps the returned profile and tells
     * the previous screen; failure shows the error on the tab.
     */
    fun updateProfile() {
        // Returns silently when there is no Ok profile (still loading, failed or empty) or no
        // extra info state.
        val profile = (userProfileLiveData.value as? Result2.Ok)?.data ?: return
        val extra = extraInfoUiState.value ?: return
        // Fields the tab does not set come from the loaded profile, not from the personal info
        // form. For example, a loaded phone A edited to B in the tab sends B.
        val request = profile.toUpdateInfo().copy(
            phoneNumber = extra.phone,
            emergencyNumber = extra.emergencyPhone,
            stateId = extra.stateId,
            cityId = extra.cityId,
            address = extra.address,
            languages = extra.languages,
            job = extra.job,
        )
        viewModelScope.launch { SubmitExtraInfoJob(this@ProfileManagementViewModel, extra, request)() }
    }

    /**
     * Sends the current and the new password with the loaded profile (`profile/management`'s
     * `SubmitChangePasswordJob`). Without a loaded profile nothing is sent.
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        val profile = (userProfileLiveData.value as? Result2.Ok)?.data ?: return
        // The passwords are passed on exactly as given; the rest of the request comes from the
        // loaded profile.
        val request = profile.toUpdateInfo().copy(currentPassword = currentPassword, newPassword = newPassword)
        viewModelScope.launch { SubmitChangePasswordJob(this@ProfileManagementViewModel, request)() }
    }

    /**
     * Lets both submit methods start their request from the loaded profile.
     */
    private fun UserProfile.toUpdateInfo() = toUpdateEntity()
}
