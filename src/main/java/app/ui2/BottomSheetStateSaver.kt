/*
 * Saves a SwipeableState to a Bundle and rebuilds it. The current anchor and each anchor in
 * allStates go through SwipeableState.toBundle, and the back-handler flag is stored as 1 or 0. The
 * animation spec and confirm callback are not saved, so restore takes them from this saver's
 * constructor.
 */
package app.ui2

import android.os.Bundle
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

internal class BottomSheetStateSaver(
    private val animationSpec: AnimationSpec<Float>,
    private val confirmStateChange: (SwipeableAnchor) -> Boolean
) : Saver<SwipeableState, Bundle> {
    override fun SaverScope.save(settledValue: SwipeableState): Bundle {
        val current = SwipeableState.toBundle(settledValue.currentValue)
        val allValue = settledValue.allStates.map { anchor -> SwipeableState.toBundle(anchor) }

        return bundleOf(
            "current" to current,
            "allValue" to allValue,
            "backHandler" to (if (settledValue.isEnabled) 1 else 0)
        )
    }

    override fun restore(value: Bundle): SwipeableState? {
        // A missing allValue or current entry throws. Restored anchors pass through toSet, so
        // equal ones merge.
        val allValue = BundleCompat.getParcelableArrayList(value, "allValue", Bundle::class.java)
            ?: error("no value for allValue")
        val allStates = allValue.map { SwipeableState.fromBundle(it) }.toSet()
        // A missing key reads as 0, which turns the back handler off.
        val backHandler = value.getInt("backHandler") == 1
        val current = value.getBundle("current") ?: error("no value for current")
        val currentAnchor = SwipeableState.fromBundle(current)

        return SwipeableState(
            allStates,
            backHandler,
            currentAnchor,
            animationSpec,
            confirmStateChange
        )
    }
}
