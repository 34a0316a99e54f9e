package mapper

import app.format.formatNumber
import ir.cyvimex.util.AppExtensions.localizeDigits
import model.RoomItem
import roomitem.RoomCardItem

/** Written (it stands nowhere): a map search's room as its card in the map's carousel. */
fun RoomMapper.map(item: RoomItem): RoomCardItem =
    RoomCardItem(item.id, item.name, item.price?.let { localizeDigits(formatNumber(it.toLong())) })
