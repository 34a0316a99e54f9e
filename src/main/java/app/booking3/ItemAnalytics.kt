/*
 * Turns AnalyticsData into a map of analytics event parameters. The item's fields go into one
 * Bundle under fixed keys, and that Bundle is nested under "items". The list id, list name,
 * currency and value sit at the top level of the map.
 */
package app.booking3

import androidx.core.os.bundleOf

fun AnalyticsData.toAnalyticsMap(): Map<String, Any?> {
    val item = item
    // bundleOf picks each put method from the runtime type of the value, so these keys are present
    // even when their values are null.
    val itemBundle = bundleOf(
        "item_id" to item.itemId,
        "item_name" to item.itemName,
        "discount_value"
                to item.discountValue,
        "item_brand" to item.itemBrand,
        "item_category2" to item.itemCategory2,
        "item_category3" to item.itemCategory3,
        "item_category4" to item.itemCategory4,
        "item_category5" to item.itemCategory5,
        "item_type" to item.itemType,
        "item_size" to item.itemSize,
        "item_total_guest" to item.itemTotalGuest,
        "item_base_guest" to item.itemBaseGuest,
        "item_extera_guest" to item.itemExteraGuest,
        "item_room" to item.itemRoom,
        "item_score" to item.itemScore,
        "item_comment" to item.itemComment,
        "item_success_reserve" to item.itemSuccessReserve,
        "price" to item.price,
    ).apply {
        // Optional values are only added when they carry a meaningful value
        item.discountPercent?.takeIf { it > 0 }?.let { putFloat("discount_percent", it) }
        // Zero or negative counts and periods are left out rather than sent as 0.
        item.itemReservationPeriod?.takeIf { it > 0 }?.let { putInt("item_reservation_period", it) }
        // Blank dates are skipped: " " or "" adds no item_date_in key.
        item.itemDateIn?.takeUnless { it.isBlank() }
            ?.let { putString("item_date_in", it) }
        item.itemDateOut?.takeUnless { it.isBlank() }
            ?.let { putString("item_date_out", it) }
        item.itemPersonCount?.takeIf { it > 0 }?.let { putInt("item_p_count", it) }
    }
    // "items" holds a single Bundle, not a list of bundles.
    return mapOf(
        "item_list_id" to itemListId,
        "item_list_name" to itemListName,

        "currency" to currency,
        "value" to value,
        "items" to itemBundle,
    )
}
