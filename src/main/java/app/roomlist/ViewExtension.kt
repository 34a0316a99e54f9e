/*
 * Helpers that tie views and Compose to app UI state: an HTML text composable, app bar elevation
 * driven by scrolling, and setters for a numeric edit field and compound drawables. Each of the
 * three app bar functions loads the same elevation state list animator and does nothing below API
 * 22.
 */
package app.roomlist

import android.animation.AnimatorInflater
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.OtgRecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme.LocalOtgColors
import numbers.formatDouble
import ir.cyvimex.app.R

@Composable
fun HtmlText(
    htmlString: String,
    color: Color = LocalOtgColors.current.color09,
) {
    val textColor = color.toArgb()
    // The factory builds the TextView once, and update parses htmlString again on each
    // recomposition, so new markup replaces the shown text.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextColor(textColor)
                text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
        },
    )
}

fun AppBarLayout.setAppBarSelected(selected: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // The animator is loaded again on every call and replaces any animator already set; below
        // API 22 the selected state is not set either.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.appbar_elevation_on_scroll
            )
        isSelected = selected
    }
}

fun bindAppBarScroll(appBarLayout: AppBarLayout, nestedScrollView: NestedScrollView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        appBarLayout.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                appBarLayout.context,
                R.animator.appbar_elevation_on_scroll
            )
        // -1 tests upward scrolling, so the bar stays selected while the content can still scroll
        // up. This replaces any previous scroll change listener on the view.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            appBarLayout.isSelected = nestedScrollView.canScrollVertically(-1)
        })
    }
}

fun bindAppBarRecycler(appBarLayout: AppBarLayout, recyclerView: OtgRecyclerView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        appBarLayout.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                appBarLayout.context,
                R.animator.appbar_elevation_on_scroll
            )
        // Each call adds a new listener, so binding the same RecyclerView twice registers two
        // listeners.
        val appBarScrollListener = AppBarScrollListener(appBarLayout, recyclerView)
        recyclerView.addOnScrollListener(appBarScrollListener)
    }
}

fun setNumberText(et: OtgEditText, number: Number?) {
    // A null number leaves the field unchanged.
    number?.let {
        val numberString = when (number) {
            is Double -> formatDouble(number)
            else -> number.toString()
        }
        // Text is set only when it differs, which leaves the cursor where it was. For example, 5
        // becomes "5", and a field already reading "5" is not rewritten.
        if (et.text.toString() != numberString) {
            et.setText(numberString)
            // Moves the cursor to the end of the new text, or to 0 when the text is null.
            et.setSelection(et.text?.length ?: 0)
        }
    }
}

/**
 * Bit 1 of [lock] keeps the current start drawable, bit 4 keeps the current end drawable.
 */
fun setCompoundDrawables(
    tv: TextView, start: Drawable?, end: OtgEditText.SuffixDrawable?, lock: Int
) {
    // The relative array holds start, top, end and bottom at indices 0 to 3, so top and bottom are
    // always kept.
    val compoundDrawables = tv.compoundDrawablesRelative
    // For example, lock 5 keeps both start and end, lock 4 keeps end and sets start, and lock 0
    // sets both; no other bits are tested.
    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
        if ((lock and 1) != 0) compoundDrawables[0] else start,
        compoundDrawables[1],
        if ((lock and 4) != 0) compoundDrawables[2] else end,
        compoundDrawables[3],
    )
}
