/*
 * Two callbacks chosen by kind: kind 0 sets the recommendation on a RateAndCommentViewModel and
 * returns Unit; any other kind returns true when the Bundle lacks the given key.
 */
package app.ui.screens

import android.os.Bundle
import app.config2.ChoiceOption
import app.di2.RateAndCommentViewModel

// Single-argument callback; [kind] selects what it does with [target].
class BundleKeyLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val option = value as ChoiceOption
                val uiState = (target as RateAndCommentViewModel).uiState
                // The copy keeps every other field of the current state.
                uiState.value = uiState.value.copy(recommendation = option)
                return Unit
            }
            else -> {
                val key = value as String
                return !(target as Bundle).containsKey(key)
            }
        }
    }
}
