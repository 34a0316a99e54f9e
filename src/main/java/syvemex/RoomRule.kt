/*
 * Value holder for a rule's selected id, type and description, all nullable.
 */
package syvemex

data class RoomRule(
    val selectedRuleId: Long?,
    val ruleType: String?,
    val description: String?,
)
