/*
 * Holds the state of the two buttons of PairActionView. A null action hides its button.
 * ActionStateModel is a plain class whose handwritten equals, hashCode and toString cover all five
 * properties.
 */
package ir.cyvimex.widget.pairaction

import androidx.annotation.StringRes

data class PairActionStateModel(
    val primaryAction: ActionStateModel?,
    val secondaryAction: ActionStateModel?
) {
    class ActionStateModel(
        val actionClick: () -> Unit,
        @StringRes val actionTextId: Int,
        val isLoading: Boolean,
        val isEnable: Boolean,
        val actionText: CharSequence?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ActionStateModel) return false

            // actionClick is compared with the lambda's own equals, and a lambda object is
            // normally equal only to itself. Two models built with separate but identical lambdas
            // therefore differ.
            return (actionClick == other.actionClick) && (actionTextId == other.actionTextId) && (isLoading == other.isLoading) && (isEnable == other.isEnable) && (actionText == other.actionText)
        }

        override fun hashCode(): Int {
            // Uses the usual multiply-by-31 scheme over the same fields as equals, with a null
            // actionText counting as 0, so equal models hash alike.
            var result = actionClick.hashCode()
            result = 31 * result + actionTextId
            result = 31 * result + isLoading.hashCode()
            result = 31 * result + isEnable.hashCode()
            result = 31 * result + (actionText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionStateModel(actionClick=$actionClick, actionTextId=$actionTextId, isLoading=$isLoading, isEnable=$isEnable, actionText=$actionText)"
        }
    }

    companion object {

        /**
         * Used for the layout editor preview. Both buttons are enabled and not loading, use the
         * platform yes and no strings, and have click handlers that do nothing.
         */
        val DEFAULT = PairActionStateModel(
            primaryAction = ActionStateModel({}, android.R.string.yes, false, true, null),
            secondaryAction = ActionStateModel({}, android.R.string.no, false, true, null)
        )
    }
}
