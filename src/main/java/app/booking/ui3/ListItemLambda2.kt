/*
 * Maps a list index to a per-item result: kind 0 always yields null, and other kinds cast the item
 * to BankEntity and return what the BankItemNameSelector gives for it.
 */
package app.booking.ui3

import bankcard.form.BankItemNameSelector
import app.model.BankEntity

/**
 * 按索引取列表元素的回调：
 *   kind 0 — 默认 contentType，恒返回 null
 *   其他   — 交给选择器计算结果
 */
class ListItemLambda2(
    private val function: Any,
    private val items: List<Any?>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (kind) {
            0 -> {
                // The item is still read, so an out-of-range index throws here just as it does in
                // the other branch.
                items[index]
                null
            }
            else -> {
                val item = items[index]
                (function as BankItemNameSelector).invoke(item as BankEntity)
            }
        }
    }
}
