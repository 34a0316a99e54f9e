/*
 * Holds the favorites screen state in a mutable flow and publishes it merged with the login flag
 * from the user info provider. On creation it copies the provider's user info into the state, then
 * collects the login flow and calls toggleFavorite with id 0 on each emission. toggleFavorite
 * starts a FetchFavoritesContinuation only when an access token is present. The nested factory
 * hands out instances from an injected Provider.
 */
package ir.cyvimex.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import app.listeners.FavoriteState
import app.listeners.FetchFavoritesContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository2.ListingRepository2
import app.network.UserInfoProvider

public class FavoriteListViewModel public constructor(
  internal val roomRepository: ListingRepository2,
  private val userInfoProvider: UserInfoProvider,
) : ViewModel() {
  /**
   * Starts logged out, with no user settings and FavoriteState.roomsDiff as rooms; uiState uses
   * this same value as its initial value.
   */
  internal val stateFlow: MutableStateFlow<FavoriteState> = MutableStateFlow(
      value = FavoriteState(
        rooms = FavoriteState.roomsDiff,
        isLoggedIn = false,
        userSettings = null,
      )
  )

  /**
   * Each emission of either flow re-emits the latest state with isLoggedIn taken from the login
   * flow, so the isLoggedIn stored in stateFlow is not what observers of uiState see once both
   * flows have emitted. Eagerly starts collecting in viewModelScope right away, even with no
   * subscribers.
   */
  public val uiState: StateFlow<FavoriteState> = combine(
      flow = stateFlow,
      flow2 = userInfoProvider.loggedInFlow,
      transform = { state, loggedIn ->
        state.copy(
          isLoggedIn = loggedIn,
        )
      }
  ).stateIn(
      scope = viewModelScope,
      started = SharingStarted.Eagerly,
      initialValue = stateFlow.value,
  )

  init {
    viewModelScope.launch {
      stateFlow.value = stateFlow.value.copy(
        userSettings = userInfoProvider.userInfo,
      )
      userInfoProvider.hasAccessToken()
      userInfoProvider.loggedInFlow
          .collect {
            // collect keeps suspending while the login flow is active, so this coroutine lives
            // until viewModelScope is cancelled.
            toggleFavorite(id = 0)
          }
    }
  }

  public fun toggleFavorite(id: Int) {
    if (userInfoProvider.hasAccessToken()) {
      // The continuation is given this view model and runs inside viewModelScope, so it is
      // cancelled when the view model is cleared.
      viewModelScope.launch { FetchFavoritesContinuation(id, this@FavoriteListViewModel)() }
    }
  }

  class ViewModelFactory(private val provider: Provider<FavoriteListViewModel>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is ignored; whatever the provider returns is cast to T.
      return provider.get() as T
    }
  }
}
