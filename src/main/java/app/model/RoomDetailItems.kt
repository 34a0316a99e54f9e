package app.model

/**
 * The parts of a room's detail page as the app shows them: attributes, attribute sets, house
 * rules and the tags on top of the page.
 */
object RoomDetailItems {
    data class RoomAttributeItem(
        val title: String,
        val image: String,
        val isEnable: Boolean,
        val value: String,
        val description: String,
    )

    data class RoomAttributeSetItem(
        val id: Long,
        val title: String,
        val image: String,
        val hasCount: Boolean,
        val attributes: List<RoomAttributeItem>,
    )

    /** A house rule; cancellationMethod holds the rule's description text. */
    data class RoomRuleItem(
        val ruleId: Long,
        val title: String,
        val shortTitle: String,
        val isActive: Boolean,
        val iconUrl: String,
        val cancellationMethod: String?,
    )

    data class TopRoomTagItem(
        val tag: String,
        val tagCode: String,
        val iconUrl: String,
        val descText: String?,
    )
}
