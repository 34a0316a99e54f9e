package app.booking.ui3

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class MappingLambda(
    private val kind: Int,
    private val mapper: (Any?) -> Any?,
) : (Any?) -> Any? {

  override fun invoke(lhs: Any?): Any? =
      when (kind) {
    // Kind 0 runs the mapper only for its effect and always returns Unit.
    0 -> {
      mapper(lhs as String)
      Unit
    }
    else -> {
      // The mapper turns the height of the packed size into the vertical offset
      val height = (lhs as IntSize).height
      IntOffset(0, (mapper(height) as Number).toInt())
    }
  }
}
