/*
 * Epoxy model for a ProgressView built in code, whose one bound property is fullHeight. bind
 * copies the stored value to the view. handlePostBind then sizes the view: full width, with a
 * height that matches the parent or wraps, depending on fullHeight. equals and hashCode include
 * the value, so changing it counts as a model change.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ir.cyvimex.widget.ProgressView

internal class ProgressViewModel : EpoxyModel<ProgressView>(), GeneratedModel<ProgressView> {
  /**
   * Stored by fullHeight(...) and copied to the view in bind; it defaults to false, so the view
   * wraps its height unless this is set.
   */
  private var fullHeight_Boolean: Boolean = false

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    `object`: ProgressView,
    position: Int,
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun handlePostBind(
    `object`: ProgressView,
    position: Int,
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // This runs after bind has set fullHeight, so the height chosen below reflects the new value.
    val lp = `object`.getLayoutParams()!!
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    // Example: fullHeight false gives WRAP_CONTENT; true gives MATCH_PARENT.
    lp.height = if (!`object`.fullHeight)
        ViewGroup.LayoutParams.WRAP_CONTENT
    else
        ViewGroup.LayoutParams.MATCH_PARENT
    `object`.setLayoutParams(lp)
  }

  override fun unbind(`object`: ProgressView) {
    super.unbind(`object`)
  }

  override fun bind(`object`: ProgressView) {
    super.bind(`object`)
    `object`.fullHeight = fullHeight_Boolean
  }

  override fun bind(`object`: ProgressView, previousModel: EpoxyModel<*>) {
    if (previousModel !is ProgressViewModel) {
      super.bind(`object`)
      `object`.fullHeight = fullHeight_Boolean
      return
    }
    val that: ProgressViewModel = previousModel
    super.bind(`object`)
    // Touch the view only when the value differs from the previous model's, e.g. true after false.
    if (fullHeight_Boolean != that.fullHeight_Boolean) {
      `object`.fullHeight = fullHeight_Boolean
    }
  }

  public override fun getDefaultLayout(): Int {
    // Views come only from buildView, so this always throws if it is called.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun buildView(parent: ViewGroup): View {
    val context: Context = parent.getContext()
    val view = ProgressView(context)
    // These initial wrap-content params are replaced in handlePostBind, which sets the width and
    // height.
    view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
  }

  public fun fullHeight(fullHeight: Boolean): ProgressViewModel {
    onMutation()
    this.fullHeight_Boolean = fullHeight
    return this
  }

  public override fun toString(): String {
    return "ProgressViewModel_{" +
        "fullHeight_Boolean=" + fullHeight_Boolean +
        "}" +
        super.toString()
  }

  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int {
    // Returning the full span count makes the item take a whole row in a grid.
    return totalSpanCount
  }

  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is ProgressViewModel) {
      return false
    }
    if (!super.equals(o)) {
      return false
    }
    val that: ProgressViewModel = o
    return fullHeight_Boolean == that.fullHeight_Boolean
  }

  public override fun hashCode(): Int {
    // 28629151 == 31^5
    return super.hashCode() * 28629151 + (if (fullHeight_Boolean) 1 else 0)
  }

  override fun getViewType(): Int {
    return 0
  }

  /**
   * Calls super and returns this, so chained calls keep the ProgressViewModel type.
   */
  public override fun id(id: Long): ProgressViewModel {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): ProgressViewModel {
    super.id(key)
    return this
  }
}
