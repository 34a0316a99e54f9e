/*
 * Binds the image cropper's app bar and the toolbar inside it. bind casts the given view to
 * AppBarLayout and searches under it for the toolbar id.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.toolbar.Toolbar

/** Written (the binding that a build makes from `layout/image_cropper_app_bar`): the bar and its toolbar. */
class ImageCropperAppBarBinding(val appBar: AppBarLayout, val toolbar: Toolbar) : ViewBinding {
    /**
     * The root is the app bar itself, so getRoot and appBar give the same view.
     */
    override fun getRoot(): AppBarLayout = appBar

    companion object {
        /**
         * findChildViewById searches the root's children, not the root. A missing toolbar throws
         * with the id's resource name.
         */
        @JvmStatic
        fun bind(view: View): ImageCropperAppBarBinding = ImageCropperAppBarBinding(
            view as AppBarLayout,
            ViewBindings.findChildViewById(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)),
        )
    }
}
