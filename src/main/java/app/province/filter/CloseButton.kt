package app.province.filter

import Q.M1_2
import S.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ClickableModifier
import kotlin.jvm.internal.Lambda

class CloseButton(
    private val onClose: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits report no parameter change and the composer allows skipping, the
        // previous output is kept as is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(16.dp)
            composer.startReplaceGroup(1692816023)
            // The click lambda is rebuilt only when onClose changes or nothing is remembered yet,
            // so clickable keeps a stable instance.
            val onCloseChanged = composer.changed(onClose)
            var onClick = composer.rememberedValue()
            if (onCloseChanged || onClick === Composer.Empty) {
                onClick = { onClose() }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            M1_2.b(
                e_2.a(),
                null,
                ClickableModifier.clickable(
                    modifier,
                    onClick = onClickAction
                ),
                0L,
                composer,
                48,
                8
            )
        }
    }
}
