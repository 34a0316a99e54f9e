package app.databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.rate.RateView

/** The views of res/layout/review_item.xml that a comment row binds (app/reply/ReviewItemView). */
class ReviewItemBinding(
    @JvmField val btnTag: OtgButton,
    @JvmField val imgAuthorAva: ShapeableImageView,
    @JvmField val lblAuthor: TextView,
    @JvmField val lblCreateDate: TextView,
    @JvmField val lblRate: RateView,
    @JvmField val recyclerFace: OtgRecyclerView,
    @JvmField val recyclerImage: OtgRecyclerView,
    @JvmField val recyclerScore: OtgRecyclerView,
    @JvmField val txtAuthorImage: TextView,
    @JvmField val txtBody: AppCompatTextView,
    @JvmField val txtPropertyName: TextView,
    @JvmField val txtStayLength: TextView,
    @JvmField val txtTitle: AppCompatTextView,
)
