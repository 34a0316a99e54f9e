/*
 * Fetches the wallet, credit, organization credit and gift balance concurrently in the caller's
 * scope and merges them into one BalanceEntity. All four requests are started with async before
 * any is awaited. A failed wallet request fails the whole result. Failures of the other three
 * requests are logged and count as zero. Missing wallet fields default to 0.0.
 */
package app.hosting.remote

import app.common.result.Result
import app.model.BalanceEntity
import app.common.result.UInt
import app.theme.toIntSafe
import ir.cyvimex.remote.model.wallet.Balance
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

internal class GetBalanceSuspendLambda(
    private val remoteSource: HostRoomRepository
) {

    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ): Result<BalanceEntity> {

        val fetchBalanceDeferred: Deferred<Result<Balance.Response>> = coroutineScope.async {
            remoteSource.api.getUserWallet()
        }
        val fetchCreditDeferred = coroutineScope.async {
            remoteSource.api.getUserCredit()
        }
        val fetchUserOrganizationCreditDeferred = coroutineScope.async {
            remoteSource.api.getUserOrganizationCredit()
        }
        val fetchGiftBalanceDeferred = coroutineScope.async {
            remoteSource.api.getUserGiftBalance()
        }

        // All requests are awaited before the wallet result is inspected.
        val balanceResult = fetchBalanceDeferred.await()
        val creditResult = fetchCreditDeferred.await()
        val userOrganizationCreditResult = fetchUserOrganizationCreditDeferred.await()
        val giftBalanceResult = fetchGiftBalanceDeferred.await()

        // A wallet failure returns at once from invoke. The other three results, already awaited,
        // are discarded.
        val newUserBalance = balanceResult.let { balance ->
            when (balance) {
                is Result.Failure -> return@invoke Result.Failure(balance.error)
                is Result.Success -> {
                    balance.value
                }
            }
        }

        // Each wallet field that is null becomes 0.0. For example, a response with blocked = null
        // yields blockedBalance = 0.0.
        val totalBalance = newUserBalance.total ?: 0.0
        val availableBalance = newUserBalance.balance ?: 0.0
        val blockedBalance = newUserBalance.blocked ?: 0.0
        val giftBalance = newUserBalance.gift ?: 0.0
        // The timestamp is taken only after every response has arrived, so it marks when the
        // combined balance was assembled.
        val balanceUpdateDateTime = Date()
        // A non-null amount goes through toIntSafe, then toInt, then is wrapped in UInt. A null
        // amount or a failed request gives UInt(0).
        val credit =
            when (val result = creditResult) {
                is Result.Success -> result.value.amount?.let { UInt(toIntSafe(it).toInt()) } ?: UInt(0)
                is Result.Failure -> {
                    Timber.e("credit couldn't fetch from server. error=${result.error}")
                    UInt(0)
                }
            }
        // Here the gift response value is itself the amount, with no amount field. It is converted
        // the same way as credit, and a null value gives UInt(0).
        val giftWallet =
            when (val resultGiftBalance = giftBalanceResult) {
                is Result.Success -> resultGiftBalance.value?.let { UInt(toIntSafe(it).toInt()) } ?: UInt(0)
                is Result.Failure -> {
                    Timber.e("credit couldn't fetch from server. error=${resultGiftBalance.error}")
                    UInt(0)
                }
            }
        val organizationalCredit =
            when (
                val resultUserOrganizationCredit =
                    userOrganizationCreditResult
            ) {
                is Result.Success -> resultUserOrganizationCredit.value.amount?.let { UInt(toIntSafe(it).toInt()) } ?: UInt(0)
                is Result.Failure -> {
                    Timber.e(
                        "credit couldn't fetch from server." +
                            " error=${resultUserOrganizationCredit.error}",
                    )
                    UInt(0)
                }
            }

        // Arguments are positional and must follow BalanceEntity's constructor order. giftBalance
        // comes from the wallet, while giftWallet comes from the separate gift request.
        return Result.Success(
            BalanceEntity(
                totalBalance,
                availableBalance,
                blockedBalance,
                giftBalance,
                giftWallet,
                organizationalCredit,
                balanceUpdateDateTime,
                credit
            )
        )
    }
}
