/*
 * Shows a centered loading indicator: a LinearLayout holding either a Compose view or an
 * indeterminate ProgressBar drawn by a CircularProgressDrawable, chosen once in init from
 * DateHelper's check of today's date. The bar is built and kept in progressBar even when the
 * Compose view is the one added. To save state, the LinearLayout's own state is wrapped in
 * SavedState together with the bar's state. Child views are not frozen or thawed by id, so the
 * bar's state travels only through SavedState.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.ParcelCompat
import androidx.customview.view.AbsSavedState
import app.common.dpToPxInt
import app.common.getThemeColor
import app.ui2.fillLambda
import app.util.date.DateHelper
import icons2.CircularProgressDrawable

internal class ProgressView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 2130903508
) : LinearLayout(context, attrs, defStyleAttr) {

   var fullHeight: Boolean = false

   /**
    * Built from this view's attrs and defStyleAttr, so anything in attrs, including android:id,
    * applies to the bar too; it is configured even when the Compose branch leaves it out of the
    * layout.
    */
   val progressBar: ProgressBar = ProgressBar(context, attrs, defStyleAttr)

   init {
      progressBar.isIndeterminate = true
      val animatedVectorDrawable = CircularProgressDrawable(
         dpToPxInt(4).toFloat(),
         context.getThemeColor(androidx.appcompat.R.attr.colorPrimary),
         dpToPxInt(48),
      )
      progressBar.indeterminateDrawable = animatedVectorDrawable
      // A 48dp square; with the 24dp margins set next on every side, the bar takes 96dp across.
      // The cast works because LayoutParams here is LinearLayout's, which extends
      // MarginLayoutParams.
      progressBar.layoutParams =
         LayoutParams(dpToPxInt(48), dpToPxInt(48))
      val margin = dpToPxInt(24)
      (progressBar.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)

      // Within the date range, Compose content replaces the progress bar
      if (DateHelper.isInFixedRange(DateHelper.today().date)) {
         val composeView = ComposeView(context).apply {
            layoutParams = LayoutParams(dpToPxInt(72), dpToPxInt(72))
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent(fillLambda)
         }
         addView(composeView)
      } else {
         addView(progressBar)
      }

      gravity = Gravity.CENTER
   }

   override fun onSaveInstanceState(): Parcelable? {
      // With no superclass state there is nothing to wrap, so the bar's state is dropped as well.
      val superData = super.onSaveInstanceState() ?: return null
      val savedState = SavedState(superData)
      savedState.childState = progressBar.onSaveInstanceState()
      return savedState
   }

   override fun onRestoreInstanceState(savedState: Parcelable?) {
      if (savedState !is SavedState) {
         super.onRestoreInstanceState(savedState)
         return
      }
      super.onRestoreInstanceState(savedState.superState)
      progressBar.onRestoreInstanceState(savedState.childState)
   }

   /**
    * Freezes only this view, not its children; since the bar can carry this view's id from attrs,
    * freezing per child could put two entries under one key in container, so SavedState carries
    * the bar instead.
    */
   override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
      dispatchFreezeSelfOnly(container)

   override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
      dispatchThawSelfOnly(container)

   private class SavedState : AbsSavedState {
      var childState: Parcelable? = null

      constructor(superState: Parcelable) : super(superState)
      // Reads in the order writeToParcel writes: superclass state first, then childState.
      constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
         childState = ParcelCompat.readParcelable(source, loader, Parcelable::class.java)
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
         super.writeToParcel(dest, flags)
         dest.writeParcelable(childState, flags)
      }

      companion object {
         @JvmField
         val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object :
            Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
               return SavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel) =
               SavedState(source, null)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
         }
      }
   }
}
