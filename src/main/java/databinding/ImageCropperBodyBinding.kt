package databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** Written (the binding that a build makes from `layout/image_cropper_body`): the crop fragment's container. */
class ImageCropperBodyBinding(val container: FragmentContainerView) : ViewBinding {
    override fun getRoot(): FragmentContainerView = container

    companion object {
        @JvmStatic
        fun bind(view: View): ImageCropperBodyBinding = ImageCropperBodyBinding(view as FragmentContainerView)
    }
}
