/*
 * A zero-argument action whose id selects its behaviour. Ids 0 and 1 flip a Boolean state and set
 * knownDirty on an inline constraint set. Any other id launches a refresh coroutine for a sheet
 * state in the given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room.media2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import app.card.screen.WalletScreenRefreshCoroutine
import app.ui2.SwipeableState as SheetHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleAction(private val subject: Any, private val id: Int, private val target: Any) : () -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke() {
   // The types of subject and target must match the id, since they are cast only when the action
   // is invoked.
   when (id) {
      0 -> {
         // Flips the remeasure flag and marks the constraint set dirty
         val state = subject as MutableState<Boolean>
         state.value = !state.value
         (target as ConstraintSetForInlineDsl).knownDirty = true
      }
      // Performs exactly the same steps as id 0.
      1 -> {
         val state = subject as MutableState<Boolean>
         state.value = !state.value
         (target as ConstraintSetForInlineDsl).knownDirty = true
      }
      else -> {
         (subject as CoroutineScope).launch { WalletScreenRefreshCoroutine(target as SheetHostState)() }
      }
   }
	}
}
