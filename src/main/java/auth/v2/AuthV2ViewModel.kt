/*
 * Publishes auth screen state through one MutableStateFlow: the login flag is copied once from the
 * assisted argument during construction, then the login image URL tracks app settings for the view
 * model's lifetime. updateRole only forwards to UserManager on viewModelScope, so it is cancelled
 * when the view model is cleared.
 */
package auth.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.Arg
import app.network.UserInfoProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.network.UserManager

class AuthV2ViewModel @AssistedInject
constructor(
    @Assisted loginArg: Arg,
    private val userInfoProvider: UserInfoProvider,
    private val updateRoleUC: UserManager,
) : ViewModel() {
    val state = MutableStateFlow(AuthV2State())

    init {
        state.value = state.value.copy(
            internalLogin = loginArg.isInternalLogin,
        )

        viewModelScope.launch {
            // collectLatest cancels an unfinished block when new settings arrive; each emission
            // replaces only loginFlowImageUrl, so internalLogin is kept.
            userInfoProvider.getAppSettings().collectLatest {
                state.value = state.value.copy(
                    loginFlowImageUrl = it.loginImageUrl,
                )
            }
        }
    }

    fun updateRole() {
        viewModelScope.launch {
            updateRoleUC.updateRole()
        }
    }

    // Dagger supplies the other dependencies, so callers pass only the Arg.
    @AssistedFactory
    interface Factory {
        fun create(loginArg: Arg): AuthV2ViewModel
    }
}
