// Stand-in: com.github.skydoves:landscapist is served here in no versions that go together (see README); this holds only
// what the app calls of it.
package com.skydoves.landscapist.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

/** The plugins an image composable runs, in the order they were added. */
class ImageComponent {
    val plugins = mutableListOf<PlaceholderPlugin>()

    fun add(plugin: PlaceholderPlugin) {
        plugins += plugin
    }
}

@Composable
fun rememberImageComponent(block: ImageComponent.() -> Unit): ImageComponent =
    remember { ImageComponent().apply(block) }
