/*
 * A single function object that does one of three jobs chosen by kind: forwarding a banner click,
 * replacing all of a legacy text field's content, or repositioning a popup inside a disposable
 * effect. The file-level Suppress lets it reach Compose members that are otherwise not visible,
 * such as LegacyTextFieldState and PopupLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.ui3

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import home.screen.HomeScreenItemEntity

class BannerSliderAction(private val target: Any, private val kind: Int, private val arg: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The link argument is only cast, then dropped; the callback always receives the
                // stored banner.
                p1 as String
                @Suppress("UNCHECKED_CAST")
                val cb = target as (HomeScreenItemEntity) -> Unit
                cb(arg as HomeScreenItemEntity)
                return Unit
            }

            1 -> {
                val text = p1 as AnnotatedString
                val state = target as LegacyTextFieldState
                val session = state.inputSession
                val callback = state.onValueChange
                // With an active input session, the processor applies the edits so the session and
                // onValueChange receive the same value.
                if (session != null) {
                    // replace the whole content with the new text
                    val commands = listOf<EditCommand>(DeleteAllCommand(), CommitTextCommand(text, 1))
                    val value = state.processor.apply(commands)
                    session.updateState(null, value)
                    callback.invoke(value)
                    // Both text branches return true.
                    return true
                }
                // Without a session, both TextRange ends are the text length, e.g. 3 and 3 for
                // "abc".
                val s = text.text
                val length = s.length
                callback.invoke(TextFieldValue(s, TextRange(length, length)))
                return true
            }

            else -> {
                // Any other kind: the popup takes the stored position provider and recomputes its
                // place at once; the dispose callback does nothing.
                p1 as DisposableEffectScope
                val s = target as PopupLayout
                s.positionProvider = arg as PopupPositionProvider
                s.updatePosition()
                return p1.onDispose {}
            }
        }
    }
}
