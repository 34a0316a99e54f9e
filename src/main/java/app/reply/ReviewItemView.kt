/*
 * Builds a review row in code. The constructor inflates the review_item layout into itself, looks
 * up every view it needs and fails at once if one is absent. The found views go into
 * ReviewItemBinding. The row then gets full-width, content-height params, and taps on the tag
 * button are forwarded to onReplyClick. model is lateinit and never set here, so it must be
 * assigned before it is read.
 */
package app.reply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.ReviewItemBinding
import com.google.android.material.imageview.ShapeableImageView
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.rate.RateView
import reply.RoomCommentModel

class ReviewItemView : ConstraintLayout {

    val binding: ReviewItemBinding

    lateinit var model: RoomCommentModel

    /**
     * Read on each tap, so it can be set or replaced after construction; while it is null, taps do
     * nothing.
     */
    var onReplyClick: OnClickListener? = null

    constructor(context: Context) : super(context, null, 0) {
        // Passing this as root attaches the layout's views as children, which the findViewById
        // calls below then search.
        LayoutInflater.from(context).inflate(R.layout.review_item, this)
        // Each listed view is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        // The barriers are only checked for presence; they are not passed to the binding.
        requireView<Barrier>(R.id.barrier_half)
        requireView<Barrier>(R.id.barrier_tag)
        val btnTag = requireView<OtgButton>(R.id.btn_tag)
        val imgAuthorAva = requireView<ShapeableImageView>(R.id.img_author_ava)
        val lblAuthor = requireView<TextView>(R.id.lbl_author)
        val lblCreateDate = requireView<TextView>(R.id.lbl_create_date)
        val lblRate = requireView<RateView>(R.id.lbl_rate)
        val recyclerFace = requireView<OtgRecyclerView>(R.id.recycler_face)
        val recyclerImage = requireView<OtgRecyclerView>(R.id.recycler_image)
        val recyclerScore = requireView<OtgRecyclerView>(R.id.recycler_score)
        val txtAuthorImage = requireView<TextView>(R.id.txt_author_image)
        val txtBody = requireView<AppCompatTextView>(R.id.txt_body)
        val txtPropertyName = requireView<TextView>(R.id.txt_property_name)
        val txtStayLength = requireView<TextView>(R.id.txt_stay_length)
        val txtTitle = requireView<AppCompatTextView>(R.id.txt_title)
        // Arguments are positional, so their order must follow ReviewItemBinding's constructor.
        binding = ReviewItemBinding(
            btnTag,
            imgAuthorAva,
            lblAuthor,
            lblCreateDate,
            lblRate,
            recyclerFace,
            recyclerImage,
            recyclerScore,
            txtAuthorImage,
            txtBody,
            txtPropertyName,
            txtStayLength,
            txtTitle
        )
        // Default params for the row, so it fills its parent's width and grows with its content
        // when added without params of its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        btnTag.setOnClickListener {
            onReplyClick?.onClick(binding.btnTag)
        }
    }
}
