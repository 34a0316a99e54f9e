package app.dictionary.ui

// Maps a list index to the content type of the item at that index.
private class KeyLambda(
    private val keyMapper: NullKeyLambda,
    private val items: ArrayList<*>
) : (Int) -> Any? {
    /**
     * This always yields null through NullKeyLambda. The index must still lie within items.
     */
    override fun invoke(i: Int) = keyMapper.invoke(items[i])
}
