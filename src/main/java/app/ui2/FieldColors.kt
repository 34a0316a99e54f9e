/*
 * Holds the eight colors a text field is drawn with, compared by value, so two instances built
 * from the same colors count as equal.
 */
package app.ui2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal class FieldColors(
  val textColor: Color,
  val backgroundColor: Color,
  val borderColor: Color,
  val labelColor: Color,
  val placeholderColor: Color,
  val iconColor: Color,
  val errorColor: Color,
  val cursorColor: Color
) {
  /**
   * Instances are equal only if they have the same runtime class and all eight colors match
   * pairwise; checks run in declaration order and stop at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as FieldColors
    if (textColor != other.textColor) return false
    if (backgroundColor != other.backgroundColor) return false
    if (borderColor != other.borderColor) return false
    if (labelColor != other.labelColor) return false
    if (placeholderColor != other.placeholderColor) return false
    if (iconColor != other.iconColor) return false
    if (errorColor != other.errorColor) return false
    if (cursorColor != other.cursorColor) return false
    return true
  }

  /**
   * Folds the same eight colors that equals compares with a multiplier of 31, so equal instances
   * hash equally; with only two colors a and b the result would be 31 * a + b.
   */
  override fun hashCode(): Int {
    var result = textColor.hashCode()
    result = 31 * result + backgroundColor.hashCode()
    result = 31 * result + borderColor.hashCode()
    result = 31 * result + labelColor.hashCode()
    result = 31 * result + placeholderColor.hashCode()
    result = 31 * result + iconColor.hashCode()
    result = 31 * result + errorColor.hashCode()
    result = 31 * result + cursorColor.hashCode()
    return result
  }
}
