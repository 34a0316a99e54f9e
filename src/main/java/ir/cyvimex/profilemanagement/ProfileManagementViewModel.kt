package ir.cyvimex.profilemanagement

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import changepassword.ChangePasswordState
import profile.extrainfo.ExtraInfoState
import kotlinx.coroutines.launch
import app.model.EmptySerializable
import app.model.UserProfile
import personalinfo.PersonalInfoState
import provider.SwitchingProvider
import app.repository2.AccountRepository
import app.common.result.ConsumableEvent
import app.common.result.Result2
import result.toErrorMessage

class ProfileManagementViewModel(private val repository: AccountRepository) : ViewModel() {

    /**
     * The modelClass argument is ignored, so this factory only works when
     * ProfileManagementViewModel is requested.
     */
    class ProfileManagementViewModelFactory(private val viewModelProvider: SwitchingProvider<ProfileManagementViewModel>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.get() as T
        }
    }

    private val userProfileLiveData = MutableLiveData<Result2<UserProfile>>()
    private val _userProfileUpdateLiveEvent = MutableLiveData<ConsumableEvent<EmptySerializable>>()
    /**
     * This exposes the same mutable object as the private field, so observers can also set its
     * value.
     */
    val userProfileUpdateLiveEvent: MutableLiveData<ConsumableEvent<EmptySerializable>> = _userProfileUpdateLiveEvent

    val personalInfoUiState: MediatorLiveData<PersonalInfoState>
    val extraInfoUiState: MediatorLiveData<ExtraInfoState>
    val changePasswordUiState: MediatorLiveData<ChangePasswordState>

    init {
        // Each tab's state is derived from the single profile result. It starts from INITIAL so
        // the copy calls below have a non-null value to build on.
        personalInfoUiState = MediatorLiveData<PersonalInfoState>().apply {
            value = PersonalInfoState.INITIAL
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                value = when (useCase) {
                    is Result2.Ok -> with(useCase.data) {
                        newState?.copy(
                            successful = displayName,
                            firstName = firstName,
                            lastName = lastName,
                            phone = mobile,
                            address = address,
                            gender = gender,
                            birthDate = birthDate,
                            mail = email,
                            nationalCode = nationalCode
                        )
                    }
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toErrorMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        extraInfoUiState = MediatorLiveData<ExtraInfoState>().apply {
            value = ExtraInfoState.INITIAL
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                value = when (useCase) {
                    is Result2.Ok -> with(useCase.data) {
                        newState?.copy(
                            phone = phone,
                            job = job,
                            stateId = stateId,
                            stateName = stateName,
                            cityId = cityId,
                            cityName = cityName,
                            education = education,
                            interests = interests,
                            about = about
                        )
                    }
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toErrorMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        // The password state takes no profile fields and only tracks the processing flag and
        // errors.
        changePasswordUiState = MediatorLiveData<ChangePasswordState>().apply {
            value = ChangePasswordState.INITIAL
            addSource(userProfileLiveData) { useCase ->
                val newState = value?.copy(isProcessing = useCase is Result2.Loading)
                value = when (useCase) {
                    is Result2.Ok -> newState
                    is Result2.Loading -> newState
                    is Result2.Error -> newState?.copy(error = ConsumableEvent(useCase.error.toErrorMessage()))
                    is Result2.Empty -> newState
                }
            }
        }

        // The profile is fetched once per view model instance and kept across configuration
        // changes. Mediators deliver it when they next become active.
        viewModelScope.launch {
            userProfileLiveData.value = repository.getUserProfile()
        }
    }

}
