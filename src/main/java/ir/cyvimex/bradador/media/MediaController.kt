/*
 * Builds one tappable thumbnail per media item, plus an optional upload button. isMain decides
 * which listener callbacks fire and when the upload button appears. Each callback receives only
 * the item's id, read from the model's bound data.
 */
package ir.cyvimex.bradador.media

import com.airbnb.epoxy.TypedEpoxyController
import medialistener.MediaListener
import mediaitem.MediaItemData
import mediaitem.MediaItemModel
import uploadbutton.UploadButtonModel

class MediaController(
    private val isMain: Boolean,
    private val mediaListener: MediaListener,
) : TypedEpoxyController<List<MediaItemData>?>() {
    override fun buildModels(mediaItems: List<MediaItemData>?) {
        mediaItems?.forEach {
            add(MediaItemModel().apply {
                id(it.id)
                data(it)
                deleteClickListener { model, view, clickedView, position ->
                    mediaListener.onMediaDeleteClicked(model.data.id)
                }
                clickListener { model, view, clickedView, position ->
                    if (isMain)
                        mediaListener.onMainMediaItemClicked(model.data.id)
                    else
                        mediaListener.onMediaItemClicked(model.data.id)
                }
            })
        }
        // The upload button always appears when isMain is false. When isMain is true, it appears
        // only if the list is null or empty. For example, a main list with one item shows just
        // that item and no button.
        if (mediaItems == null || mediaItems.isEmpty() || !isMain)
            add(UploadButtonModel().apply {
                // The id includes isMain, so it reads "upload-btn-true" or "upload-btn-false".
                id("upload-btn-$isMain")
                clickListener {
                    if (isMain)
                        mediaListener.onUploadMainClicked()
                    else
                        mediaListener.onUploadClicked()
                }
                // The title resource is one of two integer literals, chosen by isMain.
                title(if (isMain) 2131888806 else 2131888805)
            })
    }
}
