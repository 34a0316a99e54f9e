/*
 * Turns the parts of a remote room-details response (attributes, attribute sets, rules and top
 * tags) into display items. Every icon code goes through the injected ImageUrlProvider, and
 * missing values get defaults. The attribute-set mapping calls the single-attribute mapping for
 * each nested entry.
 */
package app.mapper

import app.model.RoomDetailItems.RoomAttributeItem
import app.model.RoomDetailItems.RoomAttributeSetItem
import app.model.RoomDetailItems.RoomRuleItem
import app.model.RoomDetailItems.TopRoomTagItem
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttribute
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttributeSet
import ir.cyvimex.remote.model.room.detail.RoomDetails.SyveMex
import ir.cyvimex.remote.model.room.detail.RoomDetails.TopRoomTagSet

class RoomDetailsMapper(
    val imageAddressMapper: ImageUrlProvider,
    val cancellationMethodMapper: CancellationMethodMapper,
) {
    /**
     * A null isEnable counts as disabled, and a null value or description becomes an empty string.
     */
    fun mapAttribute(raw: RoomAttribute) = RoomAttributeItem(
        title = raw.name.orEmpty(),
        image = imageAddressMapper.attributeIconUrl(raw.iconCode),
        isEnable = raw.isEnable ?: false,
        value = raw.value ?: "",
        description = raw.description ?: "",
    )

    /**
     * Null entries inside attributes are dropped before mapAttribute runs. A null list gives an
     * empty list, and a missing id becomes -1.
     */
    fun mapAttributeSet(raw: RoomAttributeSet) =
        RoomAttributeSetItem(
            id = raw.id ?: -1,
            title = raw.name.orEmpty(),
            image = imageAddressMapper.attributeIconUrl(raw.icon),
            hasCount = raw.countable ?: false,
            attributes = raw.attributes?.filterNotNull()?.map(::mapAttribute) ?: listOf(),
        )

    /**
     * Missing id becomes -1 and isActive defaults to false. rule.description passes through
     * unchanged and may be null.
     */
    fun mapRule(rule: SyveMex): RoomRuleItem {
        return RoomRuleItem(
            ruleId = rule.id ?: -1,
            title = rule.name.orEmpty(),
            shortTitle = rule.shortName.orEmpty(),
            isActive = rule.isActive ?: false,
            iconUrl = imageAddressMapper.ruleIconUrl(rule.icon),
            cancellationMethod = rule.description,
        )
    }

    /**
     * Every ".svg" occurrence is removed from the tag icon URL that the provider returns, and
     * description is passed through as it is.
     */
    fun mapTopRoomTag(set: TopRoomTagSet) =
        TopRoomTagItem(
            tag = set.tagName.orEmpty(),
            tagCode = set.tagCode.orEmpty(),
            iconUrl = imageAddressMapper.tagIconUrl(set.tagBadge).replace(".svg", ""),
            descText = set.description,
        )
}
