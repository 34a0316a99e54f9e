package imagecropper

import javax.inject.Provider

/** Written (it stands nowhere): makes the cropper's view model on the image helper that [helperProvider] gives. */
class ImageCropperViewModelProvider(
    private val helperProvider: Provider<Any>,
    private val id: Int,
) : Provider<ImageCropperViewModel> {
    override fun get(): ImageCropperViewModel = when (id) {
        0 -> ImageCropperViewModel(helperProvider.get() as ImageHelper)
        else -> throw AssertionError(id)
    }
}
