package roommedia

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mediaview.ImageItemView
import mediaview.TrainingView

/**
 * Written (it stands nowhere): the room's images; a tap opens the gallery, the options button
 * the image's menu, a long press starts dragging it.
 */
class ImagesAdapter(
    private val onOptionsClick: (View, Int) -> Unit,
    private val onImageClick: (Int) -> Unit,
    private val startDrag: (RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.Adapter<ImagesAdapter.Holder>() {
    data class Item(val uri: Uri?, val url: String?)

    class Holder(val view: ImageItemView) : RecyclerView.ViewHolder(view)

    val items = mutableListOf<Item>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(ImageItemView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.bind(item.uri, item.url, position == 0)
        holder.view.setOnClickListener { onImageClick(holder.bindingAdapterPosition) }
        holder.view.options.setOnClickListener { onOptionsClick(it, holder.bindingAdapterPosition) }
        holder.view.setOnLongClickListener { startDrag(holder); true }
    }
}

/** Written: the difference between [adapter]'s images and [newItems]. */
class ImagesDiffCallback(private val adapter: ImagesAdapter, private val newItems: List<ImagesAdapter.Item>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition] && oldItemPosition == newItemPosition
}

/**
 * Written: drags an image to another place among the images ([onMove] with the adapter positions
 * of the images, as the fragment's list puts two views before them), telling when a drag starts
 * and ends.
 */
class ImageDragCallback(
    private val onMove: (Int, Int) -> Unit,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.itemView is ImageItemView) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (target.itemView !is ImageItemView) return false
        onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) onDragStart()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDragEnd()
    }
}

/** Written: shows the cover label on the image that [coverView] finds, the list's first image. */
class ImageItemDecoration(
    private val context: Context,
    private val coverView: (RecyclerView) -> ImageItemView?,
) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        coverView(parent)?.coverLabel?.visibility = View.VISIBLE
    }
}

/** Written: the training video's tile, shown while the room has no images. */
class TrainingAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isVisible = false
    var videoUrl: String? = null

    override fun getItemCount(): Int = if (isVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TrainingView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onClick() }
    }
}
