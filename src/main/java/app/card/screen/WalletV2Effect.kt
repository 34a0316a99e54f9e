/*
 * Sealed set of one-off wallet screen effects: an error, a URL to open, closing either bottom
 * sheet with a default message, or success.
 */
package app.card.screen

import app.common.result.AppError

sealed class WalletV2Effect {
    data class Error(val error: AppError) : WalletV2Effect()
    data class OpenBrowser(val url: String) : WalletV2Effect()
    data class CloseWithdrawMoneyBottomSheet(val message: String = "درخواست با موفقیت ثبت شد.") : WalletV2Effect()
    data class CloseAddBankAccountBottomSheet(val message: String = "عملیات با موفقیت انجام شد.") : WalletV2Effect()
    data class Success(val message: String? = null) : WalletV2Effect()
}
