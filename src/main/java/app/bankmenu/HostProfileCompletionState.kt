/*
 * Immutable screen state for completing a host profile: the bank list load, chosen bank and image,
 * user info, submit progress and field errors.
 */
package app.bankmenu

import android.net.Uri
import app.common.result.Result2
import app.host.HostEssentialInfo
import app.model.BankEntity

data class HostProfileCompletionState(
    val banks: Result2<List<BankEntity>> = Result2.Empty,
    val selectedBank: BankEntity? = null,
    val selectedProfileImageUri: Uri? = null,
    val userInfo: HostEssentialInfo = HostEssentialInfo(),
    val loadingState: Result2<Any> = Result2.Empty,
    val error: FieldState = FieldState(),
)
