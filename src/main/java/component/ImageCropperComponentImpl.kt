package component

import app.di3.AppComponent

/** Written (it stands nowhere): the image cropper's component, on the app component. */
class ImageCropperComponentImpl(val appComponent: AppComponent)
