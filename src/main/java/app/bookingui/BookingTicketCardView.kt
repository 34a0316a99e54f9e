/*
 * Builds a booking ticket card: it inflates the layout, binds the required children by hand,
 * styles the card and its footer, and wires the buttons. Callers set model and the listeners
 * afterwards. Every click handler reads them at click time, so they can change after construction.
 * The action button asks BookingTicketActionHelper for the current status's action on each click,
 * while the detail button and the card itself open details through actionClick.
 */
package app.bookingui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import app.common.dpToPx
import app.common.getThemeResourceId
import databinding.BookingTicketCardBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.pairaction.PairActionView
import ir.cyvimex.widget.stateprogressbar.StateProgressBar

class BookingTicketCardView(context: Context) : MaterialCardView(
    context, null, R.attr.materialCardViewStyle
) {

    /**
     * When this is null, detail clicks do nothing. Typed actions run only if the listener also
     * implements HostTicketListener or SupportTicketListener.
     */
    var actionClick: BaseTicketListener? = null
    /**
     * Receives model.bookingId and the chat-info button view that was clicked.
     */
    var chatInfoClick: ((Long, View) -> Unit)? = null
    var chatClick: ((Long) -> Unit)? = null
    lateinit var pairActionTheme: PairActionView.PairActionTheme
    /**
     * Must be assigned before any click, because every click handler reads it and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var model: BookingTicketStateModel
    val binding: BookingTicketCardBinding
    val helper: BookingTicketActionHelper
    var price: Double = 0.0

    val chatAnchorView: View get() = binding.primaryButton

    init {
        // Inflates with this card as the root, so the lookups below search this card's own
        // children.
        LayoutInflater.from(context).inflate(2131492914, this)

        // Looks up a child of the inflated layout, failing with the resource name when it is absent.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup throws during construction if the layout lacks that child, so a layout
        // mismatch fails at once instead of on a later click.
        val contentLayout = requireChild<ConstraintLayout>(2131296393)
        val btnChat = requireChild<OtgButton>(2131296404)
        val btnAction = requireChild<OtgButton>(2131296410)
        val btnChatInfo = requireChild<OtgButton>(2131296411)
        val btnDetail = requireChild<OtgButton>(2131296426)
        requireChild<View>(2131296673)
        val coverImage = requireChild<AppCompatImageView>(2131296730)
        val progressBar = requireChild<StateProgressBar>(2131296913)
        val footerLayout = requireChild<ConstraintLayout>(2131297122)
        // Arguments follow the binding constructor's order by position; reordering them would bind
        // the wrong views.
        binding = BookingTicketCardBinding(
            contentLayout, btnChat, btnAction, btnChatInfo, btnDetail, coverImage, progressBar, footerLayout,
            requireChild(2131297196), requireChild(2131297204), requireChild(2131297211),
            requireChild(2131297217), requireChild(2131297223), requireChild(2131297227),
            requireChild(2131297237), requireChild(2131297247)
        )
        // Both getters wrap this card, so the helper sees later changes to model and actionClick.
        helper = BookingTicketActionHelper(StateGetter(this), ModelGetter(this))

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        cardElevation = dpToPx(4f)
        useCompatPadding = true
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            context.getThemeResourceId(R.attr.cardShapeAppearance),
            0
        ).build()
        // An alpha of 220 out of 255 makes the footer fill slightly translucent.
        val footerBackgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.surfaceTonal)))
            alpha = 220
        }
        footerLayout.background = footerBackgroundDrawable
        // Uses the same shape as the footer and adds a 1 dp outline stroke.
        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setStroke(dpToPx(1f), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.outline)))
            setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.surfaceTonal)))
        }
        contentLayout.background = drawable

        btnChat.setOnClickListener {
            chatClick?.invoke(model.bookingId)
        }
        btnAction.setOnClickListener {
            // The action is resolved on each click so it follows the current status. A null
            // result, for example with CompletedStatus, makes the click do nothing.
            helper.resolveActionModel()?.let { it.actionClick() }
        }
        btnChatInfo.setOnClickListener {
            chatInfoClick?.invoke(model.bookingId, it)
        }
        btnDetail.setOnClickListener {
            actionClick?.onBookingDetailClicked(model)
        }
        // Tapping anywhere else on the card does the same as the detail button.
        setOnClickListener {
            actionClick?.onBookingDetailClicked(model)
        }
    }
}
