package app.booking.ui3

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
      val height = ((lhs as g1.j_2).a and 0xffffffffL).toInt()
      g1.h_2(Vf.I_2.a(0, (mapper(height) as Number).toInt()))
    }
  }
}
