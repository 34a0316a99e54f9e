package imagecropper

import android.view.View

/** Written (it stands nowhere): the cropper toolbar's back arrow, which cancels the crop (state Dismissed). */
class NavigationClickListener(private val fragment: ImageCropperFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.updateUiState(ImageCropperViewModel.UiState.Dismissed)
    }
}
