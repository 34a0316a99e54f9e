/*
 * Displays a flat list of calendar models in a RecyclerView, where each model carries either a day
 * cell or a month header. getItemViewType picks 201 for days and 101 for months,
 * onCreateViewHolder builds a BadgeTextView or a styled SimpleTextView for that type, and
 * onBindViewHolder copies the model's fields onto the view. Lists go through ListAdapter, so
 * DIFF_CALLBACK decides which rows are kept, rebound or replaced. Day taps reach DayClickListener,
 * which is given both the holder and this adapter.
 */
package calendar.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPxInt
import app.listeners2.ColorResolver
import calendar.model.AbstractModel
import calendar.view.BadgeTextView
import calendar.view.SimpleTextView
import java.util.concurrent.atomic.AtomicInteger

class CalendarAdapter(val config: CalendarConfig) : ListAdapter<AbstractModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        return when {
            // Day is tested before month, so a model carrying both shows as a day; a model
            // carrying neither throws here.
            currentList[position].day != null -> 201
            currentList[position].month != null -> 101
            else -> error("can not recognize viewType for position:$position".toString())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is DayViewHolder -> {
                val model = currentList[position].day!!
                val primary = model.primaryTitle
                val secondary = model.secondaryTitle
                holder.dayView.apply {
                    setTwoLineText(
                            text1 = primary?.text,
                            text1ColorRes = primary?.textColorRes,
                            text2 = secondary?.text,
                            text2ColorRes = secondary?.textColorRes
                    )
                    // Assigned on every bind, falling back to false without a primary title, so a
                    // recycled view never keeps a previous day's strikethrough.
                    hasStrikethrough = primary?.hasStrikethrough ?: false

                    val hasContentMargin = model.hasContentMargin
                    hasInternalPadding = hasContentMargin
                    // Becomes null when the model has no background, clearing any drawable left
                    // from an earlier bind of this view.
                    background = model.background?.let { bg ->
                        ColorResolver.Drawables.getDrawable(holder.itemView.context, bg)
                    }

                    badgesDrawableResId = model.badgesDrawableResIds

                    // Horizontal margin is 2dp only with content margin, otherwise 0; top and
                    // bottom are always 2dp.
                    val contentMarginPx = if (hasContentMargin) 2.dpToPxInt else 0
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            .apply { setMargins(contentMarginPx, 2.dpToPxInt, contentMarginPx, 2.dpToPxInt) }

                    // The payload rides on the view tag so it can be read back from the clicked
                    // view.
                    tag = model.payload
                }
            }
            is MonthViewHolder -> {
                val model = currentList[position].month!!
                holder.headerView.text = model.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val holder = when(viewType){
            201 -> {
                val dayView = BadgeTextView(context)
                DayViewHolder(dayView)
            }
            101 -> {
                val headerView = SimpleTextView(context, null, 0).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(24.dpToPxInt, 16.dpToPxInt, 24.dpToPxInt, 0)
                    setTextColor(Color.parseColor("#adadad"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTypeface(typeface, Typeface.BOLD)
                    // Placeholder text appears only in layout previews.
                    if (isInEditMode) text = "نام ماه"
                }
                MonthViewHolder(headerView)
            }
            else -> error("viewType $viewType is not defined")
        }
        return holder
    }

    /**
     * Inner so the listener can receive the enclosing adapter; the listener is attached once per
     * holder, not on each bind.
     */
    inner class DayViewHolder(val dayView: BadgeTextView) : RecyclerView.ViewHolder(dayView){
        init {
            dayView.setOnClickListener(DayClickListener(this, this@CalendarAdapter))
        }
    }

    internal class MonthViewHolder(val headerView: SimpleTextView) : RecyclerView.ViewHolder(headerView)

    private companion object {

        init {
            // Two counters are created when the adapter class is loaded; they are not read afterwards.
            AtomicInteger(0)
            AtomicInteger(0)
        }

        private class DiffCallback : DiffUtil.ItemCallback<AbstractModel>() {

            /**
             * Days match by date and months by title; any other pair, including a day against a
             * month, is not the same item.
             */
            override fun areItemsTheSame(oldItem: AbstractModel, newItem: AbstractModel): Boolean {
                return when {
                    // Day ids decide identity; titles are compared as strings so equal text in
                    // different CharSequence types still matches.
                    oldItem.day != null && newItem.day != null -> oldItem.day.dayId == newItem.day.dayId
                    oldItem.month!=null && newItem.month!=null -> oldItem.month.title.toString() == newItem.month.title.toString()
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: AbstractModel, newItem: AbstractModel): Boolean {
                // Relies on AbstractModel's equals to tell whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }

        val DIFF_CALLBACK: DiffUtil.ItemCallback<AbstractModel> = DiffCallback()

    }
}
