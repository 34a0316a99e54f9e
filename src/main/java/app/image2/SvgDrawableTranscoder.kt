/*
 * A Glide transcoder that renders a decoded SVG once into a Picture and wraps it in a
 * PictureDrawable resource.
 */
package app.image2

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/** Turns a decoded SVG into a PictureDrawable (registered by `ir.cyvimex.imageloader.CustomGlideModule`). */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    /**
     * The picture is recorded here, and each draw of the drawable replays it. Recycling a
     * SimpleResource releases nothing.
     */
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> =
        SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
}
