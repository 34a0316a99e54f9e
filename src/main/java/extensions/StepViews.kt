package extensions

import android.widget.TextView
import app.common.result.TimeOfDay
import com.google.android.material.appbar.AppBarLayout
import android.view.View
import ir.cyvimex.widget.counter.CounterView

/**
 * Written (it stands nowhere): the view helpers of the registration's specifications step: each
 * writes a view only when the value differs, so its change listeners don't fire again.
 */
object ViewUtils {
    /** The app bar lifts while [target] is scrolled. */
    fun applyInsets(appBar: AppBarLayout, target: View) = appBar.bindScrollTarget(target)

    fun setTextIfChanged(view: TextView, text: String?) {
        if (view.text?.toString().orEmpty() != text.orEmpty()) view.text = text
    }

    /** A null value leaves the counter as it is. */
    fun setCounterValue(view: CounterView, value: Int?) {
        if (value != null && view.value != value) view.value = value
    }
}

/** Written: a time of day as the registration's steps show it (24-hour, `09:05`). */
object TimeFormatter {
    fun format(time: TimeOfDay): String = time.format()
}

/** Written: checks the box only when [checked] differs; null leaves it as it is. */
fun android.widget.CompoundButton.updateChecked(checked: Boolean?) {
    if (checked != null && isChecked != checked) isChecked = checked
}

/** Written: writes the text only when it differs, so the field's watchers don't fire again. */
fun TextView.updateText(text: String?) = ViewUtils.setTextIfChanged(this, text)

/** Written: opens the app's screen that [link] names (the registration's steps send deep links). */
fun androidx.navigation.NavController.navigateToDeepLink(link: String) = navigate(android.net.Uri.parse(link))
