/*
 * Serializable description of one alert: an optional title and message, up to two actions, and
 * whether it can be cancelled. hashCode and toString are written by hand. They report extra fields
 * with fixed null or -1 values.
 */
package alert

import java.io.Serializable

data class AlertParams(
    val title: String?,
    val message: String?,
    val primaryAction: AlertAction?,
    val secondaryAction: AlertAction?,
    val cancelable: Boolean
) : Serializable {

    // 923521 is 31^4: the always-null messageHtml, messageSpanned and imageId add nothing but the multiplier
    override fun hashCode(): Int {
        val titleHash = (title?.hashCode() ?: 0) * 31
        val messageHash = (titleHash + (message?.hashCode() ?: 0)) * 923521
        val primaryHash = (messageHash + (primaryAction?.hashCode() ?: 0)) * 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        return (primaryHash + (secondaryAction?.hashCode() ?: 0)) * 31 + if (cancelable) 1231 else 1237
    }

    override fun toString(): String {
        return "AlertParams(title=" + title + ", message=" + message +
                ", messageHtml=null, messageSpanned=null, imageId=null, primaryAction=" + primaryAction +
                ", secondaryAction=" + secondaryAction + ", isCancelable=" + cancelable + ")"
    }

    data class AlertAction(
        @Transient
        val click: ((AlertDismissable) -> Unit)?,
        val title: String?
    ) : Serializable {

        // -31 and 961 come from the fixed actionId (-1) and the always-null payload
        override fun hashCode(): Int {
            return (-31 + (title?.hashCode() ?: 0)) * 961 + (click?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Action(actionId=-1, title=" + title + ", payload=null, click=" + click + ")"
        }
    }
}
