package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Exposes no public members; its private slot starts null.
 */
public object ReserveIcon {
  private var icon: ImageVector? = null
}
