package imagecropper

/** The cropper's callback is the picked-uri callback that its callers hand in (`UriCallback`). */
typealias ImageCropperCallback = UriCallback
