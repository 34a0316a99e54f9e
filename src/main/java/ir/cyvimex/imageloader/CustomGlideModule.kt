/*
 * Configures Glide to fetch URLs through an OkHttp client built with the app component's
 * interceptors, and adds SVG decoding and SVG-to-drawable transcoding. The constructor reads the
 * auth store and interceptors from the app component, so that component must be reachable from the
 * given context when this module is created. registerComponents then installs the OkHttp loader
 * and the SVG pieces.
 */
package ir.cyvimex.imageloader

import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.internal.Preconditions
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.common.result.AppOptions
import app.core.appComponent
import java.io.InputStream
import okhttp3.OkHttpClient
import app.image2.SvgDecoder
import app.image2.SvgDrawableTranscoder

class CustomGlideModule(context: Context) : AppGlideModule() {
    lateinit var appOption: AppOptions
    lateinit var okHttpClient: OkHttpClient

    init {
        val appComponent = context.appComponent()
        val options = appComponent.getAuthStore()
        Preconditions.checkNotNullFromComponent(options)
        appOption = options
        val interceptors = Preconditions.checkNotNullFromComponent(appComponent.getInterceptors())
        Preconditions.checkNotNullFromComponent(appComponent.getAuthStore())
        // Interceptors are added in the order the component returns them.
        okHttpClient = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace sends every GlideUrl load through okHttpClient in place of the loader Glide
        // registers by default.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        // SVG resources are turned into PictureDrawable by SvgDrawableTranscoder.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // append places the SVG decoder after the InputStream decoders already registered under
        // this bucket name, so it is tried only after them.
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(5)
        // Fails fast when the options were never set
        appOption
    }
}
