package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The badge icon's vector, built on first use by the room card (app/listing ListingComposablesKt)
 * and kept here; it starts null.
 */
public object ReserveIcon {
  public var cached: ImageVector? = null
}
