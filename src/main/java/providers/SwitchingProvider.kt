package providers

import component.ImageCropperComponentImpl
import dagger.internal.Preconditions
import imagecropper.ImageHelper
import javax.inject.Provider

/** A binding of the image cropper's component by its index: 2, the image helper on the application. */
class SwitchingProvider(private val component: ImageCropperComponentImpl, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        2 -> ImageHelper(Preconditions.checkNotNullFromComponent(component.appComponent.getApplication()))
        else -> throw AssertionError(id)
    }
}
