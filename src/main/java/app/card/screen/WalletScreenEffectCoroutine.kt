/*
 * Collects one-off wallet effects from the view model and turns each into UI work, such as a
 * snackbar, opening a link or collapsing a bottom sheet. If handling an effect is still suspended
 * when the next one arrives, collectLatest cancels it and starts on the new one.
 */
package app.card.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

internal class WalletScreenEffectCoroutine(
    private val viewModel: WalletV2ViewModel,
    private val functions: CoroutineScope,
    private val scaffoldState: GenericSnackbarHostState<Result2<String?>>,
    private val shop: SwipeableSheetState,
    private val activity: Context,
    private val addressInfoState: SwipeableSheetState,
    private val postNotificationScreenState: SwipeableSheetState,
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.collectLatest { effect ->
            when (effect) {
                is WalletV2Effect.Success ->
                    scaffoldState.showSnackbarShort(Result2.Ok(null))
                is WalletV2Effect.Error ->
                    scaffoldState.showSnackbarShort(Result2.Error(effect.error))
                is WalletV2Effect.OpenBrowser -> {
                    // Blank URLs are ignored. Otherwise the shop sheet collapses first, and a
                    // device with no app for the link only logs the exception instead of crashing.
                    if (effect.url.isNotBlank()) {
                        shop.collapse()
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW).setDataAndNormalize(Uri.parse(effect.url))
                            )
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                        }
                    }
                }
                is WalletV2Effect.CloseWithdrawMoneyBottomSheet -> {
                    // Collapsing runs in its own coroutine on the given scope, so the snackbar
                    // starts without waiting for collapse() to finish.
                    functions.launch { postNotificationScreenState.collapse() }
                    scaffoldState.showSnackbarShort(Result2.Ok(effect.message))
                }
                is WalletV2Effect.CloseAddBankAccountBottomSheet -> {
                    // Same pattern as the withdraw case, applied to the add-bank-account sheet and
                    // its message.
                    functions.launch { addressInfoState.collapse() }
                    scaffoldState.showSnackbarShort(Result2.Ok(effect.message))
                }
            }
        }
    }
}
