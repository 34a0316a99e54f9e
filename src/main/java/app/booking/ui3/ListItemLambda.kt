/*
 * Looks up the list item at the given numeric index and returns liveData's result for it.
 */
package app.booking.ui3

internal class ListItemLambda(
    private val liveData: NullLambda,
    private val streamValue: List<*>,
) : (Any?) -> Any? {

  override fun invoke(indexValue: Any?): Any? {
    val index = (indexValue as Number).toInt()
    val item = streamValue[index]
    return liveData(item)
  }
}
