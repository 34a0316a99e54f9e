package core

import android.content.Context
import androidx.core.content.ContextCompat
import app.di3.AppComponent
import ir.cyvimex.app.R

/** The range calendar's look: the colour of a range's ends and of the days between them. */
data class CalendarSettings(val endColor: Int, val betweenColor: Int)

/** The app's settings as the search's calendar dialog reads them. */
class Settings(private val context: Context) {
    fun calendarSettings(): CalendarSettings = CalendarSettings(
        ContextCompat.getColor(context, R.color.otg_green),
        ContextCompat.getColor(context, R.color.otg_gray),
    )
}

/** The settings of the app that [AppComponent] serves. */
fun AppComponent.settings(): Settings = Settings(getApplication())
