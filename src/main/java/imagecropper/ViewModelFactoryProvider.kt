package imagecropper

import javax.inject.Provider

/** Written (it stands nowhere): the cropper's view model factory around its view model provider. */
class ViewModelFactoryProvider(
    private val viewModelProvider: ImageCropperViewModelProvider,
) : Provider<ImageCropperViewModel.ViewModelFactory> {
    override fun get() = ImageCropperViewModel.ViewModelFactory(viewModelProvider)
}
