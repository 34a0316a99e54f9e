/*
 * A semantics block, used as a function value, that sets the receiver's designInfoProvider to the
 * Measurer given at construction; id picks the when branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room.media2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplyToScope(private val measurer: Measurer, private val id: Int) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
   when (id) {
      0 -> receiver.designInfoProvider = measurer
      else -> receiver.designInfoProvider = measurer
   }
	}
}
