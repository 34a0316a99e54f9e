package evrolor

import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.Result
import cancellation.CancellationRules

/**
 * Where the cancellation-rules step reads the rules from.
 */
class CancellationRulesRepository(val dataSource: NewRoomRegistrationRepositoryImpl)

/**
 * The cancellation rules a host picks from: the selectable types, the peak-day rules (the types
 * that can't be picked) and each type's penalty text for the host.
 */
suspend fun NewRoomRegistrationRepositoryImpl.getCancellationRules(): Result<CancellationRules> =
    when (val result = api.getRoomCancelTypes()) {
        is Result.Success -> Result.Success(
            CancellationRules(
                cancellationRules = result.value.filter { it.isSelectable != false }.mapTo(ArrayList()) { dto ->
                    CancellationRules.CancelRule(
                        id = dto.cancelTypeId ?: 0L,
                        title = dto.title ?: "",
                        type = dto.type ?: "",
                        items = dto.items?.mapTo(ArrayList()) {
                            CancellationRules.CancelRule.CancelType(it.title, it.description, it.typeDuration)
                        },
                    )
                },
                peakDaysRules = result.value.filter { it.isSelectable == false }.mapTo(ArrayList()) { dto ->
                    CancellationRules.PeakRule(
                        title = dto.title,
                        items = dto.items?.mapTo(ArrayList()) {
                            CancellationRules.PeakRule.Rule(it.title, it.description, it.typeDuration)
                        },
                    )
                },
                hostCancellationPenaltyConditionsHtml = result.value.mapNotNullTo(ArrayList()) { it.hostPenaltyDescription },
            )
        )
        is Result.Failure -> Result.Failure(result.error)
    }
