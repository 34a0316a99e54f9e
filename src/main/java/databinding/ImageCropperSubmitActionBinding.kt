/*
 * Inflates the cropper's submit action layout, whose root view is the MaterialButton itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ir.cyvimex.app.R

/** Written (the binding that a build makes from `layout/image_cropper_submit_action`): the toolbar's button. */
class ImageCropperSubmitActionBinding(val button: MaterialButton) : ViewBinding {
    /**
     * The button is the whole layout, so it is also the root.
     */
    override fun getRoot(): View = button

    companion object {
        /**
         * The cast needs the inflated button back. LayoutInflater returns it only when
         * attachToParent is false or parent is null; otherwise it returns parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageCropperSubmitActionBinding =
            ImageCropperSubmitActionBinding(inflater.inflate(R.layout.image_cropper_submit_action, parent, attachToParent) as MaterialButton)
    }
}
