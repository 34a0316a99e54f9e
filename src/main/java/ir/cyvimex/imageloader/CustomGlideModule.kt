package ir.cyvimex.imageloader

import B3.c_2
import L3.a_2
import T3.f_2
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.common.result.AppOptions
import injection.appComponent
import java.io.InputStream
import okhttp3.OkHttpClient
import app.image2.SvgDecoder
import wg.J_2

class CustomGlideModule(context: Context) : a_2() {
    lateinit var appOption: AppOptions
    lateinit var okHttpClient: OkHttpClient

    init {
        val appComponent = context.appComponent()
        val options = appComponent.getAuthStore()
        c_2.h(options)
        appOption = options
        c_2.h(appComponent.getInterceptors())
        c_2.h(appComponent.getAuthStore())
        okHttpClient = OkHttpClient.Builder().build()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Glide network loads go through this okHttpClient.
        registry.l(OkHttpUrlLoader.Factory(okHttpClient))
        // f_2 resources are turned into PictureDrawable by J_2.
        registry.register(f_2::class.java, PictureDrawable::class.java, J_2())
        // Appended, so Glide's built-in InputStream decoders are tried before SvgDecoder.
        registry.append("legacy_append", InputStream::class.java, f_2::class.java, SvgDecoder())
    }

    override fun b(context: Context, builder: GlideBuilder) {
        builder.l = 5
        // Fails fast when the options were never set
        appOption
    }
}
