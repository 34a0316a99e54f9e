package ir.cyvimex.persiandatepicker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.calendar.PersianDate
import app.calendar.PersianPickerDate
import app.datepicker.PersianDatePickListener

/**
 * A dialog that picks a day of the Persian calendar with three wheels (year, month, day) between
 * minYear and maxYear, and tells listener the day picked.
 */
class PersianDatePickerDialog(private val context: Context) {
    var minYear: Int = 1300
    var maxYear: Int = PersianDate().year

    /** 1 shows months as numbers, 2 by their names. */
    var pickerMode: Int = 1

    /** Shows the day being picked above the wheels. */
    var showHeader: Boolean = false

    /** Closes the dialog once a day is picked; otherwise it stays open until cancelled. */
    var autoDismiss: Boolean = true
    var listener: PersianDatePickListener? = null

    /** The day the wheels show when the dialog opens. */
    val datePicker = DatePicker()

    /**
     * The day on the wheels; setDate takes the month 1-based, as PersianDate.setDate does.
     */
    class DatePicker {
        val date = PersianDate()

        fun setDate(year: Int, month: Int, day: Int) {
            date.setDate(year, month, day)
        }
    }

    fun show() {
        val start = datePicker.date
        val header = TextView(context).apply {
            gravity = Gravity.CENTER
            PersianDatePickerDialog.typeface?.let { setTypeface(it) }
            setPadding(0, 24, 0, 8)
        }
        val yearPicker = NumberPicker(context).apply {
            minValue = minYear
            maxValue = maxYear
            value = start.year.coerceIn(minYear, maxYear)
            wrapSelectorWheel = false
        }
        val monthPicker = NumberPicker(context).apply {
            minValue = 1
            maxValue = 12
            if (pickerMode == 2) displayedValues = MONTH_NAMES
            value = start.month + 1
        }
        val dayPicker = NumberPicker(context).apply {
            minValue = 1
            maxValue = PersianDate.daysInMonth(yearPicker.value, monthPicker.value)
            value = start.day.coerceIn(minValue, maxValue)
        }
        val updateHeader = {
            header.text = "${dayPicker.value} ${MONTH_NAMES[monthPicker.value - 1]} ${yearPicker.value}"
        }
        // Esfand has 29 or 30 days and the second half of the year 30, so the day wheel follows
        // the year and month.
        val onChange = NumberPicker.OnValueChangeListener { _, _, _ ->
            dayPicker.maxValue = PersianDate.daysInMonth(yearPicker.value, monthPicker.value)
            updateHeader()
        }
        yearPicker.setOnValueChangedListener(onChange)
        monthPicker.setOnValueChangedListener(onChange)
        dayPicker.setOnValueChangedListener(onChange)
        updateHeader()

        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            addView(dayPicker, params)
            addView(monthPicker, params)
            addView(yearPicker, params)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (showHeader) addView(header)
            addView(wheels)
        }
        val dialog = AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val picked = PersianDate()
                picked.setDate(yearPicker.value, monthPicker.value, dayPicker.value)
                datePicker.setDate(picked.year, picked.month + 1, picked.day)
                listener?.onPersianDatePicked(PersianPickerDate(picked))
                if (autoDismiss) dialog.dismiss()
            }
        }
        dialog.show()
    }

    companion object {
        /** The typeface of the header, for every picker dialog. */
        @JvmStatic
        var typeface: Typeface? = null

        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
    }
}
