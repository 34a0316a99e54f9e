/*
 * Renders one row of a lazy list, choosing by instanceId between a comment thread row and a room
 * area row. Both branches first fold whether the item scope and index changed into the dirty
 * flags, and skip the row when nothing changed. Otherwise they remember click lambdas inside
 * replace groups, rebuild them only when their captured inputs change, and pass them to the row
 * composable.
 */
package comments.list

import androidx.compose.ui.Modifier
import obsabex.SelectValueAndSaveAction
import obsabex.SelectedValueHolder
import obsabex.SetSelectedValueAction
import com.google.android.gms.internal.measurement.S1_2
import coroutine.CoroutineLauncher
import formatting.joinAttributes
import ir.cyvimex.R
import lazylist.LazyItemScope
import reply.CommentThread
import review.comment.Comment2
import review.comment.RoomMedia
import roomarea.RoomArea
import roomrow.RoomAreaRow
import runtime.Composer
import runtime.MutableState
import app.ui2.SwipeableState
import strings.StringResources

class ListItemComposable(
    val items: List<*>,
    val onAction: Any?,
    val scope: CoroutineLauncher,
    val state: SwipeableState,
    val replyState: MutableState<Comment2?>,
    val instanceId: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (instanceId) {
            0 -> {
                var dirty = changed
                // Mask 6 holds the item scope's change bits. When the caller left them unset, the
                // composer is asked, giving 4 for changed and 2 for unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    // Index uses mask 0x30 the same way: 32 for changed, 16 for unchanged. With
                    // both unchanged and bit 128 set by the caller, dirty masked by 0x93 gives 2 +
                    // 16 + 128 = 146, the skip value.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip only when neither argument changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 0 expects Comment2 elements; any other element type throws a
                    // ClassCastException.
                    val item = items[index] as Comment2
                    composer.startReplaceGroup(-1225434099)
                    val allowReply = item.allowReplyStatus
                    composer.startReplaceGroup(-1840639268)
                    val scope = this.scope
                    // Each check uses the non-short-circuit or, so every comparison runs on each
                    // pass and the composer's slot reads stay in the same order.
                    val invalid = composer.changedInstance(item) or composer.changedInstance(scope) or composer.changed(state)
                    var replyLambda = composer.rememberedValue()
                    // Composer.Empty marks the first composition, before anything has been
                    // remembered in this slot.
                    if (invalid || replyLambda === Composer.Empty) {
                        replyLambda = CommentActionLambda(item, scope, replyState, state)
                        composer.updateRememberedValue(replyLambda)
                    }
                    val onReplyAction = replyLambda as () -> Unit
                    composer.endReplaceGroup()
                    CommentThread(
                        null,
                        item,
                        allowReply,
                        onAction as (RoomMedia) -> Unit,
                        onReplyAction,
                        composer,
                        0,
                        1
                    )
                    // Closes the group opened before allowReplyStatus was read; each start needs
                    // its matching end so the composer's group positions stay aligned.
                    composer.endReplaceGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip only when neither argument changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Other instanceIds expect RoomArea elements and treat onAction as a
                    // SelectedValueHolder.
                    val item = items[index] as RoomArea
                    composer.startReplaceGroup(1211760370)
                    val id = item.id
                    val label = StringResources.get(R.string.tap_to_see_details_label, composer)
                    val cynoVo = item.cynoVo
                    // A null cynoVo is joined as an empty list.
                    val summary = joinAttributes(cynoVo ?: emptyList())
                    composer.startReplaceGroup(1008931360)
                    val holder = onAction as SelectedValueHolder
                    val holderChanged = composer.changedInstance(holder)
                    var remembered1 = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The open action is rebuilt only when the holder instance changes or nothing
                    // is remembered yet.
                    if (holderChanged || remembered1 === empty) {
                        remembered1 = SetSelectedValueAction(holder)
                        composer.updateRememberedValue(remembered1)
                    }
                    val onOpen = remembered1 as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1008936584)
                    val scope = this.scope
                    val invalid = composer.changedInstance(scope) or composer.changed(state)
                    var remembered2 = composer.rememberedValue()
                    // The select action is rebuilt when the launcher instance or the swipe state
                    // changes.
                    if (invalid || remembered2 === empty) {
                        remembered2 = SelectValueAndSaveAction(scope, state, replyState)
                        composer.updateRememberedValue(remembered2)
                    }
                    val onSelect = remembered2 as (Any?) -> Unit
                    composer.endReplaceGroup()
                    RoomAreaRow(id, label, summary, onOpen, onSelect, composer, 0)
                    S1_2.a(composer, androidx.compose.foundation.layout.g_2.g(Modifier, 4f))
                    // Closes the outer group opened before the row's id and label were read.
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
