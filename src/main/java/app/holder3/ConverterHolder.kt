/*
 * Holds one shared ImageVector; reading converter before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.holder3

import androidx.compose.ui.graphics.vector.ImageVector

object ConverterHolder {
    lateinit var converter: ImageVector
}
