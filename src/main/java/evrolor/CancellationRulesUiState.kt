package evrolor

import app.common.result.Result2
import app.itemmodels.RadioButtonDataModel
import cancellation.CancellationRules

/**
 * State of the cancellation-rules step: the rules loaded for the room, the type picked (the
 * room's saved type until the host picks another) and the save progress.
 */
data class CancellationRulesUiState(
    val cancellationRules: Result2<CancellationRules> = Result2.Empty,
    val roomId: Long? = null,
    val cancelRuleType: String? = null,
    val showValidationError: Boolean = false,
    val isLoading: Boolean = false,
) {
    /** One radio option a selectable rule, checked when its type is the one picked. */
    val radioItems: List<RadioButtonDataModel>
        get() = cancellationRules.getOrNull()?.cancellationRules?.map { rule ->
            RadioButtonDataModel(
                text = rule.title,
                id = rule.id,
                attributeValueName = rule.type,
                description = rule.items?.joinToString("\n") { "${it.title} : ${it.description}" },
                isChecked = rule.type == cancelRuleType,
            )
        } ?: emptyList()
}
