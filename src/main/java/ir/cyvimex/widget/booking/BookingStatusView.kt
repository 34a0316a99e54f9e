/*
 * Renders a BookingStatus as a bold, single-line, padded label on a shaped background. Init builds
 * the label and installs a MaterialShapeDrawable whose corners come from the theme. Each
 * assignment to model then picks one string and two color resources and applies them. The setter
 * starts from a default triple and a when over the sealed hierarchy overrides some or all of it,
 * so a branch that sets nothing keeps the defaults.
 */
package ir.cyvimex.widget.booking

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.common.dpToPxInt
import app.common.getThemeResourceId
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus
import ir.cyvimex.widget.booking.BookingStatus.UpcomingStatus

class BookingStatusView(context: Context, attrs: AttributeSet?) :
   AppCompatTextView(context, attrs, 0) {

   /**
    * The initializer stores null without running this setter, so the view keeps whatever text
    * attrs or edit mode gave it until model is first assigned.
    */
   var model: BookingStatus? = null
      set(value) {
         field = value
         // Defaults kept where a branch leaves a value unset: EmptyStatus and UnpaidStatus keep
         // all three, while PendingStatus, for example, sets only textRes and keeps this
         // background and text color.
         var textRes = 2131886333
         var background = 2131034377
         var textColor = 2131034370
         // Each object declared in BookingStatus.kt, plus null, falls into exactly one branch, so
         // branch order does not matter; constant branches use the class-based equals, while is
         // branches on a group catch all its objects.
         when (value) {
            ClosedStatus.RejectedStatus.EmptyStatus -> {}

            is ClosedStatus.ActiveStatus.PaidStatus -> {
               // PaidStatus is the only branch using this background and text color pair.
               textRes = 2131886327
               background = 2131034372
               textColor = 2131034373
            }

            is ClosedStatus.ActiveStatus.UnpaidStatus -> {}

            ClosedStatus.ActiveStatus.ReviewStatus -> {
               // Most branches share this pair; the TimedOutStatus, ActiveOtherStatus and
               // ProcessingReviewed branches use 2131034364 with 2131034384 instead.
               textRes = 2131886332
               background = 2131034369
               textColor = 2131034358
            }

            ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckInLate,
            ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredPaid -> {
               textRes = 2131886330
               background = 2131034369
               textColor = 2131034358
            }

            ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredUnpaid,
            ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckIn -> {
               textRes = 2131886329
               background = 2131034369
               textColor = 2131034358
            }

            ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredRefunded,
            ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckInEarly -> {
               textRes = 2131886328
               background = 2131034369
               textColor = 2131034358
            }

            ClosedStatus.RejectedStatus.DeclinedStatus,
            ClosedStatus.ActiveStatus.PendingStatus -> {
               textRes = 2131886322
            }

            ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutHeld,
            ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherB -> {
               textRes = 2131886325
               background = 2131034364
               textColor = 2131034384
            }

            ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutPending,
            ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherA -> {
               textRes = 2131886324
               background = 2131034364
               textColor = 2131034384
            }

            ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutReleased,
            ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherC -> {
               textRes = 2131886323
               background = 2131034364
               textColor = 2131034384
            }

            ClosedStatus.RejectedStatus.FailedStatus,
            ClosedStatus.ActiveStatus.ConfirmedStatus -> {
               textRes = 2131886326
               background = 2131034369
               textColor = 2131034358
            }

            ClosedStatus.CompletedStatus -> {
               textRes = 2131886331
               background = 2131034369
               textColor = 2131034358
            }

            is UpcomingStatus.ProcessingStatus.ProcessingReviewed -> {
               textRes = 2131886340
               background = 2131034364
               textColor = 2131034384
            }

            is UpcomingStatus.ProcessingStatus.ProcessingDone -> {
               textRes = 2131886344
            }

            UpcomingStatus.ProcessingStatus.ProcessingHeld -> {
               textRes = 2131886343
               background = 2131034369
               textColor = 2131034358
            }

            is UpcomingStatus.UpcomingActive.UpcomingOther,
            is UpcomingStatus.ProcessingStatus.ProcessingOther -> {
               // Example: UpcomingOtherB and ProcessingOtherC both land here by group and get text
               // 2131886341 on the shared pair.
               textRes = 2131886341
               background = 2131034369
               textColor = 2131034358
            }

            UpcomingStatus.UpcomingActive.UpcomingWaiting,
            UpcomingStatus.ProcessingStatus.ProcessingPaid -> {
               textRes = 2131886337
            }

            is UpcomingStatus.UpcomingActive.UpcomingStage,
            is UpcomingStatus.ProcessingStatus.ProcessingStage -> {
               textRes = 2131886338
               background = 2131034369
               textColor = 2131034358
            }

            UpcomingStatus.UpcomingActive.UpcomingCheckedOut,
            UpcomingStatus.ProcessingStatus.ProcessingUnpaid -> {
               textRes = 2131886339
            }

            UpcomingStatus.UpcomingActive.UpcomingPaid,
            UpcomingStatus.UpcomingReady,
            null -> {
               // null shares this branch, so clearing model still sets this text and these colors
               // rather than blanking the label.
               textRes = 2131886342
               background = 2131034369
               textColor = 2131034358
            }
         }
         setText(textRes)
         // Colors are resolved with no theme; the fill changes only while the background is still
         // the MaterialShapeDrawable from init, and otherwise the safe cast skips it.
         setTextColor(ResourcesCompat.getColor(resources, textColor, null))
         (this.background as? MaterialShapeDrawable)?.setFillColor(
            ColorStateList.valueOf(
               ResourcesCompat.getColor(resources, background, null)
            )
         )
      }

   init {
      layoutParams = ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.WRAP_CONTENT,
         ViewGroup.LayoutParams.WRAP_CONTENT
      )
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
      setPadding(
         dpToPxInt(12),
         dpToPxInt(8),
         dpToPxInt(12),
         dpToPxInt(8),
      )
      setTypeface(typeface, Typeface.BOLD)
      isSingleLine = true
      // Corners come from the theme's shapeAppearanceSmallComponent style; the model setter
      // recolors this drawable's fill.
      val backgroundDrawable =
         ShapeAppearanceModel
            .builder(context, context.getThemeResourceId(com.google.android.material.R.attr.shapeAppearanceSmallComponent), 0)
            .build()
      setBackground(MaterialShapeDrawable(backgroundDrawable))
      // In the layout editor a fixed placeholder label stands in for a status.
      if (isInEditMode) {
         setText("وضعیت بوکینگ")
      }
   }
}
